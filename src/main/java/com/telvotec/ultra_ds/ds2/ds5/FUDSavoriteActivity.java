package com.telvotec.ultra_ds.ds2.ds5;

import app.download.fetch.FetchListener;
import app.download.fetch.FetchListenerAdapter;
import app.download.fetch.FetchRegistry;

import app.ads.resources.LayoutIds;
import app.launcher.DialogUtils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import app.db.entity.Game;

import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameFavoriteBinding;

import debug.log.Logger;

public class FUDSavoriteActivity extends AppCompatActivity {

    public AbcNdsActivityGameFavoriteBinding binding;
    public FavoriteListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.favoriteActivity);
        DialogUtils.setupToolbar(this, (Toolbar) binding.otherView, true);

        FavoriteViewModel viewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        adapter = new FavoriteListAdapter(viewModel);
        adapter.setActivity(this);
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final FetchListener fetchListener = new FetchListenerAdapter() {

        @Override
        public void onCompleted(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.log("FavoriteActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.log("FavoriteActivity FetchListener onDeleted");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadUpdated(download);
            Logger.log("FavoriteActivity FetchListener onRemoved");
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        FetchRegistry.Holder.getInstance().addListener(fetchListener);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        FetchRegistry.Holder.getInstance().removeListener(fetchListener);
    }
}
