/*
 * Static helpers that show alerts, toasts and loading popups, gate game launches behind a purchase
 * check, and run the agreement and rewarded-video prompts. Most dialog and toast builders run
 * inside a try that catches both Exception and Error. A failure there is logged or dropped, so
 * callers get no throw from them. Agreement state is a boolean in default shared preferences,
 * written with commit so it is on disk before the callback runs.
 */
package app.launcher;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.db.entity.Game;
import app.ads.AdCallback;
import app.ads.AdManager;
import app.billing.BillingHelper;
import com.telvotec.ultra_ds.ds3.CommonUtils;

public class DialogUtils {

    /**
     * Shows a titled alert with message text, a positive button whose label is the string resource
     * positiveText, and a cancel button. Cancel has a null listener, so it only dismisses. Any
     * failure while building or showing is logged and no dialog appears.
     */
    public static void showConfirmDialog(
            final Context context, int positiveText, String message, DialogInterface.OnClickListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, listener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        } catch (Exception | Error e) {
            Timber.e("showAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * All three checks must hold to block the launch. Example: not purchased, console in
     * GROUP_CONSOLE_LIST and id absent from GAME_DATABASE_ID_LIST gives the purchase prompt; if
     * any one fails, GameLauncher.openGame runs at once.
     */
    public static void openIfAllowed(final Activity activity, final Game game) {
        // Games on premium consoles need a purchase unless they are listed as free.
        if (!BillingHelper.isPurchased(activity)
                && GameLauncher.GROUP_CONSOLE_LIST.contains(game.getConsole())
                && !GameLauncher.GAME_DATABASE_ID_LIST.contains(game.getUuuId())) {
            showConfirmDialog(activity, StringIds.purchase, activity.getString(StringIds.purchaseRequiredMessage), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BillingHelper.openBillingActivity(activity);
                }
            });
            // Without this return the game would also open while the purchase prompt is showing.
            return;
        }
        GameLauncher.openGame(activity, game);
    }

    /**
     * Scales by the display density, e.g. 16 dp at a density of 2.0 gives 32.0 px; the float
     * result is not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static void showToast(final Context context, final int textRes) {
        // The toast goes to the executor from getMainExecutor instead of being shown on the
        // calling thread, so this call returns before it appears; any failure is dropped silently.
        AppExecutors.getInstance()
                .getMainExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
                                } catch (Exception | Error e) {
                                }
                            }
                        });
    }

    /**
     * Leaves every chip clickable except the checked one, so tapping the current selection does
     * nothing; if the checked id finds no child chip, clickability is left unchanged.
     */
    public static void updateChipClickable(ChipGroup group) {
        int checkedId = group.getCheckedChipId();
        Chip checked = group.findViewById(checkedId);
        if (checked != null) {
            int index = 0;
            // All children are reset first so a chip left unclickable by an earlier call becomes
            // clickable again once it is no longer checked.
            while (index < group.getChildCount()) {
                group.getChildAt(index).setClickable(true);
                index++;
            }
            // The checked chip cannot be clicked again.
            checked.setClickable(false);
        }
    }

