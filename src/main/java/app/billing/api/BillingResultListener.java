/*
 * Single-method callback that receives the BillingState of an operation.
 */
package app.billing.api;

import androidx.annotation.NonNull;

public interface BillingResultListener {
    void onResult(@NonNull BillingState billingState);
}
