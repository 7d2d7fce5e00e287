package app.billing.api;

import androidx.annotation.NonNull;

/**
 * Callback for a consume action.
 */
public interface ConsumeResponseListener {
    /**
     * The token is passed back so the caller can match this response to its request.
     */
    void onConsumeResponse(
            @NonNull BillingState billingState,
            @NonNull String purchaseToken
    );
}
