package app.apk.util;

/**
 * The asset pack component, made from its {@link CacheModule}.
 */
public final class ExtractorComponent implements AssetPackComponent {
    /**
     * Holds the module it was made from; nothing else is stored.
     */
    public final CacheModule cacheModule;

    public ExtractorComponent(CacheModule cacheModule) {
        this.cacheModule = cacheModule;
    }
}
