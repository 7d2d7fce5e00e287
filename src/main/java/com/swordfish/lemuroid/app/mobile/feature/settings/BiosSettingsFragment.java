package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.retro.emulator.app.shared.settings.BiosPreferences;

import dagger.android.support.AndroidSupportInjection;

/** The BIOS files and whether each is installed. */
public class BiosSettingsFragment extends PreferenceFragmentCompat {
    public BiosPreferences biosPreferences;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        biosPreferences.addBiosPreferences(screen);
        setPreferenceScreen(screen);
    }
}
