/*
 * Keeps a call counter per interval in shared preferences and shows a rating prompt every
 * interval-th call until the rated flag is set. Confirming the prompt can set that flag and then
 * starts the in-app review flow. Flag and counters are written with commit, so they are on disk
 * before the next read.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.ads.resources.StringIds;

public class RateDialogs {

    public static void setRated(Activity activity, boolean rated) {
        saveRatedFlag(activity, rated);
    }

    public static void promptRate(Activity activity) {
        fetchRatePrompt(activity);
    }

    /**
     * name is formatted into the title resource. Back press cannot close the dialog, only OK or
     * later. OK sets the rated flag when markRated is true and then requests a review; later
     * changes nothing, so the counter cycle continues.
     */
    public static void showRateDialog(final Activity activity, String name, final boolean markRated) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(StringIds.rateTitle, name))
                    .setMessage(StringIds.rateMessage)
                    .setPositiveButton(
                            android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (markRated) {
                                        setRated(activity, true);
                                    }
                                    promptRate(activity);
                                }
                            })
                    .setNegativeButton(StringIds.later, null)
                    .setCancelable(false)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void saveRatedFlag(Activity activity, boolean rated) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean("ratecom.telvotec.ultra_ds.nds", rated)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void maybeShowRate(Activity activity, String name, int interval) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean("ratecom.telvotec.ultra_ds.nds", false)) {
            // interval is part of the key, so each interval value keeps its own counter.
            String key = new StringBuilder().append("com.telvotec.ultra_ds.ndstrue").append(interval).toString();
            // The counter starts over at 1 once the dialog has been shown.
            int next = 1;
            int count = preferences.getInt(key, 1);
            // Example with interval 3: the first call reads the default 1 and stores 2, the second
            // stores 3, and the third finds 3, shows the dialog and stores 1. Interval 1 shows it
            // on every call, and for an interval below 1 the counter only grows past it.
            if (count == interval) {
                showRateDialog(activity, name, true);
            } else {
                next = 1 + count;
            }
            // Written on every call, including the one that shows the dialog, which stores the
            // reset value 1.
            preferences.edit()
                    .putInt(
                            new StringBuilder()
                                    .append("com.telvotec.ultra_ds.ndstrue")
                                    .append(interval)
                                    .toString(),
                            next)
                    .commit();
        }
    }

    /**
     * Requests review info and launches the review flow only if that request succeeded. Failures,
     * thrown here or inside either listener, are ignored, so the caller gets no signal. The empty
     * listener discards the launch outcome.
     */
    public static void fetchRatePrompt(final Activity activity) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow()
                    .addOnCompleteListener(
                            task -> {
                                try {
                                    boolean ready = task.isSuccessful();
                                    if (ready) {
                                        manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(launchTask -> {});
                                    }
                                } catch (Exception | Error e) {
                                }
                            });
        } catch (Error | Exception e) {
        }
    }
}
