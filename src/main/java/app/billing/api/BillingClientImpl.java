/*
 * Binds the Play Store in-app billing service and runs billing requests against the bound binder.
 * startConnection must succeed first, because every request checks isReady, which is true only
 * while the connection callbacks keep service set. Asynchronous calls run on a lazily created pool
 * of four threads and post their results to the main thread, while queryPurchases and
 * launchBillingFlow answer on the caller's thread. Paged queries follow the service's continuation
 * token until it is null or empty, and turn exceptions into an error result instead of throwing.
 */
package app.billing.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client: binds the Play Store billing service and runs the requests on it.
 */
final class BillingClientImpl extends BillingClient {
    static final String VERSION = "4.0.0";
    private static final String TAG = "BillingClient";

    final Context context;
    /**
     * Set on connect and cleared on disconnect; null means not ready, so every request checks it
     * before use.
     */
    zzd service;
    private final PurchasesUpdatedHandler purchasesUpdatedHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first submit and reused afterwards.
     */
    private ExecutorService executor;
    private ServiceConnection connection;

    BillingClientImpl(String versionOverride, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        // Keeps the application context, so the client holds no reference to a short-lived
        // Activity; versionOverride and enablePendingPurchases are not stored.
        this.context = context.getApplicationContext();
        this.purchasesUpdatedHandler = new PurchasesUpdatedHandler(this.context, listener);
    }

    static void postToMainThread(BillingClientImpl billingClient, Runnable runnable) {
        // Thread.interrupted also clears the flag; an interrupted pool thread drops the runnable,
        // so that listener is never called.
        if (Thread.interrupted()) {
            return;
        }
        billingClient.mainHandler.post(runnable);
    }

    static PurchaseHistoryResult queryPurchaseHistoryInternal(BillingClientImpl billingClient, String skuType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        String continuationToken = null;
        try {
            // The first page is asked with a null token and each later page with the token from
            // the page before.
            do {
                Bundle bundle = billingClient.service.zzh(6, billingClient.context.getPackageName(), skuType,
                        continuationToken, zza.zzf(true, true, VERSION));
                int responseCode = zza.zza(bundle, TAG);
                // A non-zero code on any page returns that error with a null list, dropping the
                // records already read.
                if (responseCode != 0) {
                    return new PurchaseHistoryResult(BillingState.newBuilder().setResponseCode(responseCode)
                            .setDebugMessage(zza.zzh(bundle, TAG)).build(), null);
                }
                ArrayList<String> dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // Data and signature lists are paired by index; a shorter signature list throws,
                // which the catch below turns into SERVICE_DISCONNECTED.
                for (int i = 0; dataList != null && signatureList != null && i < dataList.size(); i++) {
                    records.add(new PurchaseHistoryRecord(dataList.get(i), signatureList.get(i)));
                }
                continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuationToken != null && !continuationToken.isEmpty());
        } catch (Exception e) {
            zza.zzk(TAG, "Got exception trying to get purchase history: " + e);
            // Any exception, remote or not, reports the service as disconnected with no records.
            return new PurchaseHistoryResult(BillingResultConstants.SERVICE_DISCONNECTED, null);
        }
        return new PurchaseHistoryResult(BillingResponse.OK, records);
    }

    static void consumeInternal(BillingClientImpl billingClient, ConsumeParams consumeParams, ConsumeResponseListener listener) {
        String purchaseToken = consumeParams.getPurchaseToken();
        try {
            zza.zzj(TAG, "Consuming purchase with token: " + purchaseToken);
            int responseCode = billingClient.service.zza(3, billingClient.context.getPackageName(), purchaseToken);
            BillingState billingState = BillingState.newBuilder().setResponseCode(responseCode).build();
            // Code 0 posts the success task and any other code the error task; both run on the
            // main thread, as does the reporter for an exception below.
            if (responseCode == 0) {
                postToMainThread(billingClient, new ConsumeSuccessTask(billingClient, listener, billingState, purchaseToken));
            } else {
                postToMainThread(billingClient, new ConsumeResponseErrorTask(billingClient, responseCode, listener, billingState, purchaseToken));
            }
        } catch (Exception e) {
            postToMainThread(billingClient, new ConsumeErrorReporter(billingClient, e, listener, purchaseToken));
        }
    }

