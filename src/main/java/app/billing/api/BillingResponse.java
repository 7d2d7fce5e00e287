package app.billing.api;

/**
 * Results the billing tasks report when a request went through or failed.
 */
public final class BillingResponse {
    /**
     * Code 0 marks success. ERROR carries code 6 and no debug message.
     */
    public static final BillingState OK = BillingState.newBuilder().setResponseCode(0).build();
    public static final BillingState ERROR = BillingState.newBuilder().setResponseCode(6).build();

    private BillingResponse() {
    }
}
