/*
 * Backs a game search screen with a paged list of games that is rebuilt each time a query is
 * pushed into queryLive. The constructor links games to queryLive through switchMap, so each query
 * builds a fresh LivePagedListBuilder over the DAO's console-and-name search. setConsole only
 * stores the filter, and consoles is read when the next query arrives, so setConsole must run
 * before search for the filter to apply.
 */
package com.telvotec.ultra_ds.ds2.ds11;

import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.GameDataUtils;
import app.launcher.GameLauncher;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class SearchViewModel extends AndroidViewModel {

    public GameDao repository;
    public String[] consoles;

    public MutableLiveData<String> queryLive = new MutableLiveData<>();

    public LiveData<PagedList<Game>> games;

    public SearchViewModel(Application application) {
        super(application);
        repository = GameDataUtils.getGameDao(application);
        games = Transformations.switchMap(queryLive, new Function<String, LiveData<PagedList<Game>>>() {
            @Override
            public LiveData<PagedList<Game>> apply(String query) {
                return new LivePagedListBuilder<>(repository.searchByConsolesAndName(consoles, query),
                        GameDataUtils.getPagedListConfig()).build();
            }
        });
    }

    /**
     * "All" searches every console, otherwise the one console.
     */
    public void setConsole(String console) {
        consoles = "All".equalsIgnoreCase(console) ? GameLauncher.ALL_CONSOLE_NAMES : new String[]{console};
    }

    public void search(String query) {
        // Null becomes the empty string and surrounding whitespace is trimmed, so "  kart "
        // searches "kart". LiveData's setValue must be called on the main thread.
        queryLive.setValue(query == null ? "" : query.trim());
    }
}
