/*
 * Runnable that hands a finished history query's state and records to the listener held by its
 * originating QueryPurchaseHistoryTask. QueryPurchaseHistoryTask.call() creates it and posts it
 * through BillingClientImpl.postToMainThread.
 */
package app.billing.api;

/**
 * Delivers a {@link PurchaseHistoryResult} to the listener of a {@link QueryPurchaseHistoryTask}.
 */
public final class PurchaseHistoryDelivery implements Runnable {
    private final QueryPurchaseHistoryTask queryTask;
    private final PurchaseHistoryResult historyResult;

    public PurchaseHistoryDelivery(QueryPurchaseHistoryTask queryTask, PurchaseHistoryResult historyResult) {
        this.queryTask = queryTask;
        this.historyResult = historyResult;
    }

    @Override
    public final void run() {
        queryTask.listener.onPurchaseHistoryResponse(
                historyResult.getBillingState(),
                historyResult.getRecords()
        );
    }
}
