/*
 * Shows a random selection of games from the local database in a list. The query runs on the disk
 * executor and the result goes to the adapter on the main executor. The result is kept in a static
 * list shared by every instance, so a recreated view reuses it without querying again. Which
 * consoles are queried depends on whether the purchase is active. Pull-to-refresh runs the same
 * load again and shows a toast when it finishes.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds2;

import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.DialogUtils;
import app.launcher.GameDataUtils;
import app.launcher.AppExecutors;
import app.launcher.GameLauncher;
import app.billing.BillingHelper;
import app.ads.resources.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Static, so it outlives any single fragment and its view. loadGames replaces it as a whole
     * instead of editing it. If the query throws, it keeps its previous value.
     */
    public static List<Game> games = new ArrayList<>();
    public HomeRandomAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;

    public static void reload(HomeFragment fragment) {
        fragment.loadGames();
    }

    public static List getGames() {
        return games;
    }

    public static List setGames(List games) {
        HomeFragment.games = games;
        return games;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(HomeFragment fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static HomeRandomAdapter getAdapter(HomeFragment fragment) {
        return fragment.adapter;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The database read runs on the disk thread, and the UI update is posted back to the main
     * thread. onCreateView assigns swipeRefreshLayout only after it calls this method, so the
     * main-thread part depends on running after onCreateView has returned.
     */
    public final void loadGames() {
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {

            @Override
            public void run() {
                long t1=System.currentTimeMillis();
                timber.log.Timber.d("HomeFragment execute t1 = %s",t1);

                try {
                    GameDao dataSource= GameDataUtils.getGameDao(getContext());
                    // With a purchase the query covers FRONT_CONSOLE_NAMES, otherwise
                    // ONLINE_CONSOLE_NAMES. Any Exception or Error is ignored here, and the
                    // adapter is then filled with the old list.
                    games= dataSource.getRandomGames(BillingHelper.isPurchased(getContext()) ? GameLauncher.FRONT_CONSOLE_NAMES : GameLauncher.ONLINE_CONSOLE_NAMES);
                }catch (Exception e){}catch (Error e){}

                AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        // The spinner is only showing when the user started a swipe refresh, so
                        // the "done" toast appears for those loads and not for the first automatic
                        // one.
                        if(getSwipeRefreshLayout(HomeFragment.this).isRefreshing()){
                            getSwipeRefreshLayout(HomeFragment.this).setRefreshing(false);
                            DialogUtils.showToast(getContext(), StringIds.refreshDone);
                        }

                        // setItems copies the list into the adapter's own list, and a null list
                        // leaves the rows unchanged.
                        getAdapter(HomeFragment.this).setItems(getGames());
                        getAdapter(HomeFragment.this).notifyDataSetChanged();

                        long t2=System.currentTimeMillis();
                        timber.log.Timber.d("HomeFragment execute t2 = %s",t2);
                    }
                });
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragmentHome, container, false);

        RecyclerView recyclerView = rootView.findViewById(ViewIds.homeRecyclerView);
        recyclerView.setAdapter(adapter = new HomeRandomAdapter(getActivity()));

        // On the first view in the process, or when an earlier query returned nothing, the
        // database is read. Otherwise the cached static list is shown at once without a query.
        if(games == null || games.size()<1){
            loadGames();
        }else {
            adapter.setItems(games);
            adapter.notifyDataSetChanged();
        }

        swipeRefreshLayout = rootView.findViewById(ViewIds.homeSwipeRefresh);
        // Each swipe starts a fresh random query through loadGames.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                reload(HomeFragment.this);
            }
        });

        return rootView;
    }

}
