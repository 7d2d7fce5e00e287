/*
 * Supplies the downloading list with paged games whose links belong to unfinished downloads.
 * linksLiveData holds the current URL list, and switchMap turns each new list into a fresh
 * title-sorted paged query on the game DAO. Every loadDownloads call therefore replaces the paged
 * source. The constructor loads once, and the activity and adapter call loadDownloads again.
 */
package com.telvotec.ultra_ds.ds2.ds3;

import app.download.callback.ResultConsumer;
import app.download.manager.FetchRegistry;
import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.DownloadHelper;
import app.launcher.GameDataUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

public class DownloadViewModel extends AndroidViewModel {
    public GameDao gameDao;
    public PagedList.Config pagedListConfig;
    public LiveData<PagedList<Game>> pagedGames;
    public MutableLiveData<ArrayList<String>> linksLiveData = new MutableLiveData<>();

    public DownloadViewModel(@NonNull Application application) {
        super(application);

        this.gameDao = GameDataUtils.getGameDao(application);
        this.pagedListConfig = GameDataUtils.getPagedListConfig();
        // switchMap stops observing the previous paged list when new links arrive. Until
        // linksLiveData gets its first value, pagedGames emits nothing.
        this.pagedGames = Transformations.switchMap(this.linksLiveData, new Function<ArrayList<String>, LiveData<PagedList<Game>>>() {
            @Override
            public LiveData<PagedList<Game>> apply(ArrayList<String> links) {
                return new LivePagedListBuilder<>(DownloadViewModel.this.gameDao.getGamesByLinksSortedByTitle(links), DownloadViewModel.this.pagedListConfig).build();
            }
        });
        loadDownloads();
    }

    public void loadDownloads() {
        FetchRegistry.Companion.getInstance().getFetch().getDownloadsWithStatus(DownloadHelper.UNFINISHED_STATUS_LIST, new ResultConsumer<List<Download>>() {
            @Override
            public void onResult(List<Download> result) {
                // Every result is set, even when it equals the previous list, so each call builds
                // a new paged query and the observer receives a fresh list.
                DownloadViewModel.this.linksLiveData.setValue(DownloadHelper.collectUrls(result));
            }
        });
    }
}
