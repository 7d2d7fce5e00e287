package org.retro.emulator.lib.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.di.factories.AppComponent;

import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;
import com.telvotec.ultra_ds.nds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

// Saves and states: written as files, read back when the game is loaded again
@RunWith(RobolectricTestRunner.class)
public class GameLoaderTest {
    private final LemuroidApplication app = (LemuroidApplication) RuntimeEnvironment.getApplication();

    @Test
    public void loadsTheSaveAndTheAutomaticStateUnlessANewerSaveMakesItStale() throws Exception {
        AppComponent component = (AppComponent) AppComponent.builder().create(app);
        File rom = new File(app.getFilesDir(), "Star Courier.gba");
        Files.write(rom.toPath(), new byte[] {1});
        Game game = component.mainActivityDelegateProvider.get().gameFromFile(rom, "gba");
        SavesManager saves = component.savesManagerProvider.get();
        StatesManager states = component.statesManagerProvider.get();
        GameLoader loader = component.gameLoaderProvider.get();

        saves.setSaveRAM(game, new byte[] {4, 2});
        states.setAutoSave(game, new byte[] {7});
        saves.getSaveFile(game).setLastModified(1_000_000L);
        states.getStateFile(game, ".state").setLastModified(2_000_000L);
        GameData data = loader.load(game, true);
        assertArrayEquals(new byte[] {4, 2}, data.saveRAMData);
        assertArrayEquals(new byte[] {7}, data.quickSaveData);
        assertNull(loader.load(game, false).quickSaveData);

        saves.getSaveFile(game).setLastModified(3_000_000L);
        assertNull(loader.load(game, true).quickSaveData);
    }

    @Test
    public void theGameMenuSavesAndLoadsAStateSlot() throws Exception {
        AppComponent component = (AppComponent) AppComponent.builder().create(app);
        File rom = new File(app.getFilesDir(), "Night Drive.nes");
        Files.write(rom.toPath(), new byte[] {1});
        Game game = component.mainActivityDelegateProvider.get().gameFromFile(rom, null);
        StatesManager states = component.statesManagerProvider.get();
        states.setAutoSave(game, new byte[] {5, 5});

        Intent play = new Intent(app, GameActivity.class).putExtra(GameActivity.EXTRA_GAME, game);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, play).setup();
        GameActivity activity = controller.get();
        activity.findViewById(R.id.lemuroid_game_menu).performClick();
        Intent menuIntent = shadowOf(activity).getNextStartedActivity();
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class, menuIntent).setup().get();
        clickItem(menu, 0);
        clickItem(menu, 2);
        shadowOf(activity).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertArrayEquals(new byte[] {5, 5}, states.getSlotSave(game, 2));
        assertEquals(false, states.getSavedSlotsInfo(game).get(0).exists);

        states.setSlotSave(game, new byte[] {8}, 0);
        shadowOf(activity).receiveResult(menuIntent, Activity.RESULT_OK,
                new Intent().putExtra(GameMenuActivity.RESULT_LOAD_SLOT, 0));
        controller.pause();
        // Leaving the game keeps the loaded state as the automatic one
        assertArrayEquals(new byte[] {8}, states.getAutoSave(game));
    }

    private static void clickItem(GameMenuActivity menu, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = menu.findViewById(R.id.lemuroid_list);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
