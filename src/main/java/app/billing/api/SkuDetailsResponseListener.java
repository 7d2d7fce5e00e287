/*
 * Callback receiving a billing state and a SKU details list, which may be null, for example on
 * disconnection.
 */
package app.billing.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener{
    void onSkuDetailsResponse(
            @NonNull BillingState billingState,
            @Nullable List<SkuDetails> skuDetailsList
    );
}
