/*
 * Runs the game library's indexing as WorkManager work. enqueueUniqueWork queues it under one
 * unique name, so repeated requests line up behind each other.
 */
package com.swordfish.lemuroid.app.shared.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.AndroidInjector;

import org.retro.emulator.lib.library.GameLibrary;

import timber.log.Timber;

/** Indexes the games library in the background. */
public class LibraryIndexWork extends Worker {
    public static final String UNIQUE_WORK_ID = "LibraryIndexWork";

    public GameLibrary gameLibrary;

    public LibraryIndexWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ((LemuroidApplication) getApplicationContext()).workerInjector.inject(this);
        // Injection comes first because WorkManager creates the worker itself. An indexing failure
        // is only logged and the work still reports success, so WorkManager does not retry it.
        try {
            gameLibrary.indexLibrary();
        } catch (Exception e) {
            Timber.e(e, "Library indexing failed");
        }
        return Result.success();
    }

    public static void enqueueUniqueWork(Context applicationContext) {
        // APPEND queues a new request after any pending or running work with the same name instead
        // of replacing it.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                UNIQUE_WORK_ID, ExistingWorkPolicy.APPEND, OneTimeWorkRequest.from(LibraryIndexWork.class));
    }

    public interface Injector extends AndroidInjector<LibraryIndexWork> {
        abstract class Builder extends AndroidInjector.Builder<LibraryIndexWork> {}
    }
}
