package app.billing.api;

import android.text.TextUtils;

/**
 * Class to construct a {@link SkuWithOffer} instance.
 */
public final class SkuWithOfferBuilder {
    private String sku;

    /**
     * Sets the SKU.
     */
    public final SkuWithOfferBuilder setSku(String sku) {
        this.sku = sku;
        return this;
    }

    /**
     * Returns a new {@link SkuWithOffer} instance.
     *
     * @throws IllegalArgumentException if the SKU is not set.
     */
    public final SkuWithOffer build() {
        // TextUtils.isEmpty rejects both null and a zero-length SKU. The remaining constructor
        // arguments are passed as null.
        if (TextUtils.isEmpty(sku)) {
            throw new IllegalArgumentException("SKU must be set.");
        }
        return new SkuWithOffer(sku, null, null);
    }
}
