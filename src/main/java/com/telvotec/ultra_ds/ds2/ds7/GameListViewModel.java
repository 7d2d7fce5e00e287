/*
 * Holds one console's game list and rebuilds it from filter parameters. loadGames stores the
 * console and makes games a switchMap over queryLive, so each QueryParams sent through postQuery
 * swaps in a new paged LiveData from the DAO. It then posts a first query with empty filters.
 * getRegions, getLanguages and getGenres feed the filter chips and query the DAO on the calling
 * thread.
 */
package com.telvotec.ultra_ds.ds2.ds7;

import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.GameDataUtils;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.List;

public class GameListViewModel extends AndroidViewModel {

    /**
     * One query's parameters. When sortByViews is true the DAO's filterByViews is used; when it is
     * false, filterByTitle is used.
     */
    public class QueryParams {

        public String region;
        public String genre;
        public String language;
        public boolean sortByViews;

        public QueryParams(String genre, String region, boolean sortByViews, String language) {
            this.genre = genre;
            this.region = region;
            this.sortByViews = sortByViews;
            this.language = language;
        }
    }

    public GameDao repository;
    public PagedList.Config pagedConfig;
    public String console;

    public LiveData<PagedList<Game>> games;

    public MutableLiveData<QueryParams> queryLive = new MutableLiveData<>();

    public GameListViewModel(Application application) {
        super(application);
        repository = GameDataUtils.getGameDao(application);
        pagedConfig = GameDataUtils.getPagedListConfig();
    }

    /**
     * This DAO read blocks, and the activity calls it off the main thread. It relies on console
     * having been set by loadGames.
     */
    public List<String> getRegions() {
        return CommonUtils.dedupeSortedList(repository.getRegions(console));
    }

    public List<String> getLanguages() {
        // The language chips are filled from getStartLetters for this console.
        return CommonUtils.dedupeSortedList(repository.getStartLetters(console));
    }

    public List<String> getGenres() {
        return CommonUtils.dedupeSortedList(repository.getGenres(console));
    }

    public void loadGames(String console) {
        this.console = console;

        // Each new query drops the previous paged source, so only the latest filter feeds games.
        // Nothing is emitted until queryLive holds a value and games has an active observer.
        games = Transformations.switchMap(queryLive, new Function<QueryParams, LiveData<PagedList<Game>>>() {

            @Override
            public LiveData<PagedList<Game>> apply(QueryParams query) {
                if (query.sortByViews) {
                    DataSource.Factory<Integer, Game> factory = repository.filterByViews(
                        GameListViewModel.this.console, query.region, query.genre, query.language);
                    return new LivePagedListBuilder<>(factory, pagedConfig).build();
                } else {
                    DataSource.Factory<Integer, Game> factory = repository.filterByTitle(
                        GameListViewModel.this.console, query.region, query.genre, query.language);
                    return new LivePagedListBuilder<>(factory, pagedConfig).build();
                }
            }
        });
        // The empty strings match what the popup sends for "All", and true selects the
        // filterByViews branch.
        postQuery("", "", true, "");
    }

    /**
     * Posts new filter parameters; the games list is rebuilt from them.
     */
    public void postQuery(String genre, String region, boolean sort, String language) {
        // setValue must be called on the main thread. The activity calls this from onCreate and
        // from the popup's dismiss callback.
        queryLive.setValue(new QueryParams(genre, region, sort, language));
    }
}
