/*
 * Shows the recently played games as a paged list and lets the user narrow it to one console.
 * onCreateView caches the host activity, gets the view model, seeds its category from the
 * activity's stored filter, and hands each new page list to the adapter. The filter button loads
 * console names on the disk executor, then switches to the main executor to show a chooser.
 * Picking a different entry updates both the activity's filter and the model's category, which
 * swaps the list.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds5;

import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.db.entity.Game;
import app.launcher.AppExecutors;
import app.launcher.GameDataUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.telvotec.ultra_ds.ds2.ds8.HUDSomeActivity;

import java.util.List;

public class RecentFragment extends Fragment {

    /**
     * Cached in onCreateView and cleared in onDestroy, so a late background result can tell
     * whether the fragment is gone.
     */
    public HUDSomeActivity activity;

    public RecentVideoModel videoModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (HUDSomeActivity) getActivity();
        View view = inflater.inflate(LayoutIds.fragmentRecent, container, false);

        final RecentListAdapter adapter = new RecentListAdapter();
        adapter.setActivity(activity);

        // Scoped to this fragment, so the model survives configuration changes. Its paged LiveData
        // is built only on the first applyCategory call.
        videoModel = new ViewModelProvider(this).get(RecentVideoModel.class);
        videoModel.applyCategory(activity.getRecentFilter());
        // Observed with the view's lifecycle, so a destroyed view stops receiving lists.
        videoModel.pagedVideos.observe(getViewLifecycleOwner(), new Observer<PagedList<Game>>() {
            @Override
            public void onChanged(final PagedList<Game> pagedList) {
                adapter.submitList(pagedList);
                // Any throwable from the relayout request is caught and dropped, so a list update
                // cannot crash the screen.
                try {
                    view.requestLayout();
                } catch (Exception | Error e) {
                }

            }
        });

        final RecyclerView videoList = view.findViewById(ViewIds.recentList);
        videoList.setAdapter(adapter);

        view.findViewById(ViewIds.filterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                    @Override
                    public void run() {

                        // Runs off the main thread because it queries the database.
                        List<String> consoles = GameDataUtils.getGameDao(getHostActivity()).getConsoles();
                        final String[] items;
                        // Example: consoles [NDS, GBA] become [All, NDS, GBA], while a null or
                        // empty result gives only [All]. Entry 0 is always All, which the view
                        // model treats as no filter.
                        if (consoles != null && consoles.size() > 0) {
                            consoles.add(0, "All");
                            items = consoles.toArray(new String[0]);
                        } else {
                            items = new String[] {"All"};
                        }
                        // Switches back to the main thread, where the dialog is built.
                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                showFilterDialog(items);
                            }
                        });
                    }
                });
            }
        });

        return view;
    }

    /**
     * Returns silently once onDestroy has cleared the activity or before the model exists, for
     * example when the console query finishes after the screen is gone.
     */
    public final void showFilterDialog(final String[] items) {

        HUDSomeActivity activity = this.activity;
        if (activity == null) {
            return;
        }

        if (videoModel == null) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(StringIds.filterTitle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String category = items[which];
                        // Choosing the current filter, compared ignoring case, does nothing, so
                        // the list is not rebuilt.
                        if (getHostActivity() == null
                                || getHostActivity().getRecentFilter().equalsIgnoreCase(category)) {
                            return;
                        }
                        // The activity keeps the choice, so a recreated fragment starts with the
                        // same filter.
                        getHostActivity().setRecentFilter(category);
                        getVideoModel().applyCategory(category);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // release the host activity
        this.activity = null;
    }

    private HUDSomeActivity getHostActivity() {
        return activity;
    }

    private RecentVideoModel getVideoModel() {
        return videoModel;
    }

    public static RecentFragment newInstance() {
        return new RecentFragment();
    }
}
