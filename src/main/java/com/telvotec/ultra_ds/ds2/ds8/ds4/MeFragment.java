/*
 * Builds a profile screen of tappable rows. One shared click listener switches on the tapped
 * view's id to open settings behind a watch-video dialog, share the app, open favorites, start
 * billing, or show an about dialog. bindViews wires the rows after inflation and keeps the
 * purchase-related views in fields. refreshStatus reads the purchase flag on every resume and uses
 * it to toggle those views and the status text. bindViews must run before refreshStatus, because
 * refreshStatus dereferences the fields that bindViews sets.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds4;

import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.launcher.DialogUtils;
import app.ads.AdCallback;
import app.billing.BillingHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.telvotec.ultra_ds.ds2.ds4.EUDSmulatorSettingActivity;
import com.telvotec.ultra_ds.ds2.ds5.FUDSavoriteActivity;
import com.telvotec.ultra_ds.ds3.CommonUtils;

public class MeFragment extends Fragment {

    /**
     * Set by bindViews; hidden once a purchase is recorded and shown otherwise.
     */
    public View enableButton;
    public View enabledStatus;

    public AppCompatTextView statusText;

    /**
     * A single listener is shared by all five rows; a click from any view whose id matches no
     * branch does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == ViewIds.settingsItem) {
                // Settings opens only from the dialog's close callback, and it starts whatever
                // value ok carries.
                DialogUtils.showWatchVideoDialog(getActivity(), new AdCallback() {
                    @Override
                    public void onAdClosed(boolean ok) {

                        v.getContext().startActivity(new Intent(v.getContext(), EUDSmulatorSettingActivity.class));
                    }
                }, true);
            } else if (viewId == ViewIds.shareItem) {
                CommonUtils.shareApp(getActivity());
            } else if (viewId == ViewIds.favoritesItem) {
                // 收藏
                startActivity(new Intent(v.getContext(), FUDSavoriteActivity.class));
            } else if (viewId == ViewIds.enableItem) {
                // do enable
                BillingHelper.openBillingActivity(v.getContext());
            } else if (viewId == ViewIds.aboutItem) {
                // About
                new AlertDialog.Builder(v.getContext())
                        .setTitle(StringIds.aboutTitle)
                        .setMessage(StringIds.aboutMessage)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show();
            }
        }
    };

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentMe, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatus();
    }

    /**
     * Called from onCreateView on each new view. The enable row is kept in a field as well as
     * given the listener, so refreshStatus can toggle it later.
     */
    public final void bindViews(View view) {
        view.findViewById(ViewIds.settingsItem).setOnClickListener(clickListener);
        view.findViewById(ViewIds.shareItem).setOnClickListener(clickListener);
        view.findViewById(ViewIds.favoritesItem).setOnClickListener(clickListener);
        view.findViewById(ViewIds.aboutItem).setOnClickListener(clickListener);

        ((AppCompatTextView) view.findViewById(ViewIds.versionText)).setText("5.7.0");

        enableButton = view.findViewById(ViewIds.enableItem);
        enableButton.setOnClickListener(clickListener);
        enabledStatus = view.findViewById(ViewIds.enabledStatus);
        statusText = view.findViewById(ViewIds.statusText);
    }

    /**
     * Runs from onResume, so returning from the billing screen shows the new state. The enable
     * button and the enabled badge always have opposite visibility.
     */
    public final void refreshStatus() {
        boolean purchased = BillingHelper.isPurchased(getContext());
        enableButton.setVisibility(purchased ? View.GONE : View.VISIBLE);
        enabledStatus.setVisibility(purchased ? View.VISIBLE : View.GONE);

        statusText.setText(purchased
                ? StringIds.statusEnabled
                : StringIds.statusDisabled);
    }
}
