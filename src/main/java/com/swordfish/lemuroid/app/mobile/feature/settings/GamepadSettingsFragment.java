package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;

import dagger.android.support.AndroidSupportInjection;

/** The connected gamepads, each one with its switch. */
public class GamepadSettingsFragment extends PreferenceFragmentCompat {
    public GamePadSettingsPreferences gamePadSettingsPreferences;

    public GamePadManager gamePadManager;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        gamePadSettingsPreferences.addGamePadsPreferencesToScreen(screen);
        setPreferenceScreen(screen);
    }
}
