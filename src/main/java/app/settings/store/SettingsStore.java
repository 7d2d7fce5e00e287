/*
 * Settings kept in a map, with defaults filled in lazily; both methods are synchronized on the
 * instance.
 */
package app.settings.store;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsStore {

    public final Map<String, Object> values = new HashMap<>();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final synchronized boolean isAssetOnlyUpdates() {
        // The first read fills in the defaults.
        if (!initialized.get()) {
            initDefaults();
        }
        Object value = values.get("assetOnlyUpdates");
        // A missing value or a value that is not a Boolean reads as false.
        if (!(value instanceof Boolean)) {
            return false;
        }
        return (Boolean) value;
    }

    public final synchronized void initDefaults() {
        // A key that is already present keeps its value, so calling this again never resets a
        // stored setting.
        if (!values.containsKey("assetOnlyUpdates")) {
            values.put("assetOnlyUpdates", false);
        }
        initialized.set(true);
    }
}
