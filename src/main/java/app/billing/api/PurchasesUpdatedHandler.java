/*
 * Owns a PurchasesUpdatedReceiver built around the given listener and registers it, against the
 * supplied context, for the PURCHASES_UPDATED broadcast action through the receiver's register
 * method.
 */
package app.billing.api;

import android.content.Context;
import android.content.IntentFilter;

/**
 * Wraps a {@link PurchasesUpdatedReceiver} so that it can be registered for purchase update
 * broadcasts.
 */
public final class PurchasesUpdatedHandler {
    private final Context context;
    private final PurchasesUpdatedReceiver receiver;

    public PurchasesUpdatedHandler(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver =
            new PurchasesUpdatedReceiver(this, listener, null);
    }

    public final void registerReceiver() {
        // Registration happens only when this method is called, not in the constructor; each call
        // builds a new IntentFilter for the same action.
        receiver.register(context, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    }

    public final PurchasesUpdatedListener getListener() {
        return PurchasesUpdatedReceiver.getListener(this.receiver);
    }

    public static PurchasesUpdatedReceiver getReceiver(PurchasesUpdatedHandler handler) {
        return handler.receiver;
    }
}
