/*
 * A WorkManager worker that injects its managers on each run and syncs saves only when the sync
 * manager reports support and the sync setting is on.
 */
package com.swordfish.lemuroid.app.shared.savesync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.AndroidInjector;

import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.lib.savesync.SaveSyncManager;

/** Syncs saves and states in the background, when syncing is supported and switched on. */
public class SaveSyncWork extends Worker {
    public SaveSyncManager saveSyncManager;

    public SettingsManager settingsManager;

    public SaveSyncWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ((LemuroidApplication) getApplicationContext()).workerInjector.inject(this);
        // Both checks must pass. If either is false the run does nothing and still returns
        // success, so WorkManager treats it as done and does not retry.
        if (saveSyncManager.isSupported() && settingsManager.syncSaves()) {
            saveSyncManager.sync();
        }
        return Result.success();
    }

    public interface Injector extends AndroidInjector<SaveSyncWork> {
        abstract class Builder extends AndroidInjector.Builder<SaveSyncWork> {}
    }
}
