/*
 * Static helpers for HTTP reads, remote checks that decide whether to open MUDSainActivity, link
 * and share intents, keyboard control, view ids and a stored first-run flag. httpGet and
 * readStreamToString return null instead of throwing, and callers treat null or empty as no data.
 * isPromoDue, resetFirstRunFlag and shouldShowLanding all read or write one boolean in default
 * SharedPreferences; once it is false, isPromoDue returns true from then on. Network work runs on
 * threads from AppExecutors, and dialogs are posted back through its main executor.
 */
package com.telvotec.ultra_ds.ds3;

import app.ads.resources.StringIds;
import app.launcher.AppExecutors;
import app.launcher.AppFlags;
import app.launcher.DialogUtils;
import app.billing.BillingHelper;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ShareCompat;
import androidx.preference.PreferenceManager;

import com.telvotec.ultra_ds.ds2.ds9.MUDSainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class CommonUtils {

    /**
     * Holds the next id nextUniqueId returns; it starts at 1 and stays within 1 to 0x00ffffff.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * False for a null context, no active network or any exception; true only when the active
     * network reports itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager manager;
            try {
                manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    return info.isAvailable();
                }
            } catch (Exception | Error ex) {
            }
        }
        return false;
    }

    /**
     * Copies 1024-byte chunks until read returns -1, then decodes with the platform default
     * charset. Any failure, including a null stream, gives null. The stream is not closed here;
     * httpGet closes it.
     */
    public static String readStreamToString(InputStream stream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            int read;
            while ((read = (stream.read(buffer))) != -1) {
                bos.write(buffer, 0, read);
            }
            return new String(bos.toByteArray());
        } catch (Exception | Error ignored) {
        }
        return null;
    }

    /**
     * Skipped for purchased users. If httpGet returns null, contains throws and the catch leaves
     * AppFlags.storeUnavailable unchanged.
     */
    public static void checkPlayStoreAvailability(final Activity activity) {
        if (BillingHelper.isPurchased(activity)) {
            return;
        }
        AppExecutors.runOnNewThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String webContent = CommonUtils.httpGet("https://play.google.com/store/apps/details?id=com.telvotec.ultra_ds.nds");
                    // An error page means the store listing is unavailable
                    if (AppFlags.storeUnavailable = webContent.contains("error-section")) {
                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showOkDialog(activity, StringIds.storeUnavailableMessage, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openLink(activity, "https://app-portal.example");
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception | Error ignored) {
                    ignored.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts MUDSainActivity when isPromoDue is already true, with no network call, or when the
     * remote state allows it. Otherwise the current screen stays.
     */
    public static void checkRemoteConfigAndLaunch(final Activity activity) {

        AppExecutors.runOnNewThread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                try {

                    boolean launchMain = false;
                    if (CommonUtils.isPromoDue(activity)) {
                        Timber.d("openEmu Case 1 check Show All Game ");
                        launchMain = true;
                    } else {
                        String currentState = CommonUtils.httpGet("https://config-host.example/cfg/n/s");
                        if (!TextUtils.isEmpty(currentState)) {
                            JSONObject stateObj = new JSONObject(currentState);
                            // a_v above 5700 or a_o equal to 1 clears the stored flag and
                            // launches, e.g. a_v 5701 launches while a_v 5700 with a_o 0 stays. A
                            // missing key throws and is caught, so nothing launches.
                            if (5700 < stateObj.getInt("a_v")) {
                                Timber.d("openEmu Case 2 check Show All Game ");
                                resetFirstRunFlag(activity);
                                launchMain = true;
                            } else {
                                if (stateObj.getInt("a_o") == 1) {
                                    Timber.d("openEmu Case 3 check Show All Game ");
                                    resetFirstRunFlag(activity);
                                    launchMain = true;
                                } else {
                                    Timber.d("openEmu Case 4 check Show All Game ");
                                }
                            }
                        } else {
                            Timber.d("openEmu Case 5 check Show All Game ");
                        }
                    }
                    if (launchMain) {
                        activity.startActivity(new Intent(activity, MUDSainActivity.class));
                        activity.finish();
                    }

                } catch (Exception | Error ignored) {
                    ignored.printStackTrace();
                }
            }
        });
    }

    /**
     * Compare-and-set loop that retries when another thread changed the counter in between. It
     * returns the value before the step, e.g. 0x00ffffff is returned and 1 stored.
     */
    public static int nextUniqueId() {
        for (; ; ) {
            int current = idCounter.get();
            int updated = current + 1;
            if (updated > 0x00ffffff) {
                updated = 1;
            }
            if (idCounter.compareAndSet(current, updated)) {
                return current;
            }
        }
    }

    /**
     * Blocking GET with a 3-second connect timeout and no read timeout. Only status 200 returns
     * the body; other codes and any exception, including a call from the main thread, give null.
     * The connection is disconnected in every case.
     */
    public static String httpGet(String address) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(address);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    return readStreamToString(in);
                }
            }
        } catch (Exception | Error ignored) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Splits entries that contain commas, after turning ", " into ",", and merges everything into
     * a set, so ["b, a", "a"] gives ["a", "b"]. A null element throws.
     */
    public static List<String> dedupeSortedList(List<String> list) {
        Set<String> deduped = new HashSet<>();
        for (String obj : list) {
            if (obj.contains(",")) {
                deduped.addAll(
                        Arrays.asList(obj.replace(", ", ",").split(",")));

            } else {
                deduped.add(obj);
            }
        }
        List<String> sortedList = new ArrayList<>(deduped);
        Collections.sort(sortedList);
        return sortedList;
    }

    public static void openUrl(final Activity activity, String link) {
        // Store links go to the store app package first; if that start throws, the same link is
        // opened without a package so any viewer can take it.
        if (link.contains("play.google.com")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage("com.android.vending");
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                // If Play Store is not installed, open URL in the browser
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                try {
                    activity.startActivity(intent);
                } catch (Exception ex) {
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try {
                activity.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The callback runs on a Handler for the calling thread's looper. A result saying the keyboard
     * is still shown makes it call toggleKeyboard.
     */
    public static void hideKeyboard(final Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0,
                new ResultReceiver(new Handler()) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN ||
                                resultCode == InputMethodManager.RESULT_SHOWN) {
                            CommonUtils.toggleKeyboard(activity);
                        }
                    }
                });
    }

    /**
     * Both null gives true, one null gives false, and otherwise the comparison ignores case.
     */
    public static boolean equalsIgnoreCaseNullSafe(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }

    /**
     * Opens any link with ACTION_VIEW, with no special case for the store, and swallows failures.
     */
    public static void openLink(Activity activity, String link) {
        try {
            Uri page = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, page);
            activity.startActivity(intent);
        } catch (Exception | Error ignored) {
        }
    }

    /**
     * True when a purchase exists or isPromoDue is false.
     */
    public static boolean shouldShowLanding(Context context) {
        return BillingHelper.isPurchased(context) ||
                !CommonUtils.isPromoDue(context);
    }

    @SuppressLint("ApplySharedPref")
    public static void resetFirstRunFlag(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("pref_com.telvotec.ultra_ds.nds", false).commit();
    }

    /**
     * Uses View.generateViewId on API 17 and up; older versions, or a throwing call, fall back to
     * nextUniqueId. The two sources do not share a counter.
     */
    public static void ensureViewId(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                view.setId(View.generateViewId());
                return;
            } catch (Exception ex) {
            }
        }
        view.setId(nextUniqueId());
    }

    public static void shareText(Activity activity, String title, String message) {
        try {
            Intent chooser = ShareCompat.IntentBuilder.from(activity)
                    .setType("text/plain")
                    .setSubject(title)
                    .setText(message)
                    .createChooserIntent();
            // The chooser starts only when an activity resolves it.
            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(chooser);
            }
        } catch (Exception | Error ignored) {
        }
    }

    public static void shareApp(Activity activity) {
        // The link passed into the shareMessage format depends on AppFlags.storeUnavailable.
        shareText(activity,
                activity.getString(StringIds.shareSubject),
                activity.getString(StringIds.shareMessage, AppFlags.storeUnavailable ? "https://app-portal.example" : "https://play.google.com/store/apps/details?id=com.telvotec.ultra_ds.nds"));
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_FORCED with toggle shows a hidden keyboard and hides a shown one.
        imm.toggleSoftInput(imm.SHOW_FORCED, 0);
    }

    @SuppressLint("ApplySharedPref")
    public static boolean isPromoDue(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false only while the flag is set and the cutoff time has not passed
        if (preferences.getBoolean("pref_com.telvotec.ultra_ds.nds", true)) {
            // Once cleared, the flag makes later calls skip the clock check, so turning the device
            // clock back does not give false again.
            if (System.currentTimeMillis() > 1623258061000L) {
                preferences.edit().putBoolean("pref_com.telvotec.ultra_ds.nds", false)
                        .commit();
            } else {
                return false;
            }
        }
        return true;
    }
}
