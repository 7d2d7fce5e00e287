/*
 * Paged adapter for downloaded games that adds a long-press delete prompt to each row. Rows count
 * as the same game when their uuuId values match regardless of letter case. A row is only redrawn
 * when its download or last-play timestamp changes.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds3;

import app.db.entity.Game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telvotec.ultra_ds.ds2.ds1.BaseNormalListAdapter;
import com.telvotec.ultra_ds.ds2.ds1.BaseNormalViewHolder;

public class InitializedListAdapter extends BaseNormalListAdapter {

    public InitializedListAdapter() {
        super(DOWNLOADED_DIFF_CALLBACK);
    }

    public InitializedListAdapter(DiffUtil.ItemCallback<Game> callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set again on every bind, replacing the listener from the holder's previous position.
        holder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, holder));
    }

    public static DiffUtil.ItemCallback<Game> DOWNLOADED_DIFF_CALLBACK = new DiffUtil.ItemCallback<Game>() {

        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            // Case-insensitive, so "ABC" and "abc" count as one game and the row is kept rather
            // than removed and re-added.
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            // The timestamps decide redraws, so a refreshed download time or a new play time
            // rebinds the row.
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId()) && oldItem.getDownloadTimeStamp() == newItem.getDownloadTimeStamp() && oldItem.getLastPlayTimeStamp() == newItem.getLastPlayTimeStamp();
        }
    };

    public static Object getItemForCheck(InitializedListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static Game getItemForAction(InitializedListAdapter adapter, int position) {
        return adapter.getItem(position);
    }
}
