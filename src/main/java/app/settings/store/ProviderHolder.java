/*
 * Holds the one shared SettingsProvider, created when this class initializes.
 */
package app.settings.store;

public final class ProviderHolder {
    public static final SettingsProvider provider = new SettingsProvider();
    public static SettingsProvider getProvider() {
        return provider;
    }
}
