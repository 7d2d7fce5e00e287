/*
 * Provides one lazily created, process-wide pair of executors: a single-thread executor that runs
 * background tasks one at a time in submission order, and an executor that posts tasks to the main
 * Looper. Callers reach both through getInstance, while runOnNewThread starts a separate thread on
 * each call.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    /**
     * Volatile so that the double-checked null test in getInstance never sees a partly built
     * instance published by another thread.
     */
    public static volatile AppExecutors instance;

    public final Executor diskExecutor;

    public final Executor mainExecutor;

    public AppExecutors(Executor diskExecutor, Executor mainExecutor) {
        this.diskExecutor = diskExecutor;
        this.mainExecutor = mainExecutor;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }



    /**
     * Executor that runs a task on the main thread.
     */
    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Queues the task on the main thread's message loop and returns at once, even when it
            // is already called on the main thread.
            handler.post(command);
        }
    }


    /**
     * Notice: this will cause a new thread to be created.
     */
    public static void runOnNewThread(Runnable runnable) {
        if (runnable != null) {
            new Thread(runnable).start();
        }
    }
}
