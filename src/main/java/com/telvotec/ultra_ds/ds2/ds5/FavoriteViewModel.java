/*
 * Exposes the favorite games as a paged LiveData list built from the game DAO's favorites source
 * and a shared page config. Removal runs the DAO update on the disk executor, off the calling
 * thread.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.AppExecutors;
import app.launcher.GameDataUtils;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class FavoriteViewModel extends AndroidViewModel {

    public GameDao repository;
    public final LiveData<PagedList<Game>> pagedList;

    public FavoriteViewModel(Application application) {
        super(application);
        repository = GameDataUtils.getGameDao(application);
        pagedList = new LivePagedListBuilder<>(
                repository.getFavorites(), GameDataUtils.getPagedListConfig())
                .build();
    }

    public void removeFavorite(final String uuuId) {
        // The database write is handed to the disk executor, so this returns before the favorite
        // is actually removed.
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                repository.removeFavorite(uuuId);
            }
        });
    }
}
