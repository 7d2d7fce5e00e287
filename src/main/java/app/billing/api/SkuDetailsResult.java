/*
 * Immutable holder for the outcome of a SKU details query: a response code, a debug message and an
 * optional details list.
 */
package app.billing.api;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Holds a response code, a debug message and a {@link SkuDetails} list.
 */
public final class SkuDetailsResult {
    @Nullable
    private final List<SkuDetails> skuDetailsList;
    private final int responseCode;
    private final String debugMessage;

    /**
     * No null check is made, so the debug message and the list are returned exactly as passed,
     * including null.
     */
    public SkuDetailsResult(
            int responseCode,
            String debugMessage,
            @Nullable List<SkuDetails> skuDetailsList
    ) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.skuDetailsList = skuDetailsList;
    }

    @Nullable
    public final List<SkuDetails> getSkuDetailsList() {
        return skuDetailsList;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getDebugMessage() {
        return debugMessage;
    }
}
