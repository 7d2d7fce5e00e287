/*
 * Holds a purchase token for a consume request, created through a builder that refuses to build
 * without one.
 */
package app.billing.api;

import androidx.annotation.NonNull;

public final class ConsumeParams {

    private String purchaseToken;

    private ConsumeParams() {
    }

    @NonNull
    public static ConsumeParamsBuilder newBuilder() {
        return new ConsumeParamsBuilder();
    }

    @NonNull
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public static final class ConsumeParamsBuilder {
        private String purchaseToken;

        private ConsumeParamsBuilder() {
        }

        @NonNull
        public ConsumeParamsBuilder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        @NonNull
        public ConsumeParams build() {
            // Only null is rejected; an empty token passes. The builder keeps its token, so
            // build() can be called again to get further instances with the same value.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            final ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.purchaseToken = purchaseToken;
            return consumeParams;
        }
    }
}
