/*
 * Holds the BIOS preferences for its screen. Injection runs before super.onAttach, so the field is
 * set before any later lifecycle step can read it.
 */
package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.retro.emulator.app.shared.settings.BiosPreferences;

import dagger.android.support.AndroidSupportInjection;

/** The BIOS settings: an injection target of the graph. */
public class BiosSettingsFragment extends Fragment {
    public BiosPreferences biosPreferences;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
