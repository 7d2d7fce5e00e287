package com.telvotec.ultra_ds.ds2.ds8.ds3;

import app.db.entity.Game;
import app.launcher.DownloadHelper;

import android.content.DialogInterface;
import android.view.View;

public class InitializedListAdapter$ItemLongClickListener$ItemDialogClickListener implements DialogInterface.OnClickListener {

    public final InitializedListAdapter$ItemLongClickListener listener;
    public final View view;

    public InitializedListAdapter$ItemLongClickListener$ItemDialogClickListener(InitializedListAdapter$ItemLongClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (listener.holder.getAdapterPosition() != -1) {
            Object item = InitializedListAdapter.getItemForCheck(listener.adapter, listener.holder.getAdapterPosition());
            if (item != null) {
                DownloadHelper.deleteFromQueue(view.getContext(), (Game) InitializedListAdapter.getItemForAction(listener.adapter, listener.holder.getAdapterPosition()), null);
            }
        }
    }
}
