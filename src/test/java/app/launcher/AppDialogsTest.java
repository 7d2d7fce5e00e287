/*
 * Checks how often the share, rate and notice dialogs appear, calling each helper on a plain
 * activity and counting shown dialogs through ShadowDialog. The share and rate helpers are called
 * repeatedly with an open count; a test first shows that nothing appears before that count is
 * reached, that exactly one dialog appears when it is reached, and that no second dialog appears
 * after the positive button has been pressed. The notice test covers both the fetch with no
 * network and a notice shown directly.
 */
package app.launcher;

import static com.telvotec.ultra_ds.Waits.runAndJoin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity.
     */
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sharePromptOnFifthOpenOnlyUntilShared() throws Exception {
        // the system's chooser, which a device has
        ComponentName chooserActivity = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity with a chooser filter makes ACTION_CHOOSER resolve in the shadow
        // package manager, as it would on a device.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooserActivity, filter);

        // Calls one to four show nothing, with the threshold set to 5.
        for (int i = 1; i < 5; i++) {
            ShareDialogs.maybeShowShare(activity, 5);
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // The fifth call reaches the threshold and shows the share dialog.
        ShareDialogs.maybeShowShare(activity, 5);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting records a chooser start on the activity rather than running it, so the intent
        // can be checked here.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped inside the chooser as EXTRA_INTENT, and its text carries the
        // app's store link.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.telvotec.ultra_ds.nds"));

        // Ten more calls after sharing add no dialog; getShownDialogs still counts only the one
        // shown earlier in this test.
        for (int i = 0; i < 10; i++) {
            ShareDialogs.maybeShowShare(activity, 5);
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratePromptOnSecondOpenOnlyUntilRated() {
        // With a threshold of 2, the first call shows nothing and the second shows the prompt.
        RateDialogs.maybeShowRate(activity, "GBA", 2);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        RateDialogs.maybeShowRate(activity, "GBA", 2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // OK asks Play for its review flow; with no Play Store that fails quietly
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After OK, further calls show no dialog.
        for (int i = 0; i < 4; i++) {
            RateDialogs.maybeShowRate(activity, "GBA", 2);
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noticeWithoutNetworkStaysAwayAndOkMarksItSeen() throws Exception {
        // The fetch runs on its own thread and runAndJoin waits for it; with no network in the
        // test, no dialog comes of it.
        runAndJoin(() -> NoticeDialogs.fetchNotice(activity));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Shown directly, with the notice id, title, text, link and the preferences where the id
        // is recorded.
        NoticeDialogs.showNotice(activity, "notice-7", "News", "Read this", "https://app-portal.example/news",
                PreferenceManager.getDefaultSharedPreferences(activity));
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://app-portal.example/news", shadowOf(activity).getNextStartedActivity().getDataString());
        // OK opened the link and saved the notice id as true, which marks the notice as seen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notice-7", false));
    }
}
