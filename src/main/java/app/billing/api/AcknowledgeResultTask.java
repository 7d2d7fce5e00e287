/*
 * Turns the raw response code and debug message read from the service bundle into a BillingState
 * through its builder. It then passes that result to the acknowledge listener of the callable that
 * created this task.
 */
package app.billing.api;

public final class AcknowledgeResultTask implements Runnable {
    public final AcknowledgePurchaseCallable callable;
    public final int responseCode;
    public final String debugMessage;

    public AcknowledgeResultTask(AcknowledgePurchaseCallable acknowledgePurchaseCallable, int responseCode, String debugMessage) {
        this.callable = acknowledgePurchaseCallable;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public final void run() {
        BillingState.BillingResultBuilder newBuilder = BillingState.newBuilder();
        newBuilder.setResponseCode(this.responseCode);
        newBuilder.setDebugMessage(this.debugMessage);
        // The listener is reached through the callable, so this task depends on the callable
        // keeping its listener field.
        this.callable.listener.onAcknowledgePurchaseResponse(newBuilder.build());
    }
}
