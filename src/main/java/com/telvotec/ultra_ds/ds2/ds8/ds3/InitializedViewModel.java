/*
 * Holds the paged list of completed downloads for InitializedFragment. loadCompletedDownloads asks
 * Fetch for all downloads with COMPLETED status and collects their URLs on the disk thread. It
 * then stamps those games' download time in the database and posts the URL list to selectedKeys on
 * the main thread. A switchMap turns each new URL list into a new paged query against the DAO. The
 * constructor starts one load, and the fragment adds more on resume and on each completed
 * download.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds3;

import app.download.manager.FetchRegistry;
import app.download.callback.ResultConsumer;
import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.AppExecutors;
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
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.List;

public class InitializedViewModel extends AndroidViewModel {

    public GameDao gameDao;
    public LiveData<PagedList<Game>> pagedList;
    public PagedList.Config pagedListConfig;
    /**
     * Starts with no value, so pagedList emits nothing until the first load posts a URL list.
     */
    public MutableLiveData<ArrayList<String>> selectedKeys = new MutableLiveData<>();

    public InitializedViewModel(@NonNull Application application) {
        super(application);

        gameDao = GameDataUtils.getGameDao(application);
        pagedListConfig = GameDataUtils.getPagedListConfig();

        // Each new key list builds a fresh LivePagedListBuilder source, and switchMap drops the
        // previous one so only the latest query is observed.
        pagedList = Transformations.switchMap(selectedKeys, new Function<ArrayList<String>, LiveData<PagedList<Game>>>() {

            @Override
            public LiveData<PagedList<Game>> apply(ArrayList<String> input) {
                return new LivePagedListBuilder<>(gameDao.getDownloadedByLinks(input), pagedListConfig).build();
            }
        });

        try {
            // The first load starts when the view model is created. Any failure is ignored, and
            // the list stays empty until a later call succeeds.
            loadCompletedDownloads();
        }catch (Exception e){}catch (Error e){}

    }

    public static GameDao getGameDao(InitializedViewModel model) {
        return model.gameDao;
    }

    public static PagedList.Config getPagedListConfig(InitializedViewModel model) {
        return model.pagedListConfig;
    }

    public static MutableLiveData getSelectedKeys(InitializedViewModel model) {
        return model.selectedKeys;
    }

    public void loadCompletedDownloads() {
        FetchRegistry.Companion.getInstance().getFetch().getDownloadsWithStatus(Status.COMPLETED, new ResultConsumer<List<Download>>() {

            @Override
            public void onResult(List<Download> dataArr) {
                // The URL collection and the database write move onto the disk executor and off
                // the thread that delivers the Fetch result.
                AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        ArrayList<String> links = DownloadHelper.collectUrls(dataArr);

                        // Every call sets the download time of all completed links to now. That
                        // changes the timestamp compared by the adapter's diff callback, so those
                        // rows are redrawn.
                        gameDao.updateDownloadTimeByLinks(links, System.currentTimeMillis());

                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // LiveData.setValue must be called on the main thread, which
                                    // is why this step is posted to the main executor.
                                    selectedKeys.setValue(links);
                                }catch (Exception e){}catch (Error e){}
                            }
                        });

                    }
                });
            }
        });
    }

}
