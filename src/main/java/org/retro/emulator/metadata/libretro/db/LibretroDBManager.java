package org.retro.emulator.metadata.libretro.db;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Access to the games metadata, with the executor its look-ups run on. */
public class LibretroDBManager {
    public final Context context;

    public final ExecutorService executorService;

    public LibretroDBManager(Context context, ExecutorService executorService) {
        this.context = context;
        this.executorService = executorService;
    }
}
