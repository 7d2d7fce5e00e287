/*
 * Callback for billing setup completion with a state, and for disconnection.
 */
package app.billing.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@NonNull BillingState billingState);

    void onBillingServiceDisconnected();
}