    /**
     * Calls onAgreed at once when the flag is already stored or the dialog cannot be built;
     * otherwise onAgreed waits for the agree button. Disagree stores nothing and never calls back,
     * so the dialog returns on the next call.
     */
    @SuppressLint("ApplySharedPref")
    public static void showAgreementDialog(final Context context, final AgreementCallback callback) {
        try {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (!preferences.getBoolean("com.telvotec.ultra_ds.ndsagreem", false)) {
                new AlertDialog.Builder(context)
                        .setTitle(StringIds.agreementTitle)
                        .setMessage(StringIds.agreementMessage)
                        .setPositiveButton(
                                StringIds.agree, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // commit writes synchronously, so the flag is persisted
                                        // before onAgreed runs.
                                        preferences.edit().putBoolean("com.telvotec.ultra_ds.ndsagreem", true).commit();
                                        callback.onAgreed();
                                    }
                                })
                        .setNegativeButton(StringIds.disagree, null)
                        .create()
                        .show();
                return;
            }
        } catch (Exception | Error e) {
            Timber.e("showAgreementDialog Error %s", e.getMessage());
        }
        // Reached when agreement was already stored and also when showing the dialog threw, so a
        // display failure does not block the caller.
        callback.onAgreed();
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean showHomeAsUp) {
        activity.setSupportActionBar(toolbar);
        if (showHomeAsUp && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Same dialog as showConfirmDialog, but the message is a string resource id rather than text.
     */
    public static void showAlertDialog(Context context, int positiveText, int message, DialogInterface.OnClickListener listener) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, listener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        } catch (Exception | Error e) {
            Timber.e("showAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * The listener runs only for OK; the cancel button added by showAlertDialog just dismisses.
     */
    public static void showOkDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        showAlertDialog(context, android.R.string.ok, message, listener);
    }

    /**
     * alternate picks one of two message resources. OK tries to open the system Wi-Fi settings and
     * ignores a failure to start it, such as no activity handling the intent.
     */
    public static void showWifiDialog(final Context context, boolean alternate) {
        showOkDialog(context, alternate ? StringIds.wifiMessageAlternate : StringIds.wifiMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception | Error e) {
                }
            }
        });
    }

    public static BasePopupView showLoading(Context context, boolean cancelable) {
        return createLoadingPopup(context, cancelable, StringIds.loading);
    }

    /**
     * cancelable sets both back-press and outside-touch dismissal. bindLayout applies the app
     * layout before show, so the first display uses it. Returns null on any failure, so callers
     * must check before dismissing.
     */
    public static BasePopupView createLoadingPopup(Context context, boolean cancelable, @StringRes int titleRes) {
        try {
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnBackPressed(cancelable);
            builder.dismissOnTouchOutside(cancelable);
            LoadingPopupView popup = builder.asLoading(context.getString(titleRes));
            popup.bindLayout(LayoutIds.loadingPopup);
            popup.show();
            return popup;
        } catch (Exception | Error e) {
            return null;
        }
    }

    /**
     * One-button tip dialog for message text; failures are logged, not thrown.
     */
    public static void showTipDialog(Context context, String message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(StringIds.tipTitle)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        } catch (Exception | Error e) {
            Timber.e("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Same as showTipDialog, but the message is a string resource id.
     */
    public static void showTipDialogById(Context context, int message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(StringIds.tipTitle)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show();
        } catch (Exception | Error e) {
            Timber.e("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Unlike showToast, this shows the toast on the calling thread; errors are swallowed.
     */
    public static void showLongToast(Context context, @StringRes int textRes) {
        try {
            Toast.makeText(context, textRes, Toast.LENGTH_LONG).show();
        } catch (Exception | Error e) {
        }
    }

    /**
     * Reports onAdClosed(false) when activity is null, when CommonUtils.isPromoDue returns true,
     * or when the dialog cannot be built. Watch video hands the callback to
     * AdManager.showRewardedAd; upgrade opens the billing screen without calling the callback.
     */
    public static void showWatchVideoDialog(final Activity activity, final AdCallback callback, boolean alternate) {
        if (activity != null && !CommonUtils.isPromoDue(activity)) {
            try {
                new AlertDialog.Builder(activity)
                        .setMessage(alternate ? StringIds.watchVideoMessageAlternate : StringIds.watchVideoMessage)
                        .setNegativeButton(
                                StringIds.upgrade, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        BillingHelper.openBillingActivity(activity);
                                    }
                                })
                        .setPositiveButton(
                                StringIds.watchVideo, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AdManager.getInstance().showRewardedAd(activity, callback);
                                    }
                                })
                        .create()
                        .show();
            } catch (Exception | Error e) {
                callback.onAdClosed(false);
                Timber.e("showWatchVideoDialog Error %s", e.getMessage());
            }
        } else {
            callback.onAdClosed(false);
        }
    }
}
