/*
 * Keeps a call counter per interval in shared preferences and shows a share prompt every
 * interval-th call until the shared flag is set. Confirming the prompt can set that flag and then
 * calls CommonUtils.shareApp. Flag and counters are written with commit, so each is on disk before
 * the next read.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.ads.resources.StringIds;

import com.telvotec.ultra_ds.ds3.CommonUtils;

public class ShareDialogs {

    public static void setShared(Activity activity, boolean shared) {
        saveSharedFlag(activity, shared);
    }

    @SuppressLint("ApplySharedPref")
    public static void saveSharedFlag(Activity activity, boolean shared) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean("sharecom.telvotec.ultra_ds.nds", shared)
                .commit();
    }

    /**
     * Back press cannot close the dialog. OK sets the shared flag when markShared is true, before
     * CommonUtils.shareApp runs; later leaves the flag and counter as they are.
     */
    public static void showShareDialog(final Activity activity, final boolean markShared) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(StringIds.shareTitle)
                    .setMessage(StringIds.shareMessage)
                    .setPositiveButton(
                            android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (markShared) {
                                        setShared(activity, true);
                                    }
                                    CommonUtils.shareApp(activity);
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
    public static void maybeShowShare(Activity activity, int interval) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean("sharecom.telvotec.ultra_ds.nds", false)) {
            // interval is part of the key, so each interval value keeps its own counter.
            String key = new StringBuilder().append("com.telvotec.ultra_ds.ndsshare").append(interval).toString();
            // The counter starts over at 1 once the dialog has been shown.
            int next = 1;
            int count = preferences.getInt(key, 1);
            // Example with interval 2: the first call reads the default 1 and stores 2; the second
            // finds 2, shows the dialog and stores 1, so the prompt appears every second call. For
            // an interval below 1 the counter only grows past it.
            if (count == interval) {
                showShareDialog(activity, true);
            } else {
                next = 1 + count;
            }
            // Written on every call, so the reset to 1 after showing is saved too.
            preferences.edit()
                    .putInt(
                            new StringBuilder()
                                    .append("com.telvotec.ultra_ds.ndsshare")
                                    .append(interval)
                                    .toString(),
                            next)
                    .commit();
        }
    }
}
