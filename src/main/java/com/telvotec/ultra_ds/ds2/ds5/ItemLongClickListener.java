/*
 * Answers a long press on a favorite row with an OK dialog asking to confirm removal. The adapter
 * and holder are handed on to RemoveFavoriteClickListener.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import app.ads.resources.StringIds;
import app.launcher.DialogUtils;

import android.view.View;

import com.telvotec.ultra_ds.ds2.ds1.BaseNormalViewHolder;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final FavoriteListAdapter adapter;
    public final BaseNormalViewHolder holder;

    public ItemLongClickListener(FavoriteListAdapter adapter, BaseNormalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogUtils.showOkDialog(v.getContext(), StringIds.removeFavoriteConfirm,
                new RemoveFavoriteClickListener(this));

        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
