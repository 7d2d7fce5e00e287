/*
 * Supplies the recent-games adapter with its diff rule. Two games are the same item when their ids
 * match ignoring case, and they are unchanged only if their last-play timestamps also match, so
 * replaying a game redraws its row.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds5;

import app.db.entity.Game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telvotec.ultra_ds.ds2.ds8.ds3.InitializedListAdapter;

public class RecentListAdapter extends InitializedListAdapter {

    public static DiffUtil.ItemCallback<Game> diffCallback = new DiffUtil.ItemCallback<Game>() {

        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return (oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId())
                    && oldItem.getLastPlayTimeStamp() == newItem.getLastPlayTimeStamp());
        }
    };

    public RecentListAdapter() {
        super(diffCallback);
    }
}
