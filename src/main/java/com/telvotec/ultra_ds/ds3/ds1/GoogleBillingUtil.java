/*
 * Wraps the Play Billing library behind one process-wide BillingClient and a registry of
 * BillingListener callbacks keyed by activity class name. build creates the client on first use
 * with purchasesUpdatedListener and starts a connection, and setup and disconnect results are
 * broadcast to every registered listener. Purchases go through queryAndPurchase, which loads SKU
 * details and then launches the billing flow on the UI thread, reporting each step to the calling
 * activity's listener. Completed purchases arrive in purchasesUpdatedListener, which acknowledges
 * unacknowledged ones and broadcasts each SKU's state.
 */
package com.telvotec.ultra_ds.ds3.ds1;

import app.billing.BillingListener;
import app.billing.api.BillingState;
import app.billing.api.PurchaseHistoryResponseListener;

import timber.log.Timber;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Google Play 结算: one BillingClient for the app, listeners per activity.
 */
public class GoogleBillingUtil {

    /**
     * Step labels passed to onTagResult. Of these, SETUP, QUERY, PURCHASE and ACKNOWLEDGE are sent
     * from this class.
     */
    public enum GoogleBillingListenerTag {
        SETUP, QUERY, PURCHASE, HISTORY, ACKNOWLEDGE
    }

    private static final GoogleBillingUtil instance = new GoogleBillingUtil();
    /**
     * Static and created once in build under the class lock. Most methods check isReady first,
     * which treats null as not ready.
     */
    private static BillingClient billingClient;

    /**
     * Keyed by activity class name, so a second activity of the same class replaces the first
     * one's listener, and removeListener from either removes it. ConcurrentHashMap lets billing
     * callbacks iterate while activities add or remove listeners.
     */
    private final Map<String, BillingListener> listeners = new ConcurrentHashMap<>();

    private GoogleBillingUtil() {
    }

    public static GoogleBillingUtil getInstance() {
        return instance;
    }

    public static boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void addListener(Activity activity, BillingListener listener) {
        String tag = activity.getClass().getName();
        // The tag is written into the listener, so the listener carries the same key it is stored
        // under.
        listener.tag = tag;
        listeners.put(tag, listener);
    }

    public void removeListener(Activity activity) {
        listeners.remove(activity.getClass().getName());
    }

