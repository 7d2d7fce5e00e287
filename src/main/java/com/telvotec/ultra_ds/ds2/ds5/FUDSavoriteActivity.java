/*
 * Shows the user's favorite games as a paged list and keeps their rows in step with download
 * events. onCreate links the view model's LiveData to a FavoriteListAdapter, which receives each
 * new PagedList. Between onResume and onPause a Fetch listener is registered, and it forwards
 * completed, deleted and removed downloads to the adapter. The adapter is created in onCreate
 * before any of these callbacks can use it.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.AbstractFetchListener;
import app.download.manager.FetchRegistry;

import app.ads.resources.LayoutIds;
import app.launcher.DialogUtils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.db.entity.Game;

import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameFavoriteBinding;

import timber.log.Timber;

public class FUDSavoriteActivity extends AppCompatActivity {

    public AbcNdsActivityGameFavoriteBinding binding;
    public FavoriteListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.favoriteActivity);
        DialogUtils.setupToolbar(this, binding.toolbar, true);

        // ViewModelProviders keeps this view model across configuration changes, so the paged list
        // is not rebuilt on rotation.
        FavoriteViewModel viewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        adapter = new FavoriteListAdapter(viewModel);
        adapter.setActivity(this);
        // Observing with the activity as lifecycle owner delivers new lists only while it is
        // started and drops the observer when it is destroyed.
        viewModel.pagedList.observe(this, new Observer<PagedList<Game>>() {
            @Override
            public void onChanged(PagedList<Game> games) {
                adapter.submitList(games);
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single field instance is kept so the same listener object is added in onResume and removed
     * in onPause.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onCompleted(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("FavoriteActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("FavoriteActivity FetchListener onDeleted");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("FavoriteActivity FetchListener onRemoved");
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        FetchRegistry.Companion.getInstance().addListener(fetchListener);
        // Download events are not received while paused, so every row is rebound on resume to pick
        // up changes from that time.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        FetchRegistry.Companion.getInstance().removeListener(fetchListener);
    }
}
