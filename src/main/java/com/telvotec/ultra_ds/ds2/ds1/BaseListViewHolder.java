/*
 * Binds one game and its latest download to a download list row. A click sends the user to the
 * game page through BaseNormalViewHolder.openGamePage.
 */
package com.telvotec.ultra_ds.ds2.ds1;

import app.db.entity.Game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvotec.ultra_ds.databinding.AbcNdsGameDownloadListItemBinding;
import com.tonyodev.fetch2.Download;

/**
 * A row of the downloads list: the game and the progress of its download. A click opens the game page.
 */
public class BaseListViewHolder extends RecyclerView.ViewHolder {

    public final AbcNdsGameDownloadListItemBinding binding;

    public BaseListViewHolder(@NonNull AbcNdsGameDownloadListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseListViewHolder create(ViewGroup parent) {
        // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
        return new BaseListViewHolder(AbcNdsGameDownloadListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(final Game game, Download download) {
        binding.setItem(game);
        // The download may be null when no report for the game's link has arrived yet.
        binding.downloadButton.setDownload(download);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseNormalViewHolder.openGamePage(v, game);
            }
        });
        // Runs the pending binding now, so a recycled row shows the new game on this frame instead
        // of the previous game's data.
        binding.executePendingBindings();
    }
}
