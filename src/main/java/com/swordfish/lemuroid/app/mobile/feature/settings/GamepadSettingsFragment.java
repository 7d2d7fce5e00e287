/*
 * Holds the gamepad preferences and the gamepad manager for the gamepad screen. The injector fills
 * both at the start of onAttach, before super.onAttach and before any view or lifecycle code reads
 * them.
 */
package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;

import dagger.android.support.AndroidSupportInjection;

/** The gamepad settings: an injection target of the graph. */
public class GamepadSettingsFragment extends Fragment {
    public GamePadSettingsPreferences gamePadSettingsPreferences;

    public GamePadManager gamePadManager;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
