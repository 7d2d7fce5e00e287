package app.billing.api;

import androidx.annotation.NonNull;

/**
 * Parameters to acknowledge purchases.
 */
public final class AcknowledgeParams {

    /**
     * Assigned only by AcknowledgeParamsBuilder.build(), which rejects null, so every built
     * instance holds a non-null token.
     */
    private String mPurchaseToken;

    /**
     * Private, so instances come only from the builder.
     */
    private AcknowledgeParams() {}

    /**
     * Returns a {@code AcknowledgeParamsBuilder} to create an instance of {@code AcknowledgeParams}.
     * This purchase token must be set, or an exception will be thrown when {@code build()} is invoked.
     */
    @NonNull
    public static AcknowledgeParamsBuilder newBuilder() {
        return new AcknowledgeParamsBuilder();
    }

    /**
     * Returns the purchase token.
     */
    @NonNull
    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    /**
     * Builder for {@code AcknowledgeParams}.
     */
    public static final class AcknowledgeParamsBuilder {
        private String mPurchaseToken;

        private AcknowledgeParamsBuilder() {}

        /**
         * Sets the purchase token.
         */
        @NonNull
        public AcknowledgeParamsBuilder setPurchaseToken(@NonNull String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * Creates an {@code AcknowledgeParams} reflecting the information provided to this builder.
         * This will throw an {@code IllegalArgumentException} if the purchase token is not set.
         */
        @NonNull
        public AcknowledgeParams build() {
            // Only null is rejected, so an empty token still builds. Each call returns a new
            // instance, so the builder can be reused.
            if (mPurchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            final AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
            acknowledgeParams.mPurchaseToken = this.mPurchaseToken;
            return acknowledgeParams;
        }
    }
}
