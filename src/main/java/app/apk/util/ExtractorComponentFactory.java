package app.apk.util;

import app.oblanex.internal.tasks.Provider;
import app.oblanex.internal.tasks.ProviderUtils;

public final class ExtractorComponentFactory implements Provider {
    public final Provider<ExtractionRequest> requestProvider;

    public ExtractorComponentFactory(Provider<ExtractionRequest> provider) {
        this.requestProvider = provider;
    }

    @Override
    public final Object get() {
        return new ExtractorInstance(ProviderUtils.asSupplier(this.requestProvider));
    }
}
