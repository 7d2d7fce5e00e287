/*
 * Reads the emulator's on/off settings from the app's default shared preferences; each getter has
 * a fixed key and a fallback that applies until the user sets it.
 */
package org.retro.emulator.app.mobile.feature.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The emulator's settings, in the default preferences. */
public class SettingsManager {
    public final SharedPreferences preferences;

    public SettingsManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to true, so games auto-save until the user turns it off.
     */
    public boolean autoSave() {
        return preferences.getBoolean("pref_key_autosave", true);
    }

    /**
     * Defaults to false: syncing stays off until enabled.
     */
    public boolean syncSaves() {
        return preferences.getBoolean("pref_key_save_sync_enable", false);
    }
}
