package org.retro.emulator.lib.savesync;

/** Keeps saves and states in step with a remote store. */
public interface SaveSyncManager {
    boolean isSupported();

    void sync();
}
