/*
 * Runs the emulator's round trip under Robolectric. A call to GameLauncher produces an intent,
 * MainActivity is built from that intent and starts GameActivity, and the game's result is fed
 * back to MainActivity. Robolectric only records the intents that activities start, so each test
 * takes each intent from the previous activity's shadow and builds the next activity from it, in
 * this order. The checks cover what the game view shows, a load failure that cancels and leaves
 * the game unplayed, and a content-URI copy that fails partway and is then redone in full.
 */
package com.swordfish.lemuroid.app.mobile.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.launcher.GameLauncher;

import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;
import com.telvotec.ultra_ds.nds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

// The embedded emulator: from the app's launcher to the game screen and back
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application Robolectric created for the current test, used for its external files
     * directory and its strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playGameShowsTheGameOnTheEmbeddedEmulator() throws Exception {
        // Confirms that Robolectric instantiated the app's own application class rather than a
        // plain Application.
        assertTrue(app instanceof LemuroidApplication);
        File rom = new File(app.getExternalFilesDir(null), "Star Courier (USA).gba");
        // Unlike the second test, the file is written here, so it exists when the game loads.
        Files.write(rom.toPath(), new byte[] {1, 2, 3});
        // A plain Activity acts as the calling app, and its shadow records the intent that
        // playGame starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameLauncher.playGame(host, "uuid-1", "GBA", rom.getAbsolutePath());
        // getNextStartedActivity takes the recorded intent; nothing is launched, so MainActivity
        // is built from it by hand.
        Intent launch = shadowOf(host).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity starts the game during setup, and that intent is captured the same way.
        Intent play = shadowOf(main).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, play).setup().get();

        // The title is the file name without its extension, followed by the system's display name
        // in parentheses: "Star Courier (USA).gba" becomes "Star Courier (USA) (…)".
        assertEquals("Star Courier (USA) (Game Boy Advance)",
                ((TextView) game.findViewById(R.id.lemuroid_game_title)).getText().toString());
        assertEquals(rom.getAbsolutePath(), game.retroGameView.gameFilePath);
        // The view's text is the file name, then on a second line the core picked for the GBA
        // system.
        assertEquals("Star Courier (USA).gba\nmgba", game.retroGameView.getText().toString());

        // Leaving the game returns to the app that started the emulator, with the game marked as played
        game.finish();
        // Results are not passed between activities built separately, so the game's result code
        // and intent are handed to MainActivity, which then finishes.
        shadowOf(main).receiveResult(play, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        assertTrue(main.isFinishing());
        // The game's row is looked up by the file URI of the ROM path.
        Game played = main.mainActivityDelegate.retrogradeDb.gameDao().selectByFileUri(
                android.net.Uri.fromFile(rom).toString());
        // A non-zero lastPlayedAt shows that the returned result marked the game as played.
        assertTrue(played.lastPlayedAt > 0);
    }

    @Test
    public void aGameThatFailsToLoadIsNotPlayed() throws Exception {
        // The file is never written, so loading it fails.
        File rom = new File(app.getExternalFilesDir(null), "Missing Game (USA).gba");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameLauncher.playGame(host, "uuid-2", "GBA", rom.getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent play = shadowOf(main).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, play).setup().get();

        // The failure is shown as a toast with the load error string, and GameActivity finishes
        // itself.
        assertEquals(app.getString(R.string.lemuroid_game_load_error), ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
        shadowOf(main).receiveResult(play, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        // MainActivity passes the cancelled result on as its own result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(main).getResultCode());
        Game notPlayed = main.mainActivityDelegate.retrogradeDb.gameDao().selectByFileUri(
                android.net.Uri.fromFile(rom).toString());
        // lastPlayedAt stays 0, so a failed load does not mark the game as played.
        assertEquals(0, notPlayed.lastPlayedAt);
    }

    @Test
    public void aGameFromThePickedFolderIsPlayedWholeAfterItsCopyWasCutShort() throws Exception {
        // A document URI of the kind a picked folder gives, so the game is read through the
        // content resolver rather than from a file path.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AGames%2FStar%20Courier%20(USA).gba");
        Intent play = new Intent(app, GameActivity.class).putExtra(GameActivity.EXTRA_GAME,
                new Game("Star Courier (USA).gba", uri.toString(), "Star Courier (USA)", "gba", 1L));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The first stream yields 10000 bytes and then throws, so the copy breaks partway through.
        resolver.registerInputStream(uri, new InputStream() {
            int read;

            @Override
            public int read() throws IOException {
                // Calls 0 to 9999 each return 1, and the 10001st call throws.
                if (read++ >= 10000) throw new IOException("storage went away");
                return 1;
            }
        });
        GameActivity failed = Robolectric.buildActivity(GameActivity.class, play).setup().get();
        // A copy that is cut short finishes the activity instead of playing a partial file.
        assertTrue(failed.isFinishing());

        // Registering again for the same URI replaces the stream, now with 20000 zero bytes.
        resolver.registerInputStream(uri, new ByteArrayInputStream(new byte[20000]));
        GameActivity game = Robolectric.buildActivity(GameActivity.class, play).setup().get();
        // The file has all 20000 bytes, which shows the earlier 10000-byte partial copy was not
        // kept as the game.
        assertEquals(20000, new File(game.retroGameView.gameFilePath).length());
    }
}
