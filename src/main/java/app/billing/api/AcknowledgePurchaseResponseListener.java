package app.billing.api;

import androidx.annotation.NonNull;

/**
 * Callback for the acknowledge purchase action.
 */
public interface AcknowledgePurchaseResponseListener {

    /**
     * Called when the acknowledge purchase request has been processed.
     *
     * @param billingState A response code indicating the state of the operation.
     */
    void onAcknowledgePurchaseResponse(@NonNull final BillingState billingState);
}
