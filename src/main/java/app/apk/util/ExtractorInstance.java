package app.apk.util;

import app.oblanex.internal.tasks.Supplier;

/**
 * An extractor bound to the extraction request it reports to.
 */
public final class ExtractorInstance {
    /**
     * A supplier, not the request itself, is kept.
     */
    public final Supplier<ExtractionRequest> requestSupplier;

    public ExtractorInstance(Supplier<ExtractionRequest> requestSupplier) {
        this.requestSupplier = requestSupplier;
    }
}
