package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.retro.emulator.app.shared.settings.CoresSelection;

import dagger.android.support.AndroidSupportInjection;

/** The core of each system. */
public class CoresSelectionFragment extends PreferenceFragmentCompat {
    public CoresSelection coresSelection;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        coresSelection.addCoresSelectionPreferences(screen);
        setPreferenceScreen(screen);
    }
}
