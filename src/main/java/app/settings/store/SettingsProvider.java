/*
 * Provider that builds a new SettingsStore on each get; getInstance returns the shared instance
 * kept in ProviderHolder.
 */
package app.settings.store;

import app.oblanex.internal.tasks.Provider;

public final class SettingsProvider implements Provider {
    public static SettingsProvider getInstance() {
        return ProviderHolder.getProvider();
    }

    @Override
    public final Object get() {
        return createStore();
    }

    public static SettingsStore createStore() {
        return new SettingsStore();
    }
}
