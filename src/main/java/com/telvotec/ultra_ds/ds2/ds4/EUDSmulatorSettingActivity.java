/*
 * Shows a list of emulator settings in a RecyclerView below the layout's toolbar, with a fixed
 * title. The adapter is built once in onCreate and rebinds all rows on every resume. The toolbar's
 * home item closes the screen.
 */
package com.telvotec.ultra_ds.ds2.ds4;

import app.launcher.DialogUtils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvotec.ultra_ds.nds.R;

public class EUDSmulatorSettingActivity extends AppCompatActivity {

    public EmulatorSettingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uds_activity_emulator_setting);
        DialogUtils.setupToolbar(this, findViewById(R.id.toolbar), true);
        setTitle(R.string.emulator_setting_title);

        adapter = new EmulatorSettingAdapter(this);
        ((RecyclerView) findViewById(R.id.emulatorSettingList)).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An emulator may have been installed while away
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button arrives as android.R.id.home and is consumed here. Every other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
