/*
 * Shows pages of games as download rows and keeps the latest Download reported for each URL, so a
 * row that is bound again later still shows its progress. onDownloadUpdated records the report and
 * then redraws the loaded rows whose game has that fetch link. onBindViewHolder reads the record
 * each time a row is drawn.
 */
package com.telvotec.ultra_ds.ds2.ds1;

import app.db.entity.Game;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.tonyodev.fetch2.Download;

import java.util.HashMap;

/**
 * Paged list of games being downloaded; each row shows the last state seen of its download.
 */
public class BaseListAdapter extends PagedListAdapter<Game, BaseListViewHolder> {

    /**
     * Maps each download URL to its latest report, matched against each game's fetch link. Entries
     * are kept for the life of the adapter.
     */
    public final HashMap<String, Download> downloads = new HashMap<>();

    public BaseListAdapter() {
        super(BaseNormalListAdapter.DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
        Game game = getItem(position);
        if (game != null) {
            // A game whose link has no report yet is bound with a null download.
            holder.bind(game, downloads.get(game.getFetchLink()));
        }
    }

    public void onDownloadUpdated(Download download) {
        PagedList<Game> games = getCurrentList();
        if (download == null) {
            return;
        }
        // Stored before the list check, so a report that arrives before the first page is still
        // shown once the rows bind.
        downloads.put(download.getUrl(), download);
        if (games == null) {
            return;
        }
        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);
            if (game != null && download.getUrl().equals(game.getFetchLink())) {
                // notifyItemChanged rebinds the row, which reads the map updated above. One report
                // can redraw several rows that share the URL, and unloaded placeholder rows come
                // back null and are skipped.
                notifyItemChanged(i, download);
            }
        }
    }
}
