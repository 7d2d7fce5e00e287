package com.swordfish.lemuroid.app.shared.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

/** The connected gamepads, and whether each one is enabled (kept in preferences by its descriptor). */
public class GamePadManager {
    public final SharedPreferences preferences;

    public GamePadManager(Context context) {
        this.preferences = context.getSharedPreferences("gamepads", Context.MODE_PRIVATE);
    }

    public List<InputDevice> getGamePads() {
        List<InputDevice> result = new ArrayList<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && (device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
                result.add(device);
            }
        }
        return result;
    }

    public static String enabledKey(InputDevice device) {
        return "pref_key_gamepad_enabled_" + device.getDescriptor();
    }

    public boolean isEnabled(InputDevice device) {
        return preferences.getBoolean(enabledKey(device), true);
    }
}
