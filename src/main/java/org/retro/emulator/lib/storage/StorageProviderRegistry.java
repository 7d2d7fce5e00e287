/*
 * Keeps the registered storage providers and answers two questions about them: which ones are
 * switched on, and which one owns a given game file, judged by the scheme of that file's URI.
 */
package org.retro.emulator.lib.storage;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The storage providers, and which one a game's file belongs to. */
public class StorageProviderRegistry {
    public final Context context;

    public final Set<StorageProvider> providers;

    public StorageProviderRegistry(Context context, Set<StorageProvider> providers) {
        this.context = context;
        this.providers = providers;
    }

    /**
     * Builds a new list on every call, in the set's iteration order, so callers may change the
     * result without touching the registry.
     */
    public List<StorageProvider> getEnabledProviders() {
        List<StorageProvider> result = new ArrayList<>();
        for (StorageProvider provider : providers) {
            if (provider.isEnabled()) {
                result.add(provider);
            }
        }
        return result;
    }

    /** file: URIs are the internal provider's, content: URIs the external one's. */
    public StorageProvider getProvider(String fileUri) {
        // Any scheme other than file, and a URI with no scheme at all, goes to the external
        // provider: Uri.parse("/sdcard/x.gba").getScheme() is null, "file".equals(null) is false,
        // so the id is "external".
        String id = "file".equals(Uri.parse(fileUri).getScheme()) ? "internal" : "external";
        for (StorageProvider provider : providers) {
            if (provider.getId().equals(id)) {
                return provider;
            }
        }
        // Reached when no provider in the set reports the chosen id; when several report it, the
        // first met in the set's iteration order wins.
        throw new IllegalArgumentException("No storage provider for " + fileUri);
    }
}
