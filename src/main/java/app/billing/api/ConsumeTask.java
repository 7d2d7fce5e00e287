/*
 * Wraps a consume request as a Callable so an executor can run it; call() passes the client,
 * parameters and listener to BillingClientImpl.consumeInternal and always returns null.
 */
package app.billing.api;

import java.util.concurrent.Callable;

/**
 * Runs a consume request on the billing client.
 */
public final class ConsumeTask implements  Callable{
    private final BillingClientImpl billingClient;
    private final ConsumeParams consumeParams;
    private final ConsumeResponseListener listener;

    public ConsumeTask(
        BillingClientImpl billingClient,
        ConsumeParams consumeParams,
        ConsumeResponseListener listener
    ) {
        this.billingClient = billingClient;
        this.consumeParams = consumeParams;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        // Runs on whichever thread invokes call().
        BillingClientImpl.consumeInternal(
            billingClient,
            consumeParams,
            listener
        );
        return null;
    }
}
