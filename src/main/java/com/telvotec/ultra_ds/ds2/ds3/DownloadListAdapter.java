package com.telvotec.ultra_ds.ds2.ds3;

import androidx.annotation.NonNull;

import app.ads.resources.StringIds;
import app.db.entity.Game;
import app.launcher.AgreementCallback;
import app.launcher.DialogUtils;
import app.launcher.DownloadHelper;

import android.content.DialogInterface;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.telvotec.ultra_ds.ds2.ds1.BaseListAdapter;
import com.telvotec.ultra_ds.ds2.ds1.BaseListViewHolder;

public class DownloadListAdapter extends BaseListAdapter {
    public BasePopupView popup;
    public DownloadViewModel viewModel;

    public DownloadListAdapter(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                DialogUtils.showOkDialog(view.getContext(), StringIds.removeDownloadPrompt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (holder.getAdapterPosition() != -1 && DownloadListAdapter.this.getItem(holder.getAdapterPosition()) != null) {
                            if (DownloadListAdapter.this.popup == null) {
                                DownloadListAdapter.this.popup = DialogUtils.showLoading(view.getContext(), true);
                            } else {
                                DownloadListAdapter.this.popup.OooOoO();
                            }
                            DownloadHelper.deleteFromQueue(view.getContext(), (Game) DownloadListAdapter.this.getItem(holder.getAdapterPosition()), new AgreementCallback() {
                                @Override
                                public void onAgreed() {
                                    DownloadListAdapter.this.viewModel.loadDownloads();
                                    if (DownloadListAdapter.this.popup != null && DownloadListAdapter.this.popup.OooOo0O()) {
                                        DownloadListAdapter.this.popup.OooOO0o();
                                    }
                                }
                            });
                        }
                    }
                });
                return true;
            }
        });
    }
}
