/*
 * Passes billing-flow broadcasts on to a PurchasesUpdatedListener. register attaches the receiver
 * to a context once. After that, onReceive turns each broadcast into a BillingState plus the list
 * that zza.zzi reads from the intent extras, and hands both to the listener. The listener is fixed
 * at construction, and the static getListener also returns it.
 */
package app.billing.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;

/**
 * Receives the purchase update broadcasts of the billing flow and hands them to the listener.
 */
public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    private final PurchasesUpdatedHandler handler;
    private final PurchasesUpdatedListener listener;
    /**
     * Set by the first register call so that later calls return at once and this method never
     * registers the receiver a second time.
     */
    private boolean registered;

    public PurchasesUpdatedReceiver(PurchasesUpdatedHandler handler, PurchasesUpdatedListener listener, Void unused) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void register(Context context, IntentFilter filter) {
        if (!registered) {
            // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching this
            // receiver.
            ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public static PurchasesUpdatedListener getListener(PurchasesUpdatedReceiver receiver) {
        return receiver.listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BillingResult result = zza.zzg(intent, "BillingBroadcastManager");
        // Copies the response code and debug message into the app's own BillingState, so the
        // listener never handles the library's BillingResult directly.
        BillingState billingState = BillingState.newBuilder()
                .setResponseCode(result.getResponseCode())
                .setDebugMessage(result.getDebugMessage())
                .build();
        listener.onPurchasesUpdated(billingState, zza.zzi(intent.getExtras()));
    }
}
