/*
 * Gives the detail screen LiveData for one game from the game DAO and runs its database writes off
 * the main thread. loadGame must run before the other methods, which do nothing while no game
 * value is loaded. toggleFavorite and fetchDownloadLink both run on the disk executor, and the
 * link result is handed back through FetchLinkCallback.
 */
package com.telvotec.ultra_ds.ds2.ds6;

import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.AppExecutors;
import app.launcher.DownloadHelper;
import app.launcher.GameDataUtils;
import timber.log.Timber;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class GameDetailViewModel extends AndroidViewModel {

    public LiveData<Game> gameData;

    public GameDao fetcher;

    public GameDetailViewModel(@NonNull Application application) {
        super(application);
        // The DAO comes from the application context, so it is not tied to the activity that
        // created this view model.
        fetcher = GameDataUtils.getGameDao(application);
    }

    public void loadGame(String gameId) {
        // Replaces the LiveData, so observers attached to an earlier instance see no further
        // updates.
        gameData = fetcher.observeGame(gameId);
    }

    public void toggleFavorite() {
        AppExecutors.getInstance()
                .getDiskExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (gameData != null && gameData.getValue() != null)
                            try {
                                // Flips the stored flag: a favorite is removed, otherwise it is
                                // stored with the current time in milliseconds. Failures are
                                // logged.
                                if (gameData.getValue().isFav()) {
                                    fetcher.removeFavorite(gameData.getValue().getUuuId());
                                } else {
                                    fetcher.setFavorite(gameData.getValue().getUuuId(), System.currentTimeMillis());
                                }
                            } catch (Exception | Error e) {
                                Timber.e(e, "GameDetailViewModel toggleFavorite failed");
                            }
                    }
                });
    }

    public void fetchDownloadLink(FetchLinkCallback callback) {
        AppExecutors.getInstance()
                .getDiskExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (gameData != null && gameData.getValue() != null) {
                            // Takes the game's download URL as the new fetch link and stores it
                            // for this game id.
                            String newFetch = gameData.getValue().getDownloadUrl();
                            Timber.d("GameDetailViewModel setFetchLink mode %s", DownloadHelper.sourceType);
                            Timber.d("GameDetailViewModel setFetchLink newFetch %s", newFetch);
                            try {
                                fetcher.updateFetchLink(gameData.getValue().getUuuId(), newFetch);
                            } catch (Exception | Error e) {
                            }
                            // The callback runs on the main thread
                            AppExecutors.getInstance()
                                    .getMainExecutor()
                                    .execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The callback still gets the link if the database
                                            // update failed, but it is never called when no game
                                            // is loaded.
                                            callback.onLinkReady(newFetch);
                                        }
                                    });
                        }
                    }
                });
    }

    public interface FetchLinkCallback {
        void onLinkReady(String fetchLink);
    }
}
