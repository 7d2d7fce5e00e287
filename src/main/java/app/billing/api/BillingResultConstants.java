package app.billing.api;

/**
 * Result reported when a request comes while the billing service is not connected.
 */
public final class BillingResultConstants {
    /**
     * Code -1. It is also returned when a service call throws, which tells callers to reconnect.
     */
    public static final BillingState SERVICE_DISCONNECTED =
            BillingState.newBuilder().setResponseCode(-1).setDebugMessage("Service disconnected.").build();

    private BillingResultConstants() {
    }
}
