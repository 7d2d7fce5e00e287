package app.billing.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Parameters for launching a billing flow.
 */
public class BillingFlowParams {

  // Constants
  static final int PRORATION_MODE_UNKNOWN = 0;

  // private Member variables
  private ArrayList<SkuDetails> skuDetailsList;
  private String accountId;
  private String oldSkuPurchaseToken;
  private boolean vrPurchaseFlow;
  private String obfuscatedProfileId;
  /**
   * Derived in build() from whether the first SKU's zzc() is non-empty. It has no setter.
   */
  private boolean packageNameNotEmpty;
  private String oldSku;
  private int prorationMode;

  /**
   * prorationMode starts at PRORATION_MODE_UNKNOWN (0), which hasAnyParams() treats as unset.
   */
  private BillingFlowParams() {
    this.prorationMode = PRORATION_MODE_UNKNOWN;
  }

  /**
   * Returns a {@link BillingFlowParamsBuilder} to create a {@code BillingFlowParams} object.
   */
  @NonNull
  public static BillingFlowParamsBuilder newBuilder() {
    return new BillingFlowParamsBuilder();
  }

  /**
   * Returns a copy of the list of SKUs to purchase.
   */
  @NonNull
  public final ArrayList<SkuDetails> getSkuDetailsList() {
    // Returns a copy, so callers cannot change the stored list. The SkuDetails objects themselves
    // are shared.
    ArrayList<SkuDetails> skuDetailsListToBeReturned = new ArrayList<>();
    skuDetailsListToBeReturned.addAll(this.skuDetailsList);
    return skuDetailsListToBeReturned;
  }

  /**
   * Returns the account id that is associated with this flow.
   */
  @Nullable
  public final String getAccountId() {
    return this.accountId;
  }

  /**
   * Returns the old SKU.
   */
  @Nullable
  public String getOldSku() {
    return oldSku;
  }

  /**
   * Returns the purchase token of the old SKU.
   */
  @Nullable
  public final String getOldSkuPurchaseToken() {
    return this.oldSkuPurchaseToken;
  }

  /**
   * Returns the proration mode for the new subscription.
   */
  public int getProrationMode() {
    return prorationMode;
  }

  /**
   * Checks to see if this purchase is part of a VR flow.
   */
  public boolean isVrPurchaseFlow() {
    return vrPurchaseFlow;
  }

  /**
   * Returns the obfuscated profile ID.
   */
  @Nullable
  public String getObfuscatedProfileId() {
    return obfuscatedProfileId;
  }

  /**
   * Checks to see if any of our optional parameters are set.
   */
  public final boolean hasAnyParams() {
    return vrPurchaseFlow || accountId != null || oldSkuPurchaseToken != null
      || prorationMode != PRORATION_MODE_UNKNOWN || packageNameNotEmpty;
  }

  /**
   * Builder for configuring and creating a {@code BillingFlowParams} instance.
   */
  public static class BillingFlowParamsBuilder {

    private ArrayList<SkuDetails> skuDetails;
    private boolean vrPurchaseFlow;
    private String accountId;
    private String oldSku;
    private String oldSkuPurchaseToken;
    private String obfuscatedProfileId;
    private int prorationMode;

    private BillingFlowParamsBuilder() {
      prorationMode = BillingFlowParams.PRORATION_MODE_UNKNOWN;
    }

    /**
     * Constructs a new {@link BillingFlowParams} instance.
     *
     * <p>See {@link BillingFlowParams} for more info.
     */
    @NonNull
    public BillingFlowParams build() {
      // Rejects a null list, an empty list and any null element before element 0 is read below.
      if (skuDetails == null || skuDetails.isEmpty()) {
        throw new IllegalArgumentException("SkuDetails must be provided.");
      }
      for (SkuDetails sku : skuDetails) {
        if (sku == null) {
          throw new IllegalArgumentException("SKU cannot be null.");
        }
      }
      // Every SKU must match the first one's getType() and zzc(). With one SKU there is nothing to
      // compare, and setSkuDetails always stores exactly one.
      if (skuDetails.size() > 1) {
        String skuType = skuDetails.get(0).getType();
        for (SkuDetails details : skuDetails) {
          if (!skuType.equals(details.getType())) {
            throw new IllegalArgumentException(
                    "SKUs should have the same type.");
          }
        }
        String packageName = skuDetails.get(0).zzc();
        for (SkuDetails details : skuDetails) {
          if (!packageName.equals(details.zzc())) {
            throw new IllegalArgumentException(
                    "All SKUs must have the same package name.");
          }
        }
      }
      BillingFlowParams params = new BillingFlowParams();
      params.packageNameNotEmpty = !skuDetails.get(0).zzc().isEmpty();
      params.accountId = this.accountId;
      params.oldSkuPurchaseToken = this.oldSkuPurchaseToken;
      params.oldSku = this.oldSku;
      params.obfuscatedProfileId = this.obfuscatedProfileId;
      params.prorationMode = this.prorationMode;
      // Shares the builder's list. A later setSkuDetails call does not change it, because that
      // call assigns a new list instead of editing this one.
      params.skuDetailsList = this.skuDetails;
      params.vrPurchaseFlow = this.vrPurchaseFlow;
      return params;
    }

    /**
     * Specify the {@link SkuDetails} of the item the user wants to buy.
     *
     * @return this {@link BillingFlowParamsBuilder} instance
     */
    @NonNull
    public BillingFlowParamsBuilder setSkuDetails(@NonNull SkuDetails skuDetails) {
      // Replaces any earlier selection with a one-element list.
      ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
      skuDetailsList.add(skuDetails);
      this.skuDetails = skuDetailsList;
      return this;
    }
  }
}
