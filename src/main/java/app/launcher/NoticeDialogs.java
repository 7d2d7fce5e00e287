/*
 * Fetches a remote JSON notice on a background thread and shows it in a dialog on the UI thread if
 * it passes the filter, has not expired and has not been acknowledged. The notice id is also a
 * boolean preference key. Tapping OK opens the notice url and sets that key, so the same notice
 * stops appearing. Any network or parse failure ends the attempt with only a printed stack trace.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.telvotec.ultra_ds.ds3.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDialogs {

    public static void showNotice(Activity activity, String noticeId, String title, String message, String url, SharedPreferences preferences) {
        showNoticeDialog(activity, noticeId, title, message, url, preferences);
    }

    /**
     * Network access and parsing stay off the UI thread; each call starts a fresh thread, so
     * repeated calls can show an unacknowledged notice again.
     */
    public static void fetchNotice(final Activity activity) {
        new Thread(
                new Runnable() {
                    @Override
                    @SuppressLint("ApplySharedPref")
                    public void run() {
                        try {
                            String response = CommonUtils.httpGet("https://config.example/cfg/n/a");
                            final JSONObject notice = new JSONObject(response);
                            // getString throws when a field is missing; that lands in the catch
                            // below and nothing is shown.
                            String excluded = notice.getString("no");
                            final String url = notice.getString("url");
                            // Notices that name this app in "no" or "url" are not shown.
                            if ((TextUtils.isEmpty(excluded) || !excluded.contains("org.sample.player"))
                                    && (TextUtils.isEmpty(url) || !url.contains("org.sample.player"))) {
                                final String noticeId = notice.getString("id");
                                // end is compared with System.currentTimeMillis, so it is in epoch
                                // milliseconds; a notice whose end is at or before now is skipped.
                                long endTime = notice.getLong("end");
                                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                                if (endTime > System.currentTimeMillis() && !preferences.getBoolean(noticeId, false)) {
                                    // The dialog must be built on the UI thread, so showing is
                                    // posted there; title and msg are read inside, and a missing
                                    // one is only printed.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                showNotice(activity, noticeId, notice.getString("title"), notice.getString("msg"), url, preferences);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception | Error e) {
                            e.printStackTrace();
                        }
                    }
                })
                .start();
    }

    /**
     * There is no cancel button, but the dialog stays cancelable, so closing it with back leaves
     * the id unset and the notice can return on a later fetch.
     */
    public static void showNoticeDialog(
            final Activity activity, final String noticeId, String title, String message, final String url, final SharedPreferences preferences) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                            android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                @SuppressLint("ApplySharedPref")
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonUtils.openUrl(activity, url);
                                    dialog.dismiss();
                                    // Remember the notice so it is shown only once.
                                    preferences.edit().putBoolean(noticeId, true).commit();
                                }
                            })
                    .show();
        } catch (Exception | Error e) {
        }
    }
}
