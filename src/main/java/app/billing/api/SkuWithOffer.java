package app.billing.api;

/**
 * A SKU, as built by {@link SkuWithOfferBuilder}.
 */
public class SkuWithOffer {
    private final String sku;

    /**
     * Only sku is stored. The other two arguments are not kept.
     */
    public SkuWithOffer(String sku, String str, SkuOfferHelper helper) {
        this.sku = sku;
    }

    public final String getSku() {
        return this.sku;
    }
}
