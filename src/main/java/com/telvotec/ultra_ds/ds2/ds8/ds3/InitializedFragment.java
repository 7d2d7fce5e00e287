/*
 * Lists the games whose downloads have finished, as a paged list from InitializedViewModel, and
 * shows a storage summary above it. Each time the paged list changes, the adapter receives it and
 * the storage text is refreshed. While the fragment is resumed, a Fetch listener reloads the list
 * whenever a download completes. onCreateView must run before onResume, because onResume uses the
 * view model and the binding it sets up.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds3;

import com.tonyodev.fetch2.AbstractFetchListener;
import app.download.manager.FetchRegistry;
import com.tonyodev.fetch2.FetchListener;
import app.ads.resources.LayoutIds;
import app.db.entity.Game;
import app.launcher.FileUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.databinding.AbcNdsFragmentGameInitializedBinding;

public class InitializedFragment extends Fragment {

    public AbcNdsFragmentGameInitializedBinding binding;
    public InitializedViewModel viewModel;

    public static void refreshStatusText(InitializedFragment fragment) {
        fragment.updateStatusText();
    }

    public static InitializedViewModel getViewModel(InitializedFragment fragment) {
        return fragment.viewModel;
    }

    public static InitializedFragment newInstance() {
        return new InitializedFragment();
    }

    public final void updateStatusText() {
        // Returns early when the fragment is detached, because the storage summary needs a
        // Context.
        if (getContext() == null) return;

        try {
            // Any failure while reading storage is ignored, and the text keeps its last value.
            binding.textStorage.setText(FileUtils.getStorageSummary(getContext()));
        }catch (Exception e){}catch (Error e){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentGameInitialized, container, false);
        // Scoped to this fragment, so the view model and its paged list survive view recreation
        // and configuration changes.
        viewModel = ViewModelProviders.of(this).get(InitializedViewModel.class);

        final InitializedListAdapter adapter = new InitializedListAdapter();
        adapter.setActivity(getActivity());

        // Observes with the view's lifecycle, so the observer is dropped when the view is
        // destroyed and is not registered twice when the view is recreated.
        viewModel.pagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<Game>>() {

            @Override
            public void onChanged(PagedList<Game> games) {
                adapter.submitList(games);

                updateStatusText();
                try {
                    if (getView() != null) getView().requestLayout();
                }catch (Exception e){}catch (Error e){}
            }
        });

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same final listener instance that onResume added, so each add/remove pair
        // matches and no callbacks arrive while the fragment is paused.
        FetchRegistry.Companion.getInstance().getFetch().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchRegistry.Companion.getInstance().getFetch().addListener(fetchListener);

        // Reloads on every resume, so downloads that finished while paused, when no listener was
        // registered, still show up.
        viewModel.loadCompletedDownloads();
        updateStatusText();
    }

    public final FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onCompleted(Download download) {
            timber.log.Timber.d("GameListActivity FetchListener onCompleted");
            viewModel.loadCompletedDownloads();
        }
    };

}
