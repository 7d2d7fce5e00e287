/*
 * Binds one game to a normal list row and sets up its two click targets. The row opens the game
 * page. The action button also opens the game page until the game counts as downloaded; after that
 * it hands the game and the adapter's activity to DialogUtils.openIfAllowed. openGamePage is
 * shared with BaseListViewHolder.
 */
package com.telvotec.ultra_ds.ds2.ds1;

import app.ads.resources.StringIds;
import app.db.entity.Game;
import app.launcher.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvotec.ultra_ds.databinding.AbcNdsGameNormalListItemBinding;
import com.telvotec.ultra_ds.ds2.ds6.GUDSameDetailActivity;

/**
 * A game row: cover, title, console, region, size and genre. A click opens the game page (where the
 * game downloads); the action button of a downloaded game plays it, through the game page's purchase gate.
 */
public class BaseNormalViewHolder extends RecyclerView.ViewHolder {

    public final AbcNdsGameNormalListItemBinding binding;

    public BaseNormalViewHolder(@NonNull AbcNdsGameNormalListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseNormalViewHolder create(ViewGroup parent) {
        return new BaseNormalViewHolder(AbcNdsGameNormalListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bind(final Activity activity, final Game game) {
        binding.setItem(game);
        // The favourite mark is hidden with GONE, so it takes no space on rows of games that are
        // not favourites.
        binding.favouriteButton.setVisibility(game.isFav() ? View.VISIBLE : View.GONE);
        // A download time stamp above 2 counts as downloaded. The result is fixed at bind time and
        // kept by the listener, so the button changes only when the row is bound again.
        final boolean downloaded = game.getDownloadTimeStamp() > 2;
        binding.actionButton.setText(downloaded ? StringIds.completedLabel : StringIds.startLabel);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloaded) {
                    DialogUtils.openIfAllowed(activity, game);
                } else {
                    openGamePage(v, game);
                }
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGamePage(v, game);
            }
        });
        binding.executePendingBindings();
    }

    public static void openGamePage(View v, Game game) {
        // The page is started from the clicked view's context and receives only the game's uuu id,
        // under "EXTRA_GAME_UID".
        v.getContext().startActivity(new Intent(v.getContext(), GUDSameDetailActivity.class)
                .putExtra("EXTRA_GAME_UID", game.getUuuId()));
    }
}
