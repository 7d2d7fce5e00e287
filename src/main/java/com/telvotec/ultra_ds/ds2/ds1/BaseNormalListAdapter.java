/*
 * Shows pages of games as normal rows and redraws a game's row when a download for its fetch link
 * is reported. DIFF_CALLBACK, which BaseListAdapter also uses, decides which rows a new page list
 * changes. setActivity must be called before any row binds, because each row's action button
 * passes that activity on.
 */
package com.telvotec.ultra_ds.ds2.ds1;

import app.db.entity.Game;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.tonyodev.fetch2.Download;

/**
 * Paged list of game rows; a finished, deleted or removed download redraws the row of its game.
 */
public class BaseNormalListAdapter extends PagedListAdapter<Game, BaseNormalViewHolder> {

    /**
     * Two games are the same item when their uuu ids match, ignoring case. Their contents count as
     * equal when the id, the favourite flag and the download time stamp match, so a change to any
     * other field, such as the title, does not redraw the row.
     */
    public static DiffUtil.ItemCallback<Game> DIFF_CALLBACK = new DiffUtil.ItemCallback<Game>() {
        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId())
                    && oldItem.isFav() == newItem.isFav()
                    && oldItem.getDownloadTimeStamp() == newItem.getDownloadTimeStamp();
        }
    };

    public Activity activity;

    public BaseNormalListAdapter() {
        // The no-argument form uses DIFF_CALLBACK; the other form takes any comparison.
        this(DIFF_CALLBACK);
    }

    public BaseNormalListAdapter(@NonNull DiffUtil.ItemCallback<Game> callback) {
        super(callback);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseNormalViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        Game game = getItem(position);
        if (game != null) {
            holder.bind(activity, game);
        }
    }

    public void onDownloadUpdated(Download download) {
        PagedList<Game> games = getCurrentList();
        // Unlike BaseListAdapter, this adapter stores nothing, so the row redraws from its game
        // alone.
        if (download == null || games == null) {
            return;
        }
        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);
            if (game != null && download.getUrl().equals(game.getFetchLink())) {
                // Every loaded row with the same fetch link is redrawn, and null placeholder rows
                // are skipped.
                notifyItemChanged(i, download);
            }
        }
    }
}
