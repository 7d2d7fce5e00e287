package com.swordfish.lemuroid.app.shared.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The gamepads' settings, kept in their own preferences. */
public class GamePadManager {
    public final SharedPreferences preferences;

    public GamePadManager(Context context) {
        // A private file named "gamepads", separate from the default preferences.
        this.preferences = context.getSharedPreferences("gamepads", Context.MODE_PRIVATE);
    }
}
