/*
 * Handles a dialog button press for a list row by removing that row's item from the download
 * queue. The adapter and row holder come from the ItemLongClickListener it was built with. The
 * view is used only for its context, and the index of the pressed button is not consulted.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds3;

import app.launcher.DownloadHelper;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDialogClickListener implements DialogInterface.OnClickListener {

    public final ItemLongClickListener listener;
    public final View view;

    public ItemDialogClickListener(ItemLongClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The row may have been recycled or its item removed while the dialog was open.
        // NO_POSITION skips the delete, as does a null from getItemForCheck.
        if (listener.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Object item = InitializedListAdapter.getItemForCheck(listener.adapter, listener.holder.getAdapterPosition());
            if (item != null) {
                DownloadHelper.deleteFromQueue(view.getContext(), InitializedListAdapter.getItemForAction(listener.adapter, listener.holder.getAdapterPosition()), null);
            }
        }
    }
}
