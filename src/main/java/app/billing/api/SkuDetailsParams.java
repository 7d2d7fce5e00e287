/*
 * Carries a SKU type and SKU list for a details query; the builder copies the incoming list, and
 * build() requires both values.
 */
package app.billing.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private List<String> skuList;
    private String skuType;

    @NonNull
    public static SkuDetailsParamsBuilder newBuilder() {
        return new SkuDetailsParamsBuilder();
    }

    private SkuDetailsParams() {
    }

    @NonNull
    public String getSkuType() {
        return skuType;
    }

    @NonNull
    public List<String> getSkuList() {
        return this.skuList;
    }

    public static class SkuDetailsParamsBuilder {

        private List<String> skuList;
        private String skuType;

        private SkuDetailsParamsBuilder() {
        }

        @NonNull
        public SkuDetailsParamsBuilder setSkuList(
                @NonNull List<String> skuWithOffersList
        ) {
            // Copying means later edits to the caller's list do not reach the builder; a null
            // argument makes the ArrayList constructor throw NullPointerException.
            skuList = new ArrayList<>(skuWithOffersList);
            return this;
        }

        @NonNull
        public SkuDetailsParamsBuilder setSkuType(@NonNull String skuType) {
            this.skuType = skuType;
            return this;
        }

        @NonNull
        public SkuDetailsParams build() {
            // The type is checked before the list, so a builder missing both reports the type. An
            // empty list is accepted.
            if (skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }

            if (skuList == null) {
                throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
            }
            SkuDetailsParams params = new SkuDetailsParams();
            params.skuType = skuType;
            // The params share the builder's list object; a later setSkuList call replaces it with
            // a new copy rather than changing this one.
            params.skuList = skuList;
            return params;
        }
    }
}
