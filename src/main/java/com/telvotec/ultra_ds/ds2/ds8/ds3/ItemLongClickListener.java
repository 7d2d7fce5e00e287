/*
 * Long-press handler for a downloaded-game row: it shows a delete confirmation dialog and returns
 * true to consume the press. The adapter and holder are kept so the dialog's listener can act on
 * the pressed row.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds3;

import app.ads.resources.StringIds;
import app.launcher.DialogUtils;

import android.view.View;

import com.telvotec.ultra_ds.ds2.ds1.BaseNormalViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final InitializedListAdapter adapter;
    public final BaseNormalViewHolder holder;

    public ItemLongClickListener(InitializedListAdapter adapter, BaseNormalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        DialogUtils.showOkDialog(view.getContext(), StringIds.deleteGameConfirm, new ItemDialogClickListener(this, view));
        return true;
    }
}
