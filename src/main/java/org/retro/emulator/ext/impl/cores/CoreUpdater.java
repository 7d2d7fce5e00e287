package org.retro.emulator.ext.impl.cores;

import org.retro.emulator.lib.storage.DirectoriesManager;

import java.io.File;

import retrofit2.Retrofit;

/** The libretro cores, one library a core in the cores directory; the remote client fetches them. */
public class CoreUpdater {
    public final DirectoriesManager directoriesManager;

    public final Retrofit retrofit;

    public CoreUpdater(DirectoriesManager directoriesManager, Retrofit retrofit) {
        this.directoriesManager = directoriesManager;
        this.retrofit = retrofit;
    }

    public File getCoreFile(String coreName) {
        // No existence check. Core "abc" maps to "libabc_libretro_android.so" in the cores
        // directory.
        return new File(directoriesManager.getCoresDirectory(), "lib" + coreName + "_libretro_android.so");
    }
}
