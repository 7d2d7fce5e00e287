/*
 * Runs one game. onCreate loads its data through gameLoader and builds a GLRetroView from the
 * core, game file, directories, core variables and save RAM, then restores a quick save if one
 * exists. The menu button opens GameMenuActivity, and onActivityResult turns its result into a
 * slot save, a slot load or a quit. onPause writes save RAM and, when enabled, an auto-save state;
 * finish reports the game back to the caller.
 */
package com.swordfish.lemuroid.app.mobile.feature.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.swordfish.libretrodroid.GLRetroView;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.lib.android.RetrogradeActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;
import com.telvotec.ultra_ds.nds.R;

import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.game.GameData;
import org.retro.emulator.lib.game.GameLoader;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

import java.io.IOException;

import timber.log.Timber;

/** The game screen: the loaded game handed to the core, its menu, and its saves. */
public class GameActivity extends RetrogradeActivity {
    public static final String EXTRA_GAME = "GAME";
    public static final String EXTRA_LOAD_SAVE = "LOAD_SAVE";
    public static final int REQUEST_PLAY_GAME = 1001;
    public static final int REQUEST_GAME_MENU = 1002;

    public SettingsManager settingsManager;

    public StatesManager statesManager;

    public StatesPreviewManager statesPreviewManager;

    public SavesManager savesManager;

    public CoreVariablesManager coreVariablesManager;

    public GamePadManager gamePadManager;

    public GameLoader gameLoader;

    public ControllerConfigsManager controllerConfigsManager;

    public Game game;

    public GameData gameData;

    public GLRetroView retroGameView;

    /**
     * The game travels as a Serializable extra and is read back with getSerializableExtra; its
     * result comes back under REQUEST_PLAY_GAME.
     */
    public static void launchGame(Activity activity, Game game, boolean loadSave) {
        Intent intent = new Intent(activity, GameActivity.class);
        intent.putExtra(EXTRA_GAME, game);
        intent.putExtra(EXTRA_LOAD_SAVE, loadSave);
        activity.startActivityForResult(intent, REQUEST_PLAY_GAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lemuroid_activity_game);
        game = (Game) getIntent().getSerializableExtra(EXTRA_GAME);
        try {
            // gameLoader must already be set when onCreate runs. A missing load-save extra counts
            // as true, so saves are loaded by default.
            gameData = gameLoader.load(game, getIntent().getBooleanExtra(EXTRA_LOAD_SAVE, true));
        } catch (IOException e) {
            // On a failed load the activity closes before the view exists. gameData and
            // retroGameView stay null, which onPause and finish check so they skip saving and the
            // result.
            Timber.e(e, "Cannot load %s", game.fileUri);
            Toast.makeText(this, R.string.lemuroid_game_load_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.lemuroid_game_title)).setText(
                getString(R.string.lemuroid_game_title_format, game.title, gameData.system.title));
        retroGameView = new GLRetroView(this, gameData.coreLibrary.getAbsolutePath(),
                gameData.gameFile.getAbsolutePath(), gameData.systemDirectory.getAbsolutePath(),
                gameData.savesDirectory.getAbsolutePath(), gameData.coreVariables, gameData.saveRAMData);
        // Applied right after the view is created, so play resumes from the quick save when one
        // was loaded.
        if (gameData.quickSaveData != null) {
            retroGameView.unserializeState(gameData.quickSaveData);
        }
        ((ViewGroup) findViewById(R.id.lemuroid_game_container)).addView(retroGameView);
        findViewById(R.id.lemuroid_game_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameMenuActivity.launch(GameActivity.this, gameData);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the menu that carries data is handled. Backing out of the menu
        // gives RESULT_CANCELED, which is ignored.
        if (requestCode != REQUEST_GAME_MENU || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (data.hasExtra(GameMenuActivity.RESULT_SAVE_SLOT)) {
                // Save is checked before load and quit; answer sets one key per result, so at most
                // one branch applies. Slots are the menu's zero-based list positions, and 0 is
                // used when the extra is absent.
                int slot = data.getIntExtra(GameMenuActivity.RESULT_SAVE_SLOT, 0);
                statesManager.setSlotSave(game, retroGameView.serializeState(), slot);
                // Bitmap.createBitmap throws for a zero width or height, so the preview is skipped
                // until the view has been laid out. The state itself is still saved.
                if (retroGameView.getWidth() > 0 && retroGameView.getHeight() > 0) {
                    Bitmap preview = Bitmap.createBitmap(retroGameView.getWidth(), retroGameView.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    retroGameView.draw(new Canvas(preview));
                    statesPreviewManager.setPreviewForSlot(game, preview, slot);
                }
            } else if (data.hasExtra(GameMenuActivity.RESULT_LOAD_SLOT)) {
                byte[] state = statesManager.getSlotSave(game, data.getIntExtra(GameMenuActivity.RESULT_LOAD_SLOT, 0));
                // A null state, as for an empty slot, leaves the running game unchanged.
                if (state != null) {
                    retroGameView.unserializeState(state);
                }
            } else if (data.getBooleanExtra(GameMenuActivity.RESULT_QUIT, false)) {
                finish();
            }
        } catch (IOException e) {
            // Failures here are reported to the user, but the game keeps running.
            Timber.e(e, "Save state failed");
            Toast.makeText(this, R.string.lemuroid_state_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the load failed in onCreate, because the view is never built.
        if (retroGameView == null) {
            return;
        }
        try {
            // Save RAM is written on every pause; the full state is written only when the
            // auto-save setting is on.
            savesManager.setSaveRAM(game, retroGameView.serializeSRAM());
            if (settingsManager.autoSave()) {
                statesManager.setAutoSave(game, retroGameView.serializeState());
            }
        } catch (IOException e) {
            Timber.e(e, "Saving %s failed", game.title);
        }
    }

    @Override
    public void finish() {
        if (gameData != null) {
            // Only a loaded game returns RESULT_OK with itself attached. After a failed load the
            // caller gets the default result.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_GAME, game));
        }
        super.finish();
    }
}
