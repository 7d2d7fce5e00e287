/*
 * Gives each kind of emulator data its own folder, built and created on demand. Cores, BIOS/system
 * files, states, previews and saves go under the app's internal files dir. ROMs go under the
 * external files dir when it is available.
 */
package org.retro.emulator.lib.storage;

import android.content.Context;

import java.io.File;

/** The emulator's folders under the app's files dir. */
public class DirectoriesManager {
    public final Context appContext;

    public DirectoriesManager(Context appContext) {
        this.appContext = appContext;
    }

    public File getCoresDirectory() {
        return dir(appContext.getFilesDir(), "cores");
    }

    public File getSystemDirectory() {
        return dir(appContext.getFilesDir(), "system");
    }

    public File getStatesDirectory() {
        return dir(appContext.getFilesDir(), "states");
    }

    public File getStatesPreviewDirectory() {
        return dir(appContext.getFilesDir(), "state-previews");
    }

    public File getSavesDirectory() {
        return dir(appContext.getFilesDir(), "saves");
    }

    public File getInternalRomsDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable. ROMs then fall back
        // to the internal files dir, so the returned path can differ between calls.
        File external = appContext.getExternalFilesDir(null);
        return dir(external != null ? external : appContext.getFilesDir(), "roms");
    }

    public static File dir(File parent, String name) {
        File result = new File(parent, name);
        // mkdirs does nothing when the folder already exists, so each getter can be called any
        // number of times.
        result.mkdirs();
        return result;
    }
}
