package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.telvotec.ultra_ds.nds.R;

import dagger.android.support.AndroidSupportInjection;

import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

/** The save sync settings: the switch when syncing is supported, a notice otherwise. */
public class SaveSyncFragment extends PreferenceFragmentCompat {
    public DirectoriesManager directoriesManager;

    public SaveSyncManager saveSyncManager;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference preference;
        if (saveSyncManager.isSupported()) {
            preference = new SwitchPreference(requireContext());
            preference.setKey("pref_key_save_sync_enable");
            preference.setSummary(directoriesManager.getSavesDirectory().getAbsolutePath());
        } else {
            preference = new Preference(requireContext());
            preference.setSummary(R.string.lemuroid_save_sync_unsupported);
        }
        screen.addPreference(preference);
        setPreferenceScreen(screen);
    }
}
