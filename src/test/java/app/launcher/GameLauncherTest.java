/*
 * Drives the Play button of a game page whose archive the test has placed at the game's download
 * path, and checks what comes of it: which activity is started with which data, what is extracted
 * next to the archive and what is deleted, what is written back to the game's row, and which toast
 * shows for a bad archive. The zip helper writes a one-entry archive; one test wraps such a zip in
 * a 7z using Commons Compress. Activity starts are only recorded by Robolectric, so tests read
 * them from the page's shadow.
 */
package app.launcher;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.ads.resources.StringIds;
import app.db.entity.Game;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds6.GUDSameDetailActivity;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// the Play button of a downloaded game, from the game page of the shipped catalogue
@RunWith(RobolectricTestRunner.class)
public class GameLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test opens a new database, so play times and file paths written by one test are not
     * seen in another.
     */
    @Before
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    @Test
    public void playsAZippedGameOnTheEmbeddedEmulator() throws Exception {
        GUDSameDetailActivity page = openGamePage("9005f6c6-c48b-5c7c-8a16-fa68e8811c05");
        Game game = page.viewModel.gameData.getValue();
        // The game's download path gets a zip whose single entry is the ROM file name.
        File archive = zip(new File(FileUtils.getGameDirectory(game)), "Star Courier (USA).gba");

        page.binding.buttonInstall.performClick();
        // The latest dialog right after the click is the loading popup shown while the archive is
        // unpacked.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Back is pressed to show the popup cannot be cancelled: it must still be showing after.
        loading.onBackPressed();
        assertTrue("back closed the loading popup that is not cancelable", loading.isShowing());
        // peek leaves the start in the queue for getNextStartedActivity below; the popup has to be
        // closed once the emulator is started.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertFalse(loading.isShowing());

        Intent intent = shadowOf(page).getNextStartedActivity();
        // The ROM is unpacked into a folder next to the archive, and the intent's data is that
        // file's URI.
        File rom = new File(archive.getParentFile(), "UltraDS/Star Courier (USA).gba");
        assertEquals("com.swordfish.lemuroid.app.mobile.feature.main.MainActivity", intent.getComponent().getClassName());
        assertEquals("gba", intent.getStringExtra("extra_system"));
        assertEquals(Uri.fromFile(rom), intent.getData());
        assertTrue(rom.isFile());
        // The archive is deleted after a successful unpack.
        assertFalse(archive.exists());
        // The play time and file path are written to the database after the start, so the test
        // waits for them.
        waitFor(() -> page.viewModel.gameData.getValue().getLastPlayTimeStamp() > 2);
        assertEquals(rom.getAbsolutePath(), page.viewModel.gameData.getValue().getRealGameFile());
    }

    @Test
    public void aMissingEmulatorShowsWhereToGetIt() throws Exception {
        GUDSameDetailActivity page = openGamePage("5840bb6e-a93e-5d40-9c8f-6ee28e2da4dd");
        page.binding.buttonInstall.performClick();
        clickLatestAlert();
        // Unpaid: the web page; paid: the Play Store
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.emulator-downloads.example/n64-emulator/", intent.getDataString());

        // Setting this preference switches the same missing-emulator dialog from the web page to
        // the app store.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("com.telvotec.ultra_ds.nds.g.version", true).commit();
        page.binding.buttonInstall.performClick();
        clickLatestAlert();
        intent = shadowOf(page).getNextStartedActivity();
        // The store intent is restricted to the store app's package and points at the emulator's
        // store page.
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=org.mupen64plusae.v3.fzurita", intent.getDataString());
    }

    @Test
    public void aPremiumConsoleGameAsksForThePurchase() throws Exception {
        GUDSameDetailActivity page = openGamePage("5840bb6e-a93e-5d40-9c8f-6ee28e2da4dd");
        Game game = page.viewModel.gameData.getValue();
        game.setConsole("PSP");
        // Only the in-memory game is changed to a premium console; the check reads the console
        // from the object passed in.
        DialogUtils.openIfAllowed(page, game);
        clickLatestAlert();
        assertEquals("com.telvotec.ultra_ds.ds2.ds2.BUDSillingActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The purchase screen is the only start; the game itself does not open.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aFreePsGameIn7zWithANestedArchivePlaysOnEpsxe() throws Exception {
        // A launcher activity is registered for the external emulator so the app finds it
        // installed.
        ComponentName epsxe = new ComponentName("com.epsxe.ePSXe", "com.epsxe.ePSXe.ePSXe");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(epsxe);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(epsxe, launcher);
        GUDSameDetailActivity page = openGamePage("f168929e-a075-11e9-b2a8-3c15c2ba267c");
        File archive = new File(FileUtils.getGameDirectory(page.viewModel.gameData.getValue()));
        // an apostrophe in the nested archive's name must reach 7-Zip quoted
        File nested = zip(new File(archive.getParentFile(), "Hero's disc.zip"), "Final Legacy (USA).bin");
        // The archive at the game's path is a 7z holding the nested zip under its own name.
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            out.putArchiveEntry(out.createArchiveEntry(nested, nested.getName()));
            out.write(Files.readAllBytes(nested.toPath()));
            out.closeArchiveEntry();
        }
        // The nested zip is deleted so the 7z is the only copy left.
        nested.delete();

        page.binding.buttonInstall.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        File folder = new File(archive.getParentFile(), "UltraDS");
        assertEquals("com.epsxe.ePSXe", intent.getComponent().getPackageName());
        assertEquals(Uri.fromFile(folder), intent.getData());
        assertEquals("*/*", intent.getType());
        assertTrue(new File(folder, "Final Legacy (USA).bin").isFile());
        assertFalse(new File(folder, "Hero's disc.zip").exists());
        // The app also writes this file under external storage as part of the launch.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "UltraDS/PS/SCPH1001.bin").isFile());
    }

    @Test
    public void aBrokenOrForeignArchiveIsReportedAndNotPlayed() throws Exception {
        GUDSameDetailActivity page = openGamePage("ce2d7f92-50d5-5ad0-9718-7e9408ca70ec");
        File archive = new File(FileUtils.getGameDirectory(page.viewModel.gameData.getValue()));
        // The parent folder may not exist yet because nothing has been downloaded for this game.
        archive.getParentFile().mkdirs();
        // Plain text at the archive path, which no archive reader can open.
        try (FileOutputStream out = new FileOutputStream(archive)) {
            out.write("not an archive".getBytes());
        }
        page.binding.buttonInstall.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(StringIds.operation_wrong), ShadowToast.getTextOfLatestToast());
        // A failed unpack keeps the archive.
        assertTrue(archive.exists());

        // A good archive without a NES game in it
        ShadowToast.reset();
        // zip overwrites the broken file with a valid archive whose only entry is not a game.
        zip(archive, "readme.txt");
        page.binding.buttonInstall.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(StringIds.zip_file_error), ShadowToast.getTextOfLatestToast());
        // No emulator is started and no file path is stored for the game.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(page.viewModel.gameData.getValue().getRealGameFile());
    }

    /**
     * Writes a one-entry zip with 1 KiB of zeros, replacing any file at that path, and returns the
     * archive for chaining.
     */
    private static File zip(File archive, String entry) throws Exception {
        archive.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(new byte[1024]);
        }
        return archive;
    }

    /**
     * Returns only once the view model holds the game, since each test reads it straight away.
     */
    private GUDSameDetailActivity openGamePage(String uuid) throws Exception {
        Intent intent = new Intent(app, GUDSameDetailActivity.class).putExtra("EXTRA_GAME_UID", uuid);
        GUDSameDetailActivity page = Robolectric.buildActivity(GUDSameDetailActivity.class, intent).setup().get();
        waitFor(() -> page.viewModel.gameData.getValue() != null);
        return page;
    }

    /**
     * Idles first so the dialog has been shown, clicks its positive button, then idles so the
     * started activity is recorded before it is read.
     */
    private static void clickLatestAlert() {
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
