/*
 * Stores one layout name for each system and port in a private preferences file named
 * "controller_configs", under the key "<systemId>_<port>".
 */
package org.retro.emulator.lib.cores;

import android.content.Context;
import android.content.SharedPreferences;

/** The controller layout chosen for each system and port, kept in preferences. */
public class ControllerConfigsManager {
    /**
     * Returned for any system and port that has no saved layout.
     */
    public static final String DEFAULT_CONFIG = "default";

    public final SharedPreferences preferences;

    public ControllerConfigsManager(Context context) {
        this.preferences = context.getSharedPreferences("controller_configs", Context.MODE_PRIVATE);
    }

    public String getControllerConfig(String systemId, int port) {
        // For example, system id "x" and port 1 read the key "x_1".
        return preferences.getString(systemId + "_" + port, DEFAULT_CONFIG);
    }

    public void setControllerConfig(String systemId, int port, String config) {
        // apply() writes to disk in the background, but this object returns the new value straight
        // away.
        preferences.edit().putString(systemId + "_" + port, config).apply();
    }
}
