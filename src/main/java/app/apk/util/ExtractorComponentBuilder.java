/*
 * Builds an ExtractorComponent around a CacheModule. setCacheModule must run before build, because
 * checkBuilderRequirement throws when the module is still null. The byte-array argument is
 * ignored.
 */
package app.apk.util;

import dagger.internal.Preconditions;

public final class ExtractorComponentBuilder {
    public CacheModule cacheModule;

    public ExtractorComponentBuilder(byte[] ignored) {
    }

    public final AssetPackComponent build() {
        Preconditions.checkBuilderRequirement(this.cacheModule, CacheModule.class);
        return new ExtractorComponent(this.cacheModule);
    }

    public final void setCacheModule(CacheModule cacheModule) {
        this.cacheModule = cacheModule;
    }
}
