/*
 * Decides whether the external app needed for a console name is installed, builds the Intent that
 * starts it, and, when it is missing, shows a dialog pointing to where to get it. Platform names
 * are matched case-insensitively. isEmulatorAvailable and createLaunchIntent each carry their own
 * package ids but share isPackageInstalled, so a package rule changed in one must be mirrored in
 * the other. openStorePage posts a ShowDialogRunnable to the UI thread, whose confirm button opens
 * the chosen link.
 */
package app.launcher;

import app.billing.BillingHelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class EmulatorLauncher {

    /**
     * Asks the package manager for the package. An empty or null name returns false before any
     * lookup. A package that is not installed makes the lookup throw, which is caught here and
     * also yields false. The DS package id must additionally pass isNotPlugin, so a plugin app
     * with that id counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info!=null) {
                if ("com.dsemu.drastic".equalsIgnoreCase(packageName)) return isNotPlugin(context, info);
                else return true;
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // A label containing "插件" (plugin) marks a plugin package rather than the emulator itself.
    public static boolean isNotPlugin(Context context, PackageInfo info) {
        try {
            // Any failure while reading the label, such as a missing applicationInfo, is logged
            // and the package is treated as not a plugin.
            String label = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
            if (!TextUtils.isEmpty(label) && label.contains("插件")) return false;
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns whether the app a platform needs is present. Unlisted platforms such as GBA, NES or
     * NDS, unknown strings and null all fall through to true, because createLaunchIntent sends
     * them to one fixed frontend component.
     */
    public static boolean isEmulatorAvailable(Context context, String platform) {
        if ("DC".equalsIgnoreCase(platform)) return isPackageInstalled(context, "io.recompiled.redream");
        if ("Wii".equalsIgnoreCase(platform) || "GameCube".equalsIgnoreCase(platform)) return isPackageInstalled(context, "org.dolphinemu.dolphinemu");
        // Either the free or the paid PSP package counts as available.
        if ("PSP".equalsIgnoreCase(platform)) return isPackageInstalled(context, "org.ppsspp.ppsspp")||isPackageInstalled(context, "org.ppsspp.ppssppgold");
        if ("PS".equalsIgnoreCase(platform)) {
            // Provide SCPH1001.bin from the bundled asset if it is missing.
            File biosFile = new File(Environment.getExternalStorageDirectory()+ File.separator+"UltraDS"+ File.separator+"PS"+ File.separator+"SCPH1001.bin");
            // The copy runs on every PS check until the file exists, and it happens even when the
            // PS app itself is not installed.
            if (!biosFile.exists()) {
                FileUtils.copyAssets(context, "libjump1.so", biosFile.getAbsolutePath());
            }
            return isPackageInstalled(context, "com.epsxe.ePSXe");
        }
        if ("N64".equalsIgnoreCase(platform)) return isPackageInstalled(context, "org.mupen64plusae.v3.fzurita")||isPackageInstalled(context, "org.mupen64plusae.v3.fzurita.pro");
        return true;
    }

    /**
     * The Intent is only filled in when EmulatorTypes recognises the platform; otherwise an empty
     * Intent comes back. In the N64, DC and PSP branches the platform parameter is reused to hold
     * the chosen package id. For Wii, GameCube and PS the Intent comes from
     * getLaunchIntentForPackage, which returns null when the package is absent, so callers should
     * check isEmulatorAvailable first.
     */
    public static Intent createLaunchIntent(Activity activity, String platform) {
        EmulatorTypes.EmulatorType type = EmulatorTypes.fromPlatformName(platform);
        Intent intent = new Intent();
        if (type!=null) {
            String system = null;
            if ("N64".equalsIgnoreCase(platform)) {
                // The paid package wins when it is installed. Otherwise the free id is used
                // without checking that it exists.
                platform = !isPackageInstalled(activity, "org.mupen64plusae.v3.fzurita.pro")?"org.mupen64plusae.v3.fzurita":"org.mupen64plusae.v3.fzurita.pro";
                intent.setComponent(new ComponentName(platform, "paulscode.android.mupen64plusae.SplashActivity"));
            }else if ("Wii".equalsIgnoreCase(platform) || "GameCube".equalsIgnoreCase(platform)) {
                intent = activity.getPackageManager().getLaunchIntentForPackage("org.dolphinemu.dolphinemu");
            }
            else if ("DC".equalsIgnoreCase(platform)) {
                platform = "io.recompiled.redream";
               intent.setComponent(new ComponentName(platform, "io.recompiled.redream.MainActivity"));
            } else if ("PSP".equalsIgnoreCase(platform)) {
                // Same choice as N64: the gold package is preferred when installed, otherwise the
                // free id is used.
                platform = !isPackageInstalled(activity, "org.ppsspp.ppssppgold")?"org.ppsspp.ppsspp":"org.ppsspp.ppssppgold";
                intent.setComponent(new ComponentName(platform, "org.ppsspp.ppsspp.PpssppActivity"));
            } else if ("PS".equalsIgnoreCase(platform)) {
                intent = activity.getPackageManager().getLaunchIntentForPackage("com.epsxe.ePSXe");
            } else {
                // The remaining platforms share one component and pick a core through the
                // extra_system extra; for example "Genesis" becomes "md" and "2600" becomes
                // "atari2600". A recognised type with no match here gets no extra at all.
                if ("GBA".equalsIgnoreCase(platform)) {
                    system = "gba";
                } else if ("GBC".equalsIgnoreCase(platform)) {
                    system = "gbc";
                } else if ("GB".equalsIgnoreCase(platform)) {
                    system = "gb";
                } else if ("Genesis".equalsIgnoreCase(platform)) {
                    system = "md";
                } else if ("SMS".equalsIgnoreCase(platform)) {
                    system = "sms";
                } else if ("NES".equalsIgnoreCase(platform)) {
                    system = "nes";
                } else if ("SNES".equalsIgnoreCase(platform)) {
                    system = "snes";
                } else if ("2600".equalsIgnoreCase(platform)) {
                    system = "atari2600";
                } else if ("NDS".equalsIgnoreCase(platform)) {
                    // When the standalone DS app is installed and is not a plugin, the method
                    // returns early with no extra_system. Otherwise it falls back to the shared
                    // component with "nds".
                    if (isPackageInstalled(activity, "com.dsemu.drastic")) {
                        intent.setComponent(new ComponentName("com.dsemu.drastic", "com.dsemu.drastic.DraSticActivity"));
                        return intent;
                    }

                    system = "nds";
                } else if ("GG".equalsIgnoreCase(platform)) {
                    system = "gg";
                }

                if (system != null) {
                    intent.putExtra("extra_system", system);
                }

                intent.setComponent(new ComponentName("com.telvotec.ultra_ds.nds", "com.swordfish.lemuroid.app.mobile.feature.main.MainActivity"));

            }
        }

        return intent;
    }

    /**
     * Posting through runOnUiThread lets this be called from a background thread; the dialog is
     * built only when the runnable runs.
     */
    public static void showAlertDialog(Activity activity, String name, String url) {
        activity.runOnUiThread(new ShowDialogRunnable(activity, name, url));
    }

    /**
     * Whether BillingHelper reports a purchase picks the link: purchasers get a store listing,
     * everyone else gets a download page. PS uses the download page in every case, Wii and
     * GameCube share the WII label, and a platform with no branch shows nothing.
     */
    public static void openStorePage(Activity activity, String platform) {
        if ("PSP".equalsIgnoreCase(platform)) {
            showAlertDialog(activity,EmulatorTypes.PSP.label, BillingHelper.isPurchased(activity)?"https://play.google.com/store/apps/details?id=org.ppsspp.ppsspp":"https://www.emulator-downloads.example/psp-emulator/");
        }
        else if ("DC".equalsIgnoreCase(platform)) {
            showAlertDialog(activity,EmulatorTypes.DREAMCAST.label, BillingHelper.isPurchased(activity)?"https://play.google.com/store/apps/details?id=io.recompiled.redream":"https://www.emulator-downloads.example/dreamcast-emulator/");
        }
        else if ("Wii".equalsIgnoreCase(platform) || "GameCube".equalsIgnoreCase(platform)) {
            showAlertDialog(activity,EmulatorTypes.WII.label, BillingHelper.isPurchased(activity)?"https://play.google.com/store/apps/details?id=org.dolphinemu.dolphinemu":"https://www.emulator-downloads.example/dolphin-emulator/");
        }
        else if ("PS".equalsIgnoreCase(platform)) {
            showAlertDialog(activity,EmulatorTypes.PSX.label,"https://www.emulator-downloads.example/psx-emulator/");
        } else if ("N64".equalsIgnoreCase(platform)) {
            showAlertDialog(activity,EmulatorTypes.N64.label, BillingHelper.isPurchased(activity)?"https://play.google.com/store/apps/details?id=org.mupen64plusae.v3.fzurita":"https://www.emulator-downloads.example/n64-emulator/");
        }
    }


}
