/*
 * Maps console codes to display strings and per-console web folders, and runs the flow that takes
 * a game from the library to an external emulator. openGame checks that an emulator is installed.
 * It then either uses the saved game file or, on the disk executor, extracts the game's archive or
 * takes the downloaded file as is. launchGame saves the chosen path, and startBackgroundTask posts
 * a PermissionCheckTask to the main thread. That task shows a network or watch-video dialog, and
 * its ad callback finally calls playGame, which starts the emulator activity and records the last
 * play time in the background.
 */
package app.launcher;

import app.ads.resources.StringIds;
import app.db.entity.Game;
import app.ads.AdCallback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class GameLauncher {
    /**
     * Every entry here has its own branch in getConsoleResId and getTopGamesFolder.
     * FRONT_CONSOLE_NAMES (16 entries) and LIST_ONLY_CONSOLE_NAMES (9 entries) split these 25
     * names with no overlap.
     */
    public static final String[] ALL_CONSOLE_NAMES = new String[]{
            "GB",
            "GBA",
            "NDS",
            "GBC",
            "Genesis",
            "N64",
            "NES",
            "PSP",
            "SNES",
            "MSX 2",
            "MSX",
            "PCE",
            "NGP",
            "2600",
            "SMS",
            "C64",
            "Neo Geo",
            "MAME",
            "PS",
            "DC",
            "GameCube",
            "Wii",
            "PS2",
            "GG",
            "WSC"
    };
    public static final String[] FRONT_CONSOLE_NAMES = new String[]{
            "GB",
            "GBA",
            "NDS",
            "GBC",
            "Genesis",
            "N64",
            "NES",
            "PSP",
            "SNES",
            "PS",
            "DC",
            "GameCube",
            "Wii",
            "2600",
            "GG",
            "SMS"
    };

    /**
     * Each name here also appears in FRONT_CONSOLE_NAMES.
     */
    public static final String[] ONLINE_CONSOLE_NAMES = new String[]{
            "GB",
            "GBA",
            "GG",
            "GBC",
            "Genesis",
            "N64",
            "NES",
            "SNES",
            "2600",
            "SMS"
    };

    /**
     * Consoles in this array get the generic help dialog in showEmulatorHelp instead of the
     * per-game help dialog.
     */
    public static final String[] LIST_ONLY_CONSOLE_NAMES = new String[]{
            "C64",
            "Neo Geo",
            "MAME",
            "PS2",
            "WSC",
            "MSX 2",
            "MSX",
            "PCE",
            "NGP"
    };
    /**
     * contains() on this fixed-size view is an exact, case-sensitive match, unlike the
     * equalsIgnoreCase checks used elsewhere, so "psp" and "PSP" are treated differently here.
     */
    public static final List<String> LIST_ONLY_CONSOLE_LIST = Arrays.asList(LIST_ONLY_CONSOLE_NAMES);

    public static final String[] GAME_DATABASE_IDS = new String[]{
            "edee63c8-a075-11e9-b2a8-3c15c2ba267c",
            "4510d574-a075-11e9-b2a8-3c15c2ba267c",
            "c67557f2-a075-11e9-b2a8-3c15c2ba267c",
            "f168929e-a075-11e9-b2a8-3c15c2ba267c",
            "ee09dcac-a075-11e9-b2a8-3c15c2ba267c",
            "7ff68486-a075-11e9-b2a8-3c15c2ba267c"
    };
    public static final List<String> GAME_DATABASE_ID_LIST = Arrays.asList(GAME_DATABASE_IDS);

    /**
     * Each name here is also one of FRONT_CONSOLE_NAMES.
     */
    public static final String[] GROUP_CONSOLE_NAMES = new String[]{
            "PSP",
            "PS",
            "GameCube",
            "Wii",
            "DC"
    };
    public static final List<String> GROUP_CONSOLE_LIST = Arrays.asList(GROUP_CONSOLE_NAMES);

    /**
     * Matching ignores case, so "gba" and "GBA" both give console_gba. A null or unknown code,
     * including "All", falls through to console_gb, so callers always get a usable resource id.
     */
    public static int getConsoleResId(String console) {
        if ("GB".equalsIgnoreCase(console)) {
            return StringIds.console_gb;
        }
        if ("GBA".equalsIgnoreCase(console)) {
            return StringIds.console_gba;
        }
        if ("GBC".equalsIgnoreCase(console)) {
            return StringIds.console_gbc;
        }
        if ("SNES".equalsIgnoreCase(console)) {
            return StringIds.console_snes;
        }
        if ("N64".equalsIgnoreCase(console)) {
            return StringIds.console_n64;
        }
        if ("NES".equalsIgnoreCase(console)) {
            return StringIds.console_nes;
        }
        if ("Genesis".equalsIgnoreCase(console)) {
            return StringIds.console_genesis;
        }
        if ("PSP".equalsIgnoreCase(console)) {
            return StringIds.console_psp;
        }
        if ("2600".equalsIgnoreCase(console)) {
            return StringIds.console_atari_2600;
        }
        if ("NGP".equalsIgnoreCase(console)) {
            return StringIds.console_ngp;
        }
        if ("PCE".equalsIgnoreCase(console)) {
            return StringIds.console_pce;
        }
        if ("MSX".equalsIgnoreCase(console)) {
            return StringIds.console_msx;
        }
        if ("MSX 2".equalsIgnoreCase(console)) {
            return StringIds.console_msx2;
        }
        if ("SMS".equalsIgnoreCase(console)) {
            return StringIds.console_sms;
        }
        if ("NDS".equalsIgnoreCase(console)) {
            return StringIds.console_nds;
        }
        if ("C64".equalsIgnoreCase(console)) {
            return StringIds.console_c64;
        }
        if ("DC".equalsIgnoreCase(console)) {
            return StringIds.console_dc;
        }
        if ("GameCube".equalsIgnoreCase(console)) {
            return StringIds.console_gamecube;
        }
        if ("GG".equalsIgnoreCase(console)) {
            return StringIds.console_gg;
        }
        if ("MAME".equalsIgnoreCase(console)) {
            return StringIds.console_mame;
        }
        if ("Neo Geo".equalsIgnoreCase(console)) {
            return StringIds.console_neo_geo;
        }
        if ("PS".equalsIgnoreCase(console)) {
            return StringIds.console_ps;
        }
        if ("PS2".equalsIgnoreCase(console)) {
            return StringIds.console_ps2;
        }
        if ("Wii".equalsIgnoreCase(console)) {
            return StringIds.console_wii;
        }
        if ("WSC".equalsIgnoreCase(console)) {
            return StringIds.console_wsc;
        }

        return StringIds.console_gb;
    }

    /**
     * Thin entry point that the ad callback in PermissionResultListener uses to start the
     * emulator.
     */
    public static void playGameFile(final Activity activity,
                                    final String uuuId,
                                    final String console,
                                    final String realGameFile) {
        playGame(activity, uuuId, console, realGameFile);
    }

    /**
     * An unknown code is shown with the GB name, because getConsoleResId falls back to it.
     */
    public static String getConsoleTitle(Context context, String console) {
        if ("All".equalsIgnoreCase(console)) {
            return context.getString(StringIds.all_consoles_title);
        } else {
            return context.getString(StringIds.console_title_format, context.getString(getConsoleResId(console)));
        }
    }

    /**
     * Returns a relative folder ending in "/". MSX and MSX 2 share one folder. Any other unknown
     * code, including "All", gives null, which callers must handle.
     */
    public static String getTopGamesFolder(String console) {
        if ("GB".equalsIgnoreCase(console)) {
            return "top-100-gameboy-games/";
        }
        if ("GBA".equalsIgnoreCase(console)) {
            return "top-100-gameboy-advance-games/";
        }
        if ("GBC".equalsIgnoreCase(console)) {
            return "top-100-gameboy-color-games/";
        }
        if ("SNES".equalsIgnoreCase(console)) {
            return "top-100-super-nintendo-games/";
        }
        if ("N64".equalsIgnoreCase(console)) {
            return "top-100-nintendo-64-games/";
        }
        if ("NES".equalsIgnoreCase(console)) {
            return "top-100-nes-games/";
        }
        if ("Genesis".equalsIgnoreCase(console)) {
            return "top-100-sega-genesis-games/";
        }
        if ("PSP".equalsIgnoreCase(console)) {
            return "top-100-psp-games/";
        }
        if ("2600".equalsIgnoreCase(console)) {
            return "top-100-atari-2600-games/";
        }
        if ("NGP".equalsIgnoreCase(console)) {
            return "top-100-neo-geo-pocket-color-games/";
        }
        if ("PCE".equalsIgnoreCase(console)) {
            return "top-100-turbografx-16-games-pc-engine-games/";
        }
        if ("MSX".equalsIgnoreCase(console) || "MSX 2".equalsIgnoreCase(console)) {
            return "top-100-msx-games-msx-2-games/";
        }
        if ("SMS".equalsIgnoreCase(console)) {
            return "top-100-sms-sega-master-system-games/";
        }
        if ("NDS".equalsIgnoreCase(console)) {
            return "top-100-nintendo-ds-games/";
        }
        if ("C64".equalsIgnoreCase(console)) {
            return "top-100-commodore-64-games/";
        }
        if ("DC".equalsIgnoreCase(console)) {
            return "top-100-sega-dreamcast-games/";
        }
        if ("GameCube".equalsIgnoreCase(console)) {
            return "top-100-nintendo-gamecube-games/";
        }
        if ("GG".equalsIgnoreCase(console)) {
            return "top-100-game-gear-games/";
        }
        if ("MAME".equalsIgnoreCase(console)) {
            return "top-100-mame-arcade-games/";
        }
        if ("Neo Geo".equalsIgnoreCase(console)) {
            return "top-100-neo-geo-games/";
        }
        if ("PS".equalsIgnoreCase(console)) {
            return "top-100-playstation-games/";
        }
        if ("PS2".equalsIgnoreCase(console)) {
            return "top-100-playstation-2-games/";
        }
        if ("Wii".equalsIgnoreCase(console)) {
            return "top-100-nintendo-wii-games/";
        }
        if ("WSC".equalsIgnoreCase(console)) {
            return "top-100-wonderswan-color-games/";
        }

        return null;
    }

    /**
     * A null game is ignored. With no emulator for the console, only the store page opens. When
     * the saved file already exists, the flow goes straight to the dialog step. Otherwise the file
     * work runs on the disk executor behind a loading popup.
     */
    public static void openGame(Activity activity, final Game game) {
        if (game == null) {
            return;
        }

        final String console = game.getConsole();
        if (!EmulatorLauncher.isEmulatorAvailable(activity, console)) {
            EmulatorLauncher.openStorePage(activity, console);
        } else {
            // The saved path exists, so no extraction is needed.
            if (FileUtils.pathExists(game.getRealGameFile())) {
                startBackgroundTask(activity, game.getUuuId(), console, game.getRealGameFile());
            } else {
                final BasePopupView loadingPopup = DialogUtils.createLoadingPopup(activity, false, StringIds.loading);
                AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the background thread. If the file exists by now,
                        // nothing is launched here and only the popup is dismissed.
                        if (!FileUtils.pathExists(game.getRealGameFile())) {
                            String gameFile = FileUtils.getGameDirectory(game);
                            // The downloaded file is in place. Supported platforms go through
                            // archive extraction, while others are launched directly from this
                            // path.
                            if (FileUtils.pathExists(gameFile)) {
                                if (RomFiles.isSupportedPlatform(console)) {
                                    extractThenPlay(activity, game, gameFile);
                                } else {
                                    launchGameFile(activity, game, gameFile);
                                }
                            } else {
                                // Neither the saved file nor the download exists, so the game is
                                // taken off the download queue.
                                DownloadHelper.deleteFromQueue(activity, game, null);
                            }
                        }
                        // Extraction and launch above run to completion on this disk thread first.
                        // The popup is a UI object, so its dismissal is posted to the main thread
                        // afterwards.
                        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingPopup != null && loadingPopup.isShow()) {
                                    loadingPopup.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    public static void launchGameFile(final Activity activity, final Game game, final String gameFile) {
        launchGame(activity, game, gameFile);
    }

    public static void extractThenPlay(final Activity activity, final Game game, final String gameFile) {
        extractGameFile(activity, game, gameFile);
    }

    /**
     * Looks for a nested RAR/ZIP/7Z file under tempPath, extracts it into the same folder and
     * deletes it. Only one nesting level is handled, and errors are swallowed. The input path is
     * always returned unchanged.
     */
    public static String checkExtractAgain(String tempPath) {
        timber.log.Timber.d("xxxxx checkIfNeedExtractAgain tempParent %s", tempPath);
        String realGamePath = RomFiles.getGamePath(new File(tempPath), "*.RAR *.rar *.ZIP *.zip *.7Z *.7z");
        timber.log.Timber.d("xxxxx checkIfNeedExtractAgain realGamePath %s", realGamePath);
        if (!TextUtils.isEmpty(realGamePath)) {
            try {
                int extract = RomFiles.executeExtract(RomFiles.buildExtractCommand(realGamePath, tempPath));
                timber.log.Timber.d("xxxxx checkIfNeedExtractAgain extract %s", extract);
                FileUtils.deletePath(realGamePath);
            } catch (Exception | Error e) {
            }
        }

        return tempPath;
    }

    /**
     * Does nothing when game or activity is null.
     */
    public static void showEmulatorHelp(final Activity activity, final Game game) {
        if (game == null || activity == null) return;
        if (LIST_ONLY_CONSOLE_LIST.contains(game.getConsole())) {
            // The message is filled with the help name and the directory where the game's files
            // go. Confirming opens an external help page in the browser.
            DialogUtils.showConfirmDialog(activity, StringIds.emulator_help_title, activity.getString(StringIds.emulator_help_message, activity.getString(StringIds.emulator_help_name), getGameDirectory(game)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonUtils.openUrl(activity, "https://www.emu-help.example/emufaqs");
                }
            });
        } else {
            GameDataUtils.showHelpDialog(activity, game);
        }
    }

    /**
     * Builds the game's folder path with a trailing "/". For supported platforms "UltraDS/" is
     * appended, giving ".../UltraDS/".
     */
    public static String getGameDirectory(Game game) {
        String ultraDsDir = FileUtils.getUltraDsSubdir(game.getConsole(), game.getUuuId()).getAbsolutePath() + "/";
        if (RomFiles.isSupportedPlatform(game.getConsole())) {
            return ultraDsDir + "UltraDS/";
        } else {
            return ultraDsDir;
        }
    }

    /**
     * Runs the extraction synchronously and blocks the calling thread; openGame calls it from the
     * disk executor. The archive is unpacked into a sibling folder named after it without its last
     * extension, so "/roms/mario.zip" goes into "/roms/mario". The path must contain a "." for
     * that substring to work. If validateResult rejects the exit code, nothing further happens.
     */
    public static void extractGameFile(final Activity activity, final Game game, final String gameFile) {
        timber.log.Timber.d("xxxxx needExtractGameFilePending tempPath %s", gameFile);
        final String tempParent = gameFile.substring(0, gameFile.lastIndexOf("."));
        final String cmd = RomFiles.buildExtractCommand(gameFile, tempParent);
        int result = RomFiles.executeExtract(cmd);
        if (RomFiles.validateResult(activity, result)) {
            final String extensions = RomFiles.getExtensionsForPlatform(game.getConsole());
            final String realGamePath = RomFiles.getGamePath(new File(tempParent), extensions);
            if (TextUtils.isEmpty(realGamePath)) {
                RomFiles.showErrorToast(activity);
            } else {
                // The archive is deleted only after a playable file was found in the extracted
                // folder.
                FileUtils.deletePath(gameFile);
                // Without a known extension list the extracted folder may hold another archive
                if (extensions == null) {
                    checkExtractAgain(tempParent);
                    launchGame(activity, game, tempParent);
                } else {
                    // With a known extension list, the emulator gets the matched game file instead
                    // of the folder.
                    launchGame(activity, game, realGamePath);
                }
            }
        }
    }

    /**
     * Starts the console's emulator with no game file, using the same extra and request code as
     * playGame. Any failure is only printed.
     */
    public static void openEmulatorPlugin(final Activity activity, final String console) {
        if (activity == null) {
            return;
        }
        try {
            final Intent intent = EmulatorLauncher.createLaunchIntent(activity, console);
            intent.putExtra("est.game", activity.getApplication().getPackageName());
            timber.log.Timber.d("openEmulatorPlugin console = " + console
                    + " intent = " + intent.toString());
            activity.startActivityForResult(intent, 6669);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure in building or starting the intent is printed and swallowed, so the caller gets
     * no error.
     */
    public static void playGame(final Activity activity,
                                final String uuuId,
                                final String console,
                                final String realGameFile) {
        try {
            final Intent intent = EmulatorLauncher.createLaunchIntent(activity, console);
            // These consoles get the file URI without a MIME type
            if ("GBA".equalsIgnoreCase(console) || "GBC".equalsIgnoreCase(console) || "GB".equalsIgnoreCase(console)
                    || "Genesis".equalsIgnoreCase(console) || "SMS".equalsIgnoreCase(console) || "NES".equalsIgnoreCase(console)
                    || "SNES".equalsIgnoreCase(console) || "2600".equalsIgnoreCase(console) || "N64".equalsIgnoreCase(console)
                    || "NDS".equalsIgnoreCase(console) || "GG".equalsIgnoreCase(console)) {
                intent.setData(Uri.fromFile(new File(realGameFile)));
            } else {
                intent.setDataAndType(Uri.fromFile(new File(realGameFile)), "*/*");
            }
            // Passes the host app's package name to the emulator.
            intent.putExtra("est.game", activity.getApplication().getPackageName());
            activity.startActivityForResult(intent, 6669);
            timber.log.Timber.d("playGame console = " + console + " intent = " + intent.toString());

            // Reached only when startActivityForResult returned without throwing, so a failed
            // launch does not update the last play time. DAO errors on the disk thread are
            // ignored.
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        GameDataUtils.getGameDao(activity).updateLastPlayTime(uuuId, System.currentTimeMillis());
                    } catch (Exception | Error e) {
                    }
                }
            });
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the path to the database first, then mirrors it into the in-memory Game so later
     * openGame calls see the file. The DAO call runs on the caller's thread.
     */
    public static void launchGame(final Activity activity,
                                  final Game game,
                                  final String gamePath) {
        GameDataUtils.getGameDao(activity).updateRealGameFile(game.getUuuId(), gamePath);
        game.setRealGameFile(gamePath);
        startBackgroundTask(activity, game.getUuuId(), game.getConsole(), gamePath);
    }

    /**
     * Always posts to the main executor, so the dialogs in PermissionCheckTask are shown on the UI
     * thread even when this is called from the disk executor.
     */
    public static void startBackgroundTask(Activity activity,
                                           String uuuId,
                                           String console,
                                           final String realGameFile) {
        AppExecutors.getInstance().getMainExecutor().execute(new PermissionCheckTask(activity, uuuId, console, realGameFile));
    }

    /**
     * Carries the launch arguments from startBackgroundTask to the ad callback. The fields are
     * captured once and read later by PermissionResultListener.
     */
    public static final class PermissionCheckTask implements Runnable {
        public final Activity activity;
        public final String uuuId;
        public final String console;
        public final String realGameFile;

        public PermissionCheckTask(Activity activity,
                                   String uuuId,
                                   String console,
                                   String realGameFile) {
            this.activity = activity;
            this.uuuId = uuuId;
            this.console = console;
            this.realGameFile = realGameFile;
        }

        @Override
        public void run() {
            // When offline and the landing check is false, only the Wi-Fi dialog is shown and the
            // game is not started from here.
            if (!CommonUtils.isNetworkAvailable(activity) && !CommonUtils.shouldShowLanding(activity)) {
                DialogUtils.showWifiDialog(activity, true);
            } else {
                DialogUtils.showWatchVideoDialog(activity, new PermissionResultListener(), true);
            }
        }

        /**
         * An inner, non-static class, so it can read the enclosing task's fields when the ad
         * closes.
         */
        public class PermissionResultListener implements AdCallback {
            @Override
            public void onAdClosed(boolean result) {
                // The game is played whether result is true or false. A true result only adds the
                // reward toast before it.
                if (result) {
                    DialogUtils.showLongToast(activity, StringIds.ad_reward_message);
                }
                playGameFile(activity, uuuId, console, realGameFile);
            }
        }
    }
}
