/*
 * A Provider whose get builds a new ExtractorInstance on each call, passing the stored
 * ExtractionRequest provider after converting it with ProviderUtils.asSupplier.
 */
package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

public final class ExtractorInstanceFactory implements Provider {
    public final Provider<ExtractionRequest> requestProvider;

    public ExtractorInstanceFactory(Provider<ExtractionRequest> provider) {
        this.requestProvider = provider;
    }

    @Override
    public final Object get() {
        return new ExtractorInstance(ProviderUtils.asSupplier(this.requestProvider));
    }
}
