/*
 * Shows the games whose downloads are still unfinished and keeps each row in step with the shared
 * Fetch instance. DownloadViewModel asks Fetch for the unfinished downloads and turns their URLs
 * into a title-sorted paged list of games. The observer in onCreate hands each new list to
 * DownloadListAdapter. fetchListener forwards download events to adapter.onDownloadUpdated so
 * single rows refresh, and a completed download also reloads the whole list. The listener is added
 * in onResume and removed in onPause, so events reach the adapter only while the screen is in the
 * foreground.
 */
package com.telvotec.ultra_ds.ds2.ds3;

import app.download.manager.FetchRegistry;
import app.ads.resources.LayoutIds;
import app.emulator.common.MenuIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.db.entity.Game;
import app.launcher.DialogUtils;
import app.launcher.FileUtils;
import timber.log.Timber;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameDownloadingListBinding;

public class DUDSownloadingListActivity extends AppCompatActivity {
    public AbcNdsActivityGameDownloadingListBinding binding;
    public DownloadViewModel viewModel;
    public DownloadListAdapter adapter;
    /**
     * One fixed instance is used so that removeListener in onPause matches the one added in
     * onResume. Its callbacks use adapter and viewModel, which are set in onCreate before onResume
     * can register it.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            super.onError(download, error, throwable);
            adapter.onDownloadUpdated(download);
            // throwable may be null, and an empty string is logged in its place to avoid calling
            // toString on null.
            Timber.d("DownloadingListActivity FetchListener onError = " + error.toString() + " Throwable = " + (throwable == null ? "" : throwable.toString()));
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            // Progress events reporting a rate of -1 are dropped without touching the row, and
            // every other progress event refreshes it.
            if (downloadedBytesPerSecond != -1L) {
                adapter.onDownloadUpdated(download);
                Timber.d("DownloadingListActivity FetchListener onProgress");
            }
        }

        @Override
        public void onAdded(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onAdded");
        }

        @Override
        public void onCancelled(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onCancelled");
        }

        @Override
        public void onResumed(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onResumed");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onDeleted");
        }

        @Override
        public void onCompleted(Download download) {
            Timber.d("DownloadingListActivity FetchListener onCompleted");
            adapter.onDownloadUpdated(download);
            // After updating the row, the status query runs again. If the download's status is no
            // longer in the unfinished list, the rebuilt list leaves that game out.
            viewModel.loadDownloads();
        }

        @Override
        public void onPaused(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onPaused");
        }

        @Override
        public void onQueued(Download download, boolean waitingOnNetwork) {
            adapter.onDownloadUpdated(download);
            Timber.d("DownloadingListActivity FetchListener onQueued");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.activityGameDownloadingList);
        DialogUtils.setupToolbar(this, this.binding.toolbar, true);
        // ViewModelProviders keeps this view model across configuration changes. The adapter
        // receives it so that a row deletion can trigger a reload.
        this.viewModel = ViewModelProviders.of(this).get(DownloadViewModel.class);
        this.adapter = new DownloadListAdapter(this.viewModel);
        this.viewModel.pagedGames.observe(this, new Observer<PagedList<Game>>() {
            @Override
            public void onChanged(PagedList<Game> gameList) {
                // notifyDataSetChanged after submitList forces every visible row to rebind, even
                // when the new list holds the same games. That rebind re-runs the per-row download
                // lookup in onBindViewHolder.
                DUDSownloadingListActivity.this.adapter.submitList(gameList);
                DUDSownloadingListActivity.this.adapter.notifyDataSetChanged();
                Timber.d("DownloadingListActivity onChanged gameList.size = %s", gameList.size());
            }
        });
        this.binding.recyclerDownloads.setAdapter(this.adapter);
        // The storage summary is read once at creation and is not refreshed on resume or when a
        // download completes.
        this.binding.textStorage.setText(FileUtils.getStorageSummary(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menuDownloadingList, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == ViewIds.menuTip) {
            DialogUtils.showTipDialogById(this, StringIds.downloadingListTip);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here balances the add in onResume. Without it, each resume would
        // register the listener again and rows would be updated while the screen is hidden.
        FetchRegistry.Companion.getInstance().getFetch().removeListener(this.fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchRegistry.Companion.getInstance().getFetch().addListener(this.fetchListener);
        // Besides the initial load in the view model's constructor, each resume re-queries Fetch.
        // This catches downloads that changed while the listener was detached.
        this.viewModel.loadDownloads();
    }
}
