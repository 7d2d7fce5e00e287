/*
 * Holds the directories manager and the save sync manager for the save sync screen. The injector
 * fills both at the start of onAttach, ahead of super.onAttach.
 */
package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

import dagger.android.support.AndroidSupportInjection;

/** The save sync settings: an injection target of the graph. */
public class SaveSyncFragment extends Fragment {
    public DirectoriesManager directoriesManager;

    public SaveSyncManager saveSyncManager;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
