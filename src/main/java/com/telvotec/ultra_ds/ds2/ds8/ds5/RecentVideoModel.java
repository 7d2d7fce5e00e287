/*
 * Holds the recent-games query for the fragment. The category string in categoryFilter drives a
 * switchMap that rebuilds the paged list from the game DAO whenever the category changes.
 * applyCategory must run before pagedVideos is observed, because that field stays null until the
 * first call creates it.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds5;

import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.GameDataUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class RecentVideoModel extends AndroidViewModel {

    /**
     * Each new value here makes the switchMap below build a fresh paged list. setValue must be
     * called on the main thread.
     */
    public MutableLiveData<String> categoryFilter = new MutableLiveData<>();

    public LiveData<PagedList<Game>> pagedVideos;

    public GameDao repository;
    public PagedList.Config pagingConfig;

    public RecentVideoModel(@NonNull Application application) {
        super(application);

        repository = GameDataUtils.getGameDao(application);
        pagingConfig = GameDataUtils.getPagedListConfig();
    }

    public void applyCategory(String category) {
        // On the first call this value is set before the switchMap exists. It still arrives once
        // the result is observed, because the switchMap reads the source's current value when it
        // becomes active.
        categoryFilter.setValue(category);

        // Built only once, so later calls just change the filter value and reuse the same
        // LiveData.
        if (pagedVideos == null) {
            pagedVideos = Transformations.switchMap(categoryFilter,
                    new Function<String, LiveData<PagedList<Game>>>() {
                        @Override
                        public LiveData<PagedList<Game>> apply(String category) {
                            // An empty or null value, or All in any case, means no console filter;
                            // for example, all lists every recently played game.
                            if (TextUtils.isEmpty(category)
                                    || "All".equalsIgnoreCase(category)) {

                                return new LivePagedListBuilder<>(
                                        getRepository().getAllRecentlyPlayed(), getPagingConfig()
                                ).build();
                            }

                            DataSource.Factory<Integer, Game> factory = getRepository().getRecentlyPlayedByConsole(category);

                            return new LivePagedListBuilder<>(factory, getPagingConfig()).build();
                        }
                    });
        }
    }

    private GameDao getRepository() {
        return repository;
    }

    private PagedList.Config getPagingConfig() {
        return pagingConfig;
    }
}
