/*
 * Declares the abstract billing client API and a builder that validates its settings and creates a
 * BillingClientImpl. The package-level static helpers reach into that implementation by casting,
 * so they only work on clients that are BillingClientImpl instances.
 */
package app.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzd;

import java.util.List;

/**
 * Main class for client-side In-app Billing interactions.
 */
public abstract class BillingClient {

  @UiThread
  public abstract void startConnection(@NonNull final BillingClientStateListener listener);

  public abstract void querySkuDetailsAsync(
          @NonNull final SkuDetailsParams params,
          @NonNull final SkuDetailsResponseListener listener
  );

  @NonNull
  @UiThread
  public abstract BillingState launchBillingFlow(
          @NonNull final Activity activity,
          @NonNull final BillingFlowParams params
  );

  @NonNull
  public abstract Purchase.PurchasesResult queryPurchases(@NonNull final String skuType);

  public abstract void queryPurchaseHistoryAsync(
          @NonNull final String skuType,
          @NonNull final PurchaseHistoryResponseListener listener
  );

  public abstract void consumeAsync(@NonNull final ConsumeParams params,
                                    @NonNull final ConsumeResponseListener listener);

  public abstract void acknowledgePurchase(
          @NonNull final AcknowledgeParams params,
          @NonNull final AcknowledgePurchaseResponseListener listener
  );

  @UiThread
  public abstract boolean isReady();

  abstract SkuDetailsResult querySkuDetails(String skuType, List<String> skuList, String skuPackageName);

  /**
   * Casts to BillingClientImpl and reads its service field; a client of any other subclass makes
   * the cast throw ClassCastException.
   */
  static zzd getService(BillingClient billingClient) {
    return ((BillingClientImpl) billingClient).service;
  }

  static Context getContext(BillingClient billingClient) {
    return ((BillingClientImpl) billingClient).context;
  }

  /**
   * Builds a fresh Bundle on every call holding only the library version under the
   * playBillingLibraryVersion key, so callers may add entries without affecting each other.
   */
  static Bundle getExtraParams(BillingClient billingClient) {
    Bundle extraParams = new Bundle();
    extraParams.putString("playBillingLibraryVersion", BillingClientImpl.VERSION);
    return extraParams;
  }

  /**
   * Delegates to BillingClientImpl.postToMainThread, with the same cast rule as getService.
   */
  static void postRunnable(BillingClient billingClient, Runnable runnable) {
    BillingClientImpl.postToMainThread((BillingClientImpl) billingClient, runnable);
  }

  @NonNull
  @UiThread
  public static BillingClientBuilder newBuilder(@NonNull final Context context) {
    return new BillingClientBuilder(context);
  }


  /**
   * Builder to configure and create a BillingClient instance.
   */
  public static final class BillingClientBuilder {

    private final Context context;
    /**
     * Stays false until enablePendingPurchases() is called; build() refuses to create a client
     * while it is false.
     */
    private boolean enablePendingPurchases;
    private PurchasesUpdatedListener listener;

    /**
     * The context is stored as given; a null context is only rejected later, by build().
     */
    private BillingClientBuilder(Context context) {
      this.context = context;
    }

    @NonNull
    @UiThread
    public BillingClientBuilder enablePendingPurchases() {
      this.enablePendingPurchases = true;
      return this;
    }

    @NonNull
    @UiThread
    public BillingClientBuilder setListener(@NonNull final PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Checks run in a fixed order: context, then listener, then the pending-purchases flag, so
     * only the first missing setting is reported. For example, a builder with a context and
     * listener but no enablePendingPurchases() call fails on the third check.
     */
    @NonNull
    @UiThread
    public BillingClient build() {
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      } else if (listener == null) {
        throw new IllegalArgumentException(
          "Please provide a valid listener for purchases updates.");
      } else if (!enablePendingPurchases) {
        throw new IllegalArgumentException(
          "Support for pending purchases must be enabled. Enable this by calling " +
            "'enablePendingPurchases()' on BillingClientBuilder.");
      } else {
        return new BillingClientImpl(
          null,
          true,
          context,
          listener
        );
      }
    }
  }
}
