package app.billing.api;

/**
 * Delivers a {@link PurchaseHistoryResult} to the listener of a {@link QueryPurchaseHistoryTask}.
 */
public final class PurchaseHistoryDelivery implements Runnable {
    private final QueryPurchaseHistoryTask queryTask;
    private final PurchaseHistoryResult historyResult;

    public PurchaseHistoryDelivery(QueryPurchaseHistoryTask localBillingClient, PurchaseHistoryResult localBillingClient2) {
        this.queryTask = localBillingClient;
        this.historyResult = localBillingClient2;
    }

    @Override
    public final void run() {
        queryTask.listener.onPurchaseHistoryResponse(
                historyResult.getBillingState(),
                historyResult.getRecords()
        );
    }
}
