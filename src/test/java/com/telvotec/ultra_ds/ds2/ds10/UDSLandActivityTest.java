package com.telvotec.ultra_ds.ds2.ds10;

import static com.telvotec.ultra_ds.Waits.runAndJoin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.telvotec.ultra_ds.ds2.ds9.MUDSainActivity;
import com.telvotec.ultra_ds.ds3.CommonUtils;
import com.telvotec.ultra_ds.nds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// CommonUtils reads the clock: instrumented, it sees Robolectric's clock, which is before the promo cut-off
@Config(instrumentedPackages = "com.telvotec.ultra_ds.ds3")
public class UDSLandActivityTest {

    @Test
    public void launcherShowsLandingWhilePromoIsNotDue() throws Exception {
        Activity main = Robolectric.buildActivity(MUDSainActivity.class).setup().get();
        // Under Robolectric's clock the promo is not due, so the launcher opens the landing page.
        assertFalse(CommonUtils.isPromoDue(main));
        assertEquals(UDSLandActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the remote unlock cannot be fetched here, so the landing page stays once that fetch has ended
        UDSLandActivity[] landing = new UDSLandActivity[1];
        // Built inside runAndJoin so the unlock fetch started during setup has ended before the
        // page is checked.
        runAndJoin(() -> landing[0] = Robolectric.buildActivity(UDSLandActivity.class).setup().get());
        assertEquals(landing[0].getString(R.string.landing_message),
                ((TextView) landing[0].findViewById(R.id.landing_message)).getText().toString());
        assertFalse(landing[0].isFinishing());
    }
}
