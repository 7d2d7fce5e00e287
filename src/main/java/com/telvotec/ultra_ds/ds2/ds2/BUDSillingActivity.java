/*
 * Lets the user buy one of three subscriptions or a single in-app product, and shows a purchased
 * view once a purchase exists. onCreate inflates the binding and starts the billing listener, and
 * onDestroy releases it. Each onResume asks BillingHelper to check purchases asynchronously and
 * rebuilds the UI in its callback. The three subscription buttons go through queryProductDetails,
 * while the one-off purchase button calls purchaseProduct directly.
 */
package com.telvotec.ultra_ds.ds2.ds2;

import app.ads.resources.LayoutIds;
import app.emulator.common.MenuIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.launcher.AgreementCallback;
import app.launcher.DialogUtils;
import app.billing.BillingHelper;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.telvotec.ultra_ds.databinding.AbcNdsActivityBillingBinding;

public class BUDSillingActivity extends AppCompatActivity {

	// Shows the purchased state, or wires the purchase buttons when nothing is bought yet
	public final void updateBillingUi() {
		if (BillingHelper.isPurchased(this)) {
			this.binding.purchasedView.setVisibility(View.VISIBLE);
			this.binding.containerLayout.setVisibility(View.GONE);
		} else {
			this.binding.purchasedView.setVisibility(View.GONE);
			this.binding.containerLayout.setVisibility(View.VISIBLE);
			// Listeners are attached again on every call, but setOnClickListener replaces the
			// previous listener, so repeated resumes never stack handlers.
			this.binding.buttonQuarter.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Each subscription button passes its own product id. Changing an id here must
					// match the ids known to the billing backend.
					BillingHelper.queryProductDetails(BUDSillingActivity.this, "uds_subs_quarter_uds");
				}
			});
			this.binding.buttonWeek.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BillingHelper.queryProductDetails(BUDSillingActivity.this, "uds_subs_week_uds");
				}
			});
			this.binding.buttonYear.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BillingHelper.queryProductDetails(BUDSillingActivity.this, "uds_subs_year_uds");
				}
			});
			this.binding.buttonPurchase.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Unlike the subscription buttons, this goes straight to purchaseProduct
					// without querying product details first.
					BillingHelper.purchaseProduct(BUDSillingActivity.this, "uds_inapp_uds");
				}
			});
		}
	}

	/**
	 * Assigned in onCreate. updateBillingUi reads it, so that method must not run before onCreate.
	 */
	public AbcNdsActivityBillingBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, LayoutIds.activityBilling);
		DialogUtils.setupToolbar(this, findViewById(ViewIds.toolbar), true);
		// Paired with releaseBilling in onDestroy, so the listener lives exactly as long as the
		// activity.
		BillingHelper.initBillingListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuIds.menuBilling, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BillingHelper.releaseBilling(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the id reported by the toolbar's home button, and here it simply
		// closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else if (item.getItemId() == ViewIds.menuTip) {
			DialogUtils.showTipDialogById(this, StringIds.billingTip);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The purchase check runs on every resume, so the views are set by code only after its
		// callback fires. Until then, both views keep whatever visibility the layout gives them.
		BillingHelper.checkPurchasesAsync(this, new AgreementCallback() {
			@Override
			public void onAgreed() {
				updateBillingUi();
			}
		});
	}
}