    @Override
    public void startConnection(@NonNull final BillingClientStateListener listener) {
        // Already connected: reports OK at once without binding again.
        if (isReady()) {
            listener.onBillingSetupFinished(BillingResponse.OK);
            return;
        }
        // The purchase receiver is registered before binding, so it is in place by the time
        // requests can run.
        purchasesUpdatedHandler.registerReceiver();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Android calls these on the main thread; connecting sets service and makes isReady true,
        // and a disconnect clears it so later requests report not ready until a new connection.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = zzc.zzn(binder);
                listener.onBillingSetupFinished(BillingResponse.OK);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                listener.onBillingServiceDisconnected();
            }
        };
        // Binding counts only if a service answers the intent and bindService accepts it;
        // otherwise connection is cleared and the listener gets code 3 at once.
        if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()
                && context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return;
        }
        connection = null;
        listener.onBillingSetupFinished(BillingState.newBuilder().setResponseCode(3)
                .setDebugMessage("Billing service unavailable on device.").build());
    }

    @Override
    public boolean isReady() {
        return service != null;
    }

    private Future<?> submit(java.util.concurrent.Callable<?> task) {
        if (executor == null) {
            // Four threads from PlayBillingThreadFactory, created only on the first request.
            executor = Executors.newFixedThreadPool(4, new PlayBillingThreadFactory(this));
        }
        return executor.submit(task);
    }

    @Override
    public void querySkuDetailsAsync(@NonNull SkuDetailsParams params, @NonNull SkuDetailsResponseListener listener) {
        if (!isReady()) {
            // Not connected: the listener is told on the main thread and no request runs.
            postToMainThread(this, new SkuDetailsNotifier(this, listener));
            return;
        }
        submit(new SkuDetailsQueryCallable(this, params.getSkuType(), params.getSkuList(), null, listener));
    }

    @Override
    SkuDetailsResult querySkuDetails(String skuType, List<String> skuList, String skuPackageName) {
        List<SkuDetails> detailsList = new ArrayList<>();
        // Sends at most 20 ids per call; example: 45 ids go as 0–19, 20–39 and 40–44. An empty
        // list makes no call and returns code 0 with no details.
        for (int from = 0; from < skuList.size(); from += 20) {
            Bundle query = new Bundle();
            // The subList is copied into a new ArrayList because putStringArrayList takes an
            // ArrayList.
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skuList.subList(from, Math.min(from + 20, skuList.size()))));
            query.putString("playBillingLibraryVersion", VERSION);
            try {
                Bundle bundle = service.zzk(3, context.getPackageName(), skuType, query);
                int responseCode = zza.zza(bundle, TAG);
                if (responseCode != 0) {
                    // An error on a later batch still returns the details of earlier batches along
                    // with the code.
                    return new SkuDetailsResult(responseCode, zza.zzh(bundle, TAG), detailsList);
                }
                ArrayList<String> jsonList = bundle.getStringArrayList("DETAILS_LIST");
                if (jsonList == null) {
                    // A missing DETAILS_LIST returns code 4 with what was gathered so far.
                    return new SkuDetailsResult(4, "Item is unavailable for purchase.", detailsList);
                }
                for (String json : jsonList) {
                    detailsList.add(new SkuDetails(json));
                }
            } catch (Exception e) {
                zza.zzk(TAG, "querySkuDetailsAsync got a remote exception (try to reconnect)." + e);
                // An exception returns code -1 with a null list, unlike the error paths above,
                // which keep partial details.
                return new SkuDetailsResult(-1, "Service connection is disconnected.", null);
            }
        }
        return new SkuDetailsResult(0, "", detailsList);
    }

    @NonNull
    @Override
    public BillingState launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!isReady()) {
            return BillingResultConstants.SERVICE_DISCONNECTED;
        }
        // Only the first SkuDetails is bought; an empty list throws here, outside the try.
        SkuDetails skuDetails = params.getSkuDetailsList().get(0);
        // Setting an old sku picks the replace callable; otherwise a plain buy-intent request is
        // built.
        java.util.concurrent.Callable<?> task = params.getOldSku() != null
                ? new ReplaceSkusBuyIntentCallable(this, params, skuDetails)
                : new BuyIntentCallable(this, 6, skuDetails, skuDetails.getType(), params, getExtraParams(this));
        try {
            // Runs the request on the pool but blocks this thread until it finishes; a failure or
            // interruption while waiting is caught below.
            Bundle bundle = (Bundle) submit(task).get();
            int responseCode = zza.zza(bundle, TAG);
            if (responseCode != 0) {
                return BillingState.newBuilder().setResponseCode(responseCode).setDebugMessage(zza.zzh(bundle, TAG)).build();
            }
            // The pending intent from the bundle goes to ProxyBillingActivity, started from the
            // caller's activity; OK here only means the flow was launched.
            Intent intent = new Intent(activity, ProxyBillingActivity.class);
            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
            activity.startActivity(intent);
            return BillingResponse.OK;
        } catch (Exception e) {
            zza.zzk(TAG, "Exception while launching billing flow; try to reconnect: " + e);
            return BillingResultConstants.SERVICE_DISCONNECTED;
        }
    }

    @NonNull
    @Override
    public Purchase.PurchasesResult queryPurchases(@NonNull String skuType) {
        // Runs on the caller's thread; when not connected it returns code -1 with no purchases.
        if (!isReady()) {
            return new Purchase.PurchasesResult(BillingResult.newBuilder().setResponseCode(-1).build(), null);
        }
        List<Purchase> purchases = new ArrayList<>();
        String continuationToken = null;
        try {
            do {
                Bundle bundle = service.zzi(3, context.getPackageName(), skuType, continuationToken);
                int responseCode = zza.zza(bundle, TAG);
                // As with the history query, a non-zero code on any page drops the purchases
                // already read.
                if (responseCode != 0) {
                    return new Purchase.PurchasesResult(BillingResult.newBuilder().setResponseCode(responseCode)
                            .setDebugMessage(zza.zzh(bundle, TAG)).build(), null);
                }
                List<Purchase> page = zza.zzi(bundle);
                // Pages whose purchase list is null are skipped instead of failing the query.
                if (page != null) {
                    purchases.addAll(page);
                }
                continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuationToken != null && !continuationToken.isEmpty());
        } catch (Exception e) {
            return new Purchase.PurchasesResult(BillingResult.newBuilder().setResponseCode(-1).build(), null);
        }
        return new Purchase.PurchasesResult(BillingResult.newBuilder().setResponseCode(0).build(), purchases);
    }

    @Override
    public void queryPurchaseHistoryAsync(@NonNull String skuType, @NonNull PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            // Same not-connected handling as querySkuDetailsAsync: the listener is posted to the
            // main thread.
            postToMainThread(this, new PurchaseHistoryNotifier(this, listener));
            return;
        }
        submit(new QueryPurchaseHistoryTask(this, skuType, listener));
    }

    @Override
    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        if (!isReady()) {
            // Unlike the query methods, a consume while not connected calls the listener directly
            // on the caller's thread.
            listener.onConsumeResponse(BillingResultConstants.SERVICE_DISCONNECTED, params.getPurchaseToken());
            return;
        }
        submit(new ConsumeTask(this, params, listener));
    }

    @Override
    public void acknowledgePurchase(@NonNull AcknowledgeParams params, @NonNull AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            // Same as consumeAsync: the listener hears SERVICE_DISCONNECTED at once, on the
            // caller's thread.
            listener.onAcknowledgePurchaseResponse(BillingResultConstants.SERVICE_DISCONNECTED);
            return;
        }
        submit(new AcknowledgePurchaseCallable(this, params, listener));
    }
}
