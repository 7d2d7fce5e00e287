package app.billing.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Callback for a purchase history response action.
 */
public interface PurchaseHistoryResponseListener {

    /**
     * Called to notify that a purchase history request has been processed.
     *
     * @param billingState The visible result object.
     * @param purchasesHistoryList The list of {@link PurchaseHistoryRecord} objects, or null.
     */
    void onPurchaseHistoryResponse(
            @NonNull BillingState billingState,
            @Nullable List<PurchaseHistoryRecord> purchasesHistoryList
    );
}
