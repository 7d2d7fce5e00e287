/*
 * Static helpers that decide whether the user has paid and keep that answer as a boolean in
 * default SharedPreferences, read back by isPurchased. checkPurchases first asks GoogleBillingUtil
 * for current in-app purchases and subscriptions. Only when the billing client is ready and none
 * is active does it fall back to purchase history, in-app before subscriptions, acknowledging the
 * records it passes. Each path ends by posting the AgreementCallback's onAgreed through
 * runCallback. The remaining methods forward connection, listener, purchase and product-detail
 * calls to GoogleBillingUtil.
 */
package app.billing;

import app.launcher.AgreementCallback;
import app.launcher.AppExecutors;
import app.billing.api.BillingState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.telvotec.ultra_ds.ds2.ds2.BUDSillingActivity;
import com.telvotec.ultra_ds.ds3.ds1.GoogleBillingUtil;

import java.util.List;
import java.util.concurrent.Executor;

public class BillingHelper {

    /**
     * 是否购买过
     */
    public static synchronized boolean isPurchased(Context ctx) {
        // A missing key reads as false, so a fresh install counts as not purchased until a check
        // saves true.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getBoolean("com.telvotec.ultra_ds.nds.g.version", false);
    }

    /**
     * 刷新查询，并处理结果
     */
    public static void refreshPurchases(Activity activity, AgreementCallback callback) {
        checkPurchases(activity, callback);
    }

    /**
     * 检查购买结果
     */
    public static void checkPurchases(Activity activity, AgreementCallback callback) {
        // Returns early only when history is queried, since that path posts the callback itself;
        // not ready, an active purchase or any exception posts it here instead.
        try {
            if (GoogleBillingUtil.isReady()) {
                if (!hasActivePurchase(activity)) {
                    queryPurchaseHistory(activity, callback);
                    return;
                }
            }
        } catch (Error | Exception ignore) {
        }
        runCallback(callback);
    }

    public static void refreshPurchaseStatus(Activity activity, AgreementCallback callback) {
        checkPurchases(activity, callback);
    }

    public static void checkPurchasesAsync(Activity activity, AgreementCallback callback) {
        // Runs the check on a new thread; runCallback still hands onAgreed to the main executor.
        AppExecutors.runOnNewThread(new Runnable() {
            @Override
            public void run() {
                refreshPurchases(activity, callback);
            }
        });
    }

    public static boolean isPurchasedInApp(Purchase purchase) {
        // True only for a non-null purchase whose SKUs include uds_inapp_uds and whose state is 1,
        // PURCHASED in the Play Billing library.
        return purchase != null && purchase.getSkus().contains("uds_inapp_uds") && purchase.getPurchaseState() == 1;
    }

