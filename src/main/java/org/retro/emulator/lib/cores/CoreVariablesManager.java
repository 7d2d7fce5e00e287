/*
 * Keeps each core's options as strings in a private preferences file. Every key is prefixed with
 * the core's name, and one core's options are read back by filtering all entries on that prefix
 * and removing it.
 */
package org.retro.emulator.lib.cores;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The cores' options (libretro core variables), kept in preferences as "cv_<core>_<key>". */
public class CoreVariablesManager {
    public final SharedPreferences preferences;

    public CoreVariablesManager(Context context) {
        this.preferences = context.getSharedPreferences("core_variables", Context.MODE_PRIVATE);
    }

    public static String prefix(String coreName) {
        return "cv_" + coreName + "_";
    }

    /**
     * Scans every entry in the file. For core "x", the key "cv_x_speed" comes back as "speed". A
     * core with no saved options gives an empty map.
     */
    public Map<String, String> getCoreVariables(String coreName) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix(coreName))) {
                // String.valueOf turns a value that is not a string into its text, and a null
                // value into "null".
                result.put(entry.getKey().substring(prefix(coreName).length()), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    public void setCoreVariable(String coreName, String key, String value) {
        // The key is stored with its prefix, so getCoreVariables returns it under the plain key.
        preferences.edit().putString(prefix(coreName) + key, value).apply();
    }
}
