package app.billing.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener to be notified of updated purchases.
 */
public interface PurchasesUpdatedListener {

    /**
     * Called when purchases are updated.
     *
     * @param billingState The visible result object.
     * @param purchases The updated purchases, or null.
     */
    void onPurchasesUpdated(
            @NonNull BillingState billingState,
            @Nullable List<Purchase> purchases
    );
}
