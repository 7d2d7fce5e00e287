/*
 * Base listener that BillingHelper.initBillingListener hands to GoogleBillingUtil; every hook does
 * nothing by default, so subclasses override only the events they need.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.telvotec.ultra_ds.ds3.ds1.GoogleBillingUtil;

import java.util.List;

public class BillingListener {

    public String tag = null;

    public BillingListener() {
    }

    public void onConnectionChanged(boolean isConnected) {

    }

    public void onSetupFinished(boolean isSuccess) {

    }

    public void onDisconnected() {

    }

    public void onProductStateChanged(@NonNull String productId, boolean isPurchased) {

    }

    public void onTagChanged(@NonNull GoogleBillingUtil.GoogleBillingListenerTag googleBillingListenerTag, boolean success) {

    }

    /**
     * The default returns true for every purchase, whatever isVerificationSuccess says.
     */
    public boolean onPurchaseVerified(@NonNull Purchase purchase, boolean isVerificationSuccess) {
        return true;
    }

    public void onTagResult(@NonNull GoogleBillingUtil.GoogleBillingListenerTag tag, int resultCode, boolean success) {

    }

    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> skuDetailsList, boolean success) {

    }

    /**
     * The default returns false for every product and purchase.
     */
    public boolean onPurchaseChecked(@NonNull String productId, @NonNull Purchase purchase, boolean isPurchased) {

        return false;
    }
}
