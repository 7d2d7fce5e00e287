/*
 * Handles confirmation of the remove-favorite dialog. It finds the game at the held row's current
 * position and asks the view model to remove it by id.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import app.db.entity.Game;

import android.content.DialogInterface;

public class RemoveFavoriteClickListener implements DialogInterface.OnClickListener {

    public final ItemLongClickListener itemLongClickListener;

    public RemoveFavoriteClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The position is read when the dialog is confirmed, not at the long press. If the row
            // is no longer valid, any exception or error ends the click without removing anything.
            Game game = FavoriteListAdapter.getItemAt(itemLongClickListener.adapter, itemLongClickListener.holder.getAdapterPosition());
            if (game != null) {
                FavoriteListAdapter.getViewModel(itemLongClickListener.adapter).removeFavorite(game.getUuuId());
            }
        } catch (Exception | Error e) {}
    }
}
