package com.telvotec.ultra_ds.ds2.ds10;

import app.launcher.DialogUtils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvotec.ultra_ds.ds3.CommonUtils;
import com.telvotec.ultra_ds.nds.R;

/**
 * 落地页: shown instead of the app while the promo is not due; the remote config may unlock
 * the app, then the launcher is opened again and this page closes.
 */
public class UDSLandActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uds_activity_landing);
        DialogUtils.setupToolbar(this, findViewById(R.id.landing_toolbar), false);
        setTitle(R.string.app_name);
        // Called last, after the toolbar and title are set, since it may close this page and open
        // the launcher.
        CommonUtils.checkRemoteConfigAndLaunch(this);
    }
}