    /**
     * The client is created only on the first call, from the application context. Later calls
     * reuse it and only retry the connection.
     */
    public GoogleBillingUtil build(Activity activity) {
        synchronized (GoogleBillingUtil.class) {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build();
            }
        }
        startConnection(activity);
        return this;
    }

    /**
     * Returns true only when the client is already connected. False means either that there is no
     * client yet, because build has not run, or that a connection attempt has just started; the
     * outcome of that attempt arrives later through the listeners.
     */
    public boolean startConnection(Activity activity) {
        if (billingClient == null) {
            return false;
        }
        if (billingClient.isReady()) {
            return true;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // OK is the only success code. The same flag goes to all three callbacks of each
                // listener, and the raw code goes with it under the SETUP tag.
                boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                Timber.d("billing setup finished %s", billingResult.getResponseCode());
                for (BillingListener listener : listeners.values()) {
                    listener.onSetupFinished(ok);
                    listener.onConnectionChanged(ok);
                    listener.onTagResult(GoogleBillingListenerTag.SETUP, billingResult.getResponseCode(), ok);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only broadcast and nothing here reconnects. The next build or
                // not-ready queryAndPurchase call is what starts a new connection.
                for (BillingListener listener : listeners.values()) {
                    listener.onDisconnected();
                    listener.onConnectionChanged(false);
                }
            }
        });
        return false;
    }

    /**
     * Copies the response code and debug message into the app's own BillingState, which the
     * history callbacks receive in place of BillingResult.
     */
    public static BillingState toState(BillingResult result) {
        return BillingState.newBuilder()
                .setResponseCode(result.getResponseCode())
                .setDebugMessage(result.getDebugMessage())
                .build();
    }

    public void queryInAppPurchaseHistory(PurchaseHistoryResponseListener listener) {
        queryPurchaseHistory(BillingClient.SkuType.INAPP, listener);
    }

    public void querySubsPurchaseHistory(PurchaseHistoryResponseListener listener) {
        queryPurchaseHistory(BillingClient.SkuType.SUBS, listener);
    }

    private void queryPurchaseHistory(String skuType, PurchaseHistoryResponseListener listener) {
        // When the client is not connected, the listener still gets a callback, with
        // SERVICE_DISCONNECTED and null records, so callers must handle null.
        if (!isReady()) {
            listener.onPurchaseHistoryResponse(BillingState.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(), null);
            return;
        }
        billingClient.queryPurchaseHistoryAsync(skuType,
                (billingResult, records) -> listener.onPurchaseHistoryResponse(toState(billingResult), records));
    }

    /**
     * Does nothing if the client is not ready. Otherwise the outcome goes to whichever listener is
     * registered for this activity's class when the result arrives, if there is one.
     */
    public void acknowledgePurchase(Activity activity, String purchaseToken) {
        if (!isReady()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            BillingListener listener = listeners.get(activity.getClass().getName());
            if (listener != null) {
                int code = billingResult.getResponseCode();
                listener.onTagResult(GoogleBillingListenerTag.ACKNOWLEDGE, code, code == BillingClient.BillingResponseCode.OK);
            }
        });
    }

    /**
     * The activity argument is not used. The list comes synchronously from queryPurchases and is
     * empty when the client is not ready or the response is not OK.
     */
    public List<Purchase> queryInAppPurchases(Activity activity) {
        return queryPurchases(BillingClient.SkuType.INAPP);
    }

    /**
     * Counts only PURCHASED subscriptions. If three are returned, two PURCHASED and one PENDING,
     * the result is 2. A client that is not ready gives 0.
     */
    public int getSubsPurchaseCount(Activity activity) {
        int count = 0;
        for (Purchase purchase : queryPurchases(BillingClient.SkuType.SUBS)) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                count++;
            }
        }
        return count;
    }

    private List<Purchase> queryPurchases(String skuType) {
        if (!isReady()) {
            return Collections.emptyList();
        }
        Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        // A null list is treated like a failed response, so callers always get a non-null list.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || result.getPurchasesList() == null) {
            return Collections.emptyList();
        }
        return result.getPurchasesList();
    }

    /** Buys the one-off (in-app) product. */
    public void purchaseProduct(Activity activity, String sku) {
        queryAndPurchase(activity, sku, BillingClient.SkuType.INAPP);
    }

    /** Loads a subscription's details and opens its purchase flow. */
    public void queryProductDetails(Activity activity, String sku) {
        queryAndPurchase(activity, sku, BillingClient.SkuType.SUBS);
    }

    /**
     * The listener is looked up once, before the async query. Later callbacks therefore report to
     * the listener that was registered when the purchase began, even if the activity registers
     * again meanwhile.
     */
    private void queryAndPurchase(Activity activity, String sku, String skuType) {
        BillingListener listener = listeners.get(activity.getClass().getName());
        // When the client is not connected, a failed QUERY is reported and a connection is
        // started, but the purchase is not retried. The caller must ask again after setup
        // succeeds.
        if (!isReady()) {
            if (listener != null) {
                listener.onTagResult(GoogleBillingListenerTag.QUERY, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, false);
            }
            startConnection(activity);
            return;
        }
        List<String> skus = new ArrayList<>();
        skus.add(sku);
        // Queries only the one SKU under the given type: INAPP for purchaseProduct and SUBS for
        // queryProductDetails.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // ok requires an OK code plus at least one detail. The listener still receives the
            // list, with an empty list in place of null, before a failure returns.
            boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty();
            if (listener != null) {
                listener.onSkuDetailsLoaded(skuType, skuDetailsList == null ? new ArrayList<>() : skuDetailsList, ok);
            }
            if (!ok) {
                return;
            }
            // Only the detail whose SKU equals the requested one opens a flow, and the break means
            // at most one does. If none matches, nothing further is reported.
            for (SkuDetails details : skuDetailsList) {
                if (sku.equals(details.getSku())) {
                    // The flow is launched on the activity's UI thread. The code returned at
                    // launch is what goes out under PURCHASE, while the final purchase outcome
                    // arrives in purchasesUpdatedListener.
                    activity.runOnUiThread(() -> {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                        BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
                        if (listener != null) {
                            int code = result.getResponseCode();
                            listener.onTagResult(GoogleBillingListenerTag.PURCHASE, code, code == BillingClient.BillingResponseCode.OK);
                        }
                    });
                    break;
                }
            }
        });
    }

    /**
     * Receives purchase updates for the whole client. A non-OK result or a null list is dropped
     * without notifying listeners, so cancellations and errors reach no listener from here.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            boolean purchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
            // Only completed purchases that are not yet acknowledged get acknowledged here. The
            // result is not passed on, whereas acknowledgePurchase reports it under ACKNOWLEDGE.
            if (purchased && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, result -> { });
            }
            // Every listener gets one call per SKU of each purchase, with false for purchases that
            // are not PURCHASED. For example, a two-SKU purchase with three listeners makes six
            // calls.
            for (BillingListener listener : listeners.values()) {
                for (String sku : purchase.getSkus()) {
                    listener.onProductStateChanged(sku, purchased);
                }
            }
        }
    };
}
