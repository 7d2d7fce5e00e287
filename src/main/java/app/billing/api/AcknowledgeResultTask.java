package app.billing.api;

public final class AcknowledgeResultTask implements Runnable {
    public final AcknowledgePurchaseCallable callable;
    public final int responseCode;
    public final String debugMessage;

    public AcknowledgeResultTask(AcknowledgePurchaseCallable acknowledgePurchaseCallable, int i, String str) {
        this.callable = acknowledgePurchaseCallable;
        this.responseCode = i;
        this.debugMessage = str;
    }

    @Override
    public final void run() {
        AcknowledgePurchaseCallable acknowledgePurchaseCallable = this.callable;
        int i = this.responseCode;
        String str = this.debugMessage;
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = acknowledgePurchaseCallable.listener;
        BillingState.BillingResultBuilder newBuilder = BillingState.newBuilder();
        newBuilder.setResponseCode(i);
        newBuilder.setDebugMessage(str);
        acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(newBuilder.build());
    }
}
