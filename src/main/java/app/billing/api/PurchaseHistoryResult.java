/*
 * Pairs the BillingState of a purchase history query with the PurchaseHistoryRecord list it
 * returned. The constructor stores both arguments as given, with no null check or copy, and the
 * getters hand back those same references.
 */
package app.billing.api;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Result of a purchase history query: its state and the records found.
 */
public final class PurchaseHistoryResult {
    private final BillingState billingState;
    private final List<PurchaseHistoryRecord> records;

    public PurchaseHistoryResult(BillingState billingState, List<PurchaseHistoryRecord> records) {
        this.billingState = billingState;
        this.records = records;
    }

    public final BillingState getBillingState() {
        return billingState;
    }

    public final List<PurchaseHistoryRecord> getRecords() {
        return records;
    }
}
