package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.swordfish.lemuroid.app.shared.library.LibraryIndexWork;
import com.telvotec.ultra_ds.nds.R;

import dagger.android.support.AndroidSupportInjection;

import org.retro.emulator.app.shared.settings.SettingsInteractor;
import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;

/** The emulator's settings: games folder, rescan, automatic state, reset. */
public class SettingsFragment extends PreferenceFragmentCompat {
    public SettingsInteractor settingsInteractor;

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
        Preference folder = new Preference(requireContext());
        folder.setTitle(R.string.lemuroid_settings_folder);
        folder.setSummary(directoriesManager.getInternalRomsDirectory().getAbsolutePath());
        folder.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                settingsInteractor.changeLocalStorageFolder();
                return true;
            }
        });
        screen.addPreference(folder);
        Preference rescan = new Preference(requireContext());
        rescan.setTitle(R.string.lemuroid_settings_rescan);
        rescan.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                LibraryIndexWork.enqueueUniqueWork(requireContext().getApplicationContext());
                return true;
            }
        });
        screen.addPreference(rescan);
        SwitchPreference autoSave = new SwitchPreference(requireContext());
        autoSave.setKey("pref_key_autosave");
        autoSave.setTitle(R.string.lemuroid_settings_autosave);
        autoSave.setDefaultValue(true);
        screen.addPreference(autoSave);
        Preference reset = new Preference(requireContext());
        reset.setTitle(R.string.lemuroid_settings_reset);
        reset.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                settingsInteractor.resetAllSettings();
                return true;
            }
        });
        screen.addPreference(reset);
        setPreferenceScreen(screen);
    }
}
