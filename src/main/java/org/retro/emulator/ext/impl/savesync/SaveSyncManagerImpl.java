/*
 * Answers the sync interface for a build without a remote store. isSupported always reports false,
 * and sync returns at once without reading or writing any file.
 */
package org.retro.emulator.ext.impl.savesync;

import android.content.Context;

import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

/** This build has no remote store for saves: syncing is not supported. */
public class SaveSyncManagerImpl implements SaveSyncManager {
    public final Context context;

    public final DirectoriesManager directoriesManager;

    public SaveSyncManagerImpl(Context context, DirectoriesManager directoriesManager) {
        this.context = context;
        this.directoriesManager = directoriesManager;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /**
     * Does nothing, so a call made anyway leaves every save and state as it was.
     */
    @Override
    public void sync() {
    }
}
