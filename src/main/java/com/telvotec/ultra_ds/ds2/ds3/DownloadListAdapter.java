/*
 * Binds each game row of the paged download list to its download in the shared Fetch registry. On
 * bind, it fetches the row's download by queue id unless the inherited downloads map already holds
 * the game's fetch link, and passes the result to onDownloadUpdated. The row's progress button
 * maps its states to pause, resume and retry calls on that queue id. A long press asks for
 * confirmation, shows a loading popup, deletes the game from the queue, then reloads the view
 * model and hides the popup.
 */
package com.telvotec.ultra_ds.ds2.ds3;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.resources.StringIds;
import app.download.callback.ResultCallback;
import app.download.manager.FetchRegistry;
import app.db.entity.Game;
import app.launcher.AgreementCallback;
import app.launcher.DialogUtils;
import app.launcher.DownloadHelper;

import android.content.DialogInterface;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.ds2.ds1.BaseListAdapter;
import com.telvotec.ultra_ds.ds2.ds1.BaseListViewHolder;
import com.telvotec.ultra_ds.ds4.ds1.ProgressButton;

public class DownloadListAdapter extends BaseListAdapter {
    /**
     * A single loading popup is shared by all rows. It is created on the first deletion and shown
     * again for later ones.
     */
    public BasePopupView popup;
    public DownloadViewModel viewModel;

    public DownloadListAdapter(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Game game = getItem(position);
        // A null game, such as an unloaded placeholder, skips the lookup. A link already present
        // in downloads also skips it, so the registry is queried only for downloads not yet
        // cached.
        if (game != null && !downloads.containsKey(game.getFetchLink())) {
            FetchRegistry.Companion.getInstance().getDownload(DownloadHelper.getQueueId(game), new ResultCallback<Download>() {
                @Override
                public void onResult(Download download) {
                    onDownloadUpdated(download);
                }
            });
        }
        // The row's button pauses, resumes and retries the game's download
        holder.binding.downloadButton.setStateChangeListener(new ProgressButton.StateChangeListener() {
            @Override
            public void onStart() {
                // Starting is handled as a resume of the queued download, the same call that
                // onResume makes.
                FetchRegistry.Companion.getInstance().resume(DownloadHelper.getQueueId(game));
            }

            @Override
            public void onPause() {
                FetchRegistry.Companion.getInstance().pause(DownloadHelper.getQueueId(game));
            }

            @Override
            public void onResume() {
                FetchRegistry.Companion.getInstance().resume(DownloadHelper.getQueueId(game));
            }

            // Nothing happens here on completion, because the activity's Fetch listener reloads
            // the list when a download completes.
            @Override
            public void onComplete() {
            }

            @Override
            public void onRetry() {
                FetchRegistry.Companion.getInstance().retry(DownloadHelper.getQueueId(game));
            }
        });
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                DialogUtils.showOkDialog(view.getContext(), StringIds.removeDownloadPrompt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read again when the dialog is confirmed, since the row
                        // may have been rebound or removed while the dialog was open. NO_POSITION
                        // or a null item means there is nothing to delete.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && DownloadListAdapter.this.getItem(holder.getAdapterPosition()) != null) {
                            if (DownloadListAdapter.this.popup == null) {
                                DownloadListAdapter.this.popup = DialogUtils.showLoading(view.getContext(), true);
                            } else {
                                DownloadListAdapter.this.popup.show();
                            }
                            DownloadHelper.deleteFromQueue(view.getContext(), DownloadListAdapter.this.getItem(holder.getAdapterPosition()), new AgreementCallback() {
                                @Override
                                public void onAgreed() {
                                    // Reloading re-runs the unfinished-download query, so the
                                    // deleted game drops out of the list.
                                    DownloadListAdapter.this.viewModel.loadDownloads();
                                    // The popup is dismissed only if it is still showing.
                                    if (DownloadListAdapter.this.popup != null && DownloadListAdapter.this.popup.isShow()) {
                                        DownloadListAdapter.this.popup.dismiss();
                                    }
                                }
                            });
                        }
                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