    /**
     * Determines IAP purchase state from Purchase History.
     */
    public static void queryPurchaseHistory(Activity activity, AgreementCallback callback) {
        // The subscription history is queried only when the in-app history yields no matching
        // purchase, including when the in-app query itself failed.
        GoogleBillingUtil.getInstance().queryInAppPurchaseHistory((result, purchaseHistoryRecordList) -> {
            boolean isPurchased = false;
            if (isBillingOk(result)) {
                if (purchaseHistoryRecordList != null) {
                    for(PurchaseHistoryRecord pur : purchaseHistoryRecordList) {
                        if (pur == null) {
                            continue;
                        }
                        try {
                            // Records are rebuilt as Purchase objects to read acknowledgement and
                            // state; a record that fails to parse is skipped.
                            Purchase p = new Purchase(pur.getOriginalJson(), pur.getSignature());
                            if (!p.isAcknowledged()) {
                                // Unacknowledged records are acknowledged as the loop reaches
                                // them; the break after the first match leaves later records
                                // untouched.
                                GoogleBillingUtil.getInstance().acknowledgePurchase(activity, p.getPurchaseToken());
                            }
                            if (BillingHelper.isPurchasedInApp(p)) {
                                isPurchased = true;
                                break;
                            }
                        } catch (Exception | Error ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }
                // Saved only on an OK result, so a failed query leaves the stored flag alone; a
                // false saved here can still be turned true by the subscription query.
                savePurchaseState(activity, isPurchased);
            }
            if (isPurchased) {
                runCallback(callback);
            } else {
                GoogleBillingUtil.getInstance().querySubsPurchaseHistory((historyResult, purchaseRecordList) -> {
                    int number = 0;
                    if (isBillingOk(historyResult)) {
                        if (purchaseRecordList != null) {
                            for (PurchaseHistoryRecord pur : purchaseRecordList) {
                                if (pur == null) {
                                    continue;
                                }
                                try {
                                    Purchase p = new Purchase(pur.getOriginalJson(), pur.getSignature());
                                    // Every subscription record in state 1 counts, so with two
                                    // records of which one is purchased, number is 1 and true is
                                    // saved.
                                    if (p.getPurchaseState() == 1) {
                                        number++;
                                    }
                                    if (!p.isAcknowledged()) {
                                        GoogleBillingUtil.getInstance().acknowledgePurchase(activity, p.getPurchaseToken());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        boolean state = false;
                        if (number > 0) {
                            state = true;
                        }
                        savePurchaseState(activity, state);
                    }
                    // Runs even when the subscription query failed, so the caller is still
                    // released.
                    runCallback(callback);
                });
            }
        });
    }

    /**
     * Determines IAP purchase state from Purchase List.
     */
    public static boolean hasActivePurchase(Activity activity) {
        // Checks current in-app purchases, then the subscription count; only a true result is
        // saved, so a stored true is never cleared here.
        List<Purchase> purchases = GoogleBillingUtil.getInstance().queryInAppPurchases(activity);
        boolean result = false;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (isPurchasedInApp(purchase)) {
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            result = GoogleBillingUtil.getInstance().getSubsPurchaseCount(activity) > 0;
        }
        if (result) {
            savePurchaseState(activity, result);
        }
        return result;
    }

    public static void startBillingConnection(Activity activity) {
        GoogleBillingUtil.getInstance().startConnection(activity);
    }

    /**
     * Pairs with initBillingListener: removes the listener registered for the same activity.
     */
    public static void releaseBilling(Activity activity) {
        GoogleBillingUtil.getInstance().removeListener(activity);
    }

    public static void openBillingActivity(Context ctx) {
        if (ctx == null) {
            return;
        }
        ctx.startActivity(new Intent(ctx, BUDSillingActivity.class));
    }

    public static void initBillingListener(Activity activity) {
        GoogleBillingUtil util = GoogleBillingUtil.getInstance();
        // The listener is registered, keyed by the activity, before build is called.
        util.addListener(activity, new BillingListener());
        util.build(activity);
    }

    public static boolean isBillingOk(BillingState result) {
        // A null result counts as failure; only response code 0 counts as OK.
        if (result != null && result.getResponseCode() == 0) {
            return true;
        }
        return false;
    }

    public static void runCallback(AgreementCallback callback) {
        // Null callbacks are skipped; otherwise onAgreed is handed to the AppExecutors main
        // executor instead of running on the calling thread.
        if (callback != null) {
            Executor executor = AppExecutors.getInstance().getMainExecutor();
            executor.execute(callback::onAgreed);
        }
    }

    public static void purchaseProduct(Activity ctx, String productId) {
        GoogleBillingUtil.getInstance().purchaseProduct(ctx, productId);
    }

    /**
     * commit writes synchronously, which the lint suppression allows; both this and isPurchased
     * lock the class, so a read and a write never overlap.
     */
    @SuppressLint("ApplySharedPref")
    public static synchronized void savePurchaseState(Context ctx, boolean paid) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        preferences.edit().putBoolean("com.telvotec.ultra_ds.nds.g.version", paid).commit();
    }

    public static void queryProductDetails(Activity activity, String productId) {
        GoogleBillingUtil.getInstance().queryProductDetails(activity, productId);
    }
}
