/*
 * Opens the emulator list from the "Me" tab and checks each row. A row says whether its emulator
 * is available; clicking it opens the embedded emulator, starts an installed external app, or asks
 * to fetch a missing one. The package is installed into the shadow package manager before the list
 * screen is built, which makes the second row available. The main looper is idled after clicks
 * because their work is posted.
 */
package com.telvotec.ultra_ds.ds2.ds4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;

import com.telvotec.ultra_ds.ds2.ds8.ds4.MeFragment;
import com.telvotec.ultra_ds.nds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// the emulator list, from the "Me" tab: each emulator available or not, opened or got
@RunWith(RobolectricTestRunner.class)
public class EUDSmulatorSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheEmulatorsAndOpensOrGetsEach() {
        // A plain FragmentActivity hosts MeFragment, and commitNow attaches it synchronously so
        // getView is not null on the next line.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = MeFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(ViewIds.settingsItem).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(EUDSmulatorSettingActivity.class.getName(), opened.getComponent().getClassName());

        PackageInfo ppssppApp = new PackageInfo();
        ppssppApp.packageName = "org.ppsspp.ppsspp";
        // This must happen before the list is built, or the second row would show as not
        // available.
        shadowOf(app.getPackageManager()).installPackage(ppssppApp);
        EUDSmulatorSettingActivity screen = Robolectric.buildActivity(EUDSmulatorSettingActivity.class, opened).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.emulatorSettingList);
        // The list has six rows, and only the first three are checked here.
        assertEquals(6, list.getAdapter().getItemCount());
        // The first row is available even though only one other package is installed.
        assertEquals(app.getString(StringIds.emulatorAvailable, "All-In-One"), row(list, 0).textView.getText().toString());
        assertEquals(app.getString(StringIds.emulatorAvailable, "PPSSPP"), row(list, 1).textView.getText().toString());
        assertEquals(app.getString(StringIds.emulatorNotAvailable, "Mupen64Plus FZ"), row(list, 2).textView.getText().toString());

        row(list, 0).itemView.performClick();
        // The embedded emulator opens MainActivity inside this app, matched by class name.
        assertEquals("com.swordfish.lemuroid.app.mobile.feature.main.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).itemView.performClick();
        Intent ppsspp = shadowOf(screen).getNextStartedActivity();
        // An installed emulator is started through an explicit component in its own package, with
        // this app's package name passed under "est.game".
        assertEquals("org.ppsspp.ppsspp/org.ppsspp.ppsspp.PpssppActivity", ppsspp.getComponent().flattenToString());
        assertEquals(app.getPackageName(), ppsspp.getStringExtra("est.game"));

        // A missing emulator shows a dialog, and its positive button starts an intent whose data
        // is the download page address.
        row(list, 2).itemView.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://www.emulator-downloads.example/n64-emulator/", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * Casts to the adapter's holder to reach textView, and returns null for a position that has
     * not been laid out.
     */
    private static EmulatorSettingAdapter.SettingViewHolder row(RecyclerView list, int position) {
        return (EmulatorSettingAdapter.SettingViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
