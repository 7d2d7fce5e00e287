/*
 * Hosts the menu fragments in one container and carries the game and core variables as intent
 * extras. launch starts it for REQUEST_GAME_MENU. The fragments move between pages through show
 * and end the menu through answer or their own result, which GameActivity reads in
 * onActivityResult.
 */
package com.swordfish.lemuroid.app.mobile.feature.gamemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.lib.android.RetrogradeAppCompatActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;
import com.telvotec.ultra_ds.nds.R;

import org.retro.emulator.lib.game.GameData;

import java.util.HashMap;

/** The in-game menu: save or load a state, see the core options, quit. It answers GameActivity with a result. */
public class GameMenuActivity extends RetrogradeAppCompatActivity {
    public static final String EXTRA_GAME = "GAME";
    public static final String EXTRA_CORE_VARIABLES = "CORE_VARIABLES";
    public static final String RESULT_SAVE_SLOT = "RESULT_SAVE_SLOT";
    public static final String RESULT_LOAD_SLOT = "RESULT_LOAD_SLOT";
    public static final String RESULT_QUIT = "RESULT_QUIT";

    public static void launch(Activity activity, GameData gameData) {
        Intent intent = new Intent(activity, GameMenuActivity.class);
        intent.putExtra(EXTRA_GAME, gameData.game);
        // Copied into a HashMap because putExtra needs a Serializable; GameMenuCoreOptionsFragment
        // reads it back as a Map.
        intent.putExtra(EXTRA_CORE_VARIABLES, new HashMap<>(gameData.coreVariables));
        activity.startActivityForResult(intent, GameActivity.REQUEST_GAME_MENU);
    }

    public Game getGame() {
        return (Game) getIntent().getSerializableExtra(EXTRA_GAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lemuroid_activity_main);
        // On recreation the fragment manager restores its own fragments, so the root menu is added
        // only on a fresh start, which keeps a second copy from being stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lemuroid_main_container, new GameMenuFragment())
                    .commit();
        }
    }

    public void show(Fragment fragment) {
        // Added to the back stack, so Back returns to the previous menu page instead of closing
        // the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lemuroid_main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void answer(String key, int slot) {
        // The result holds only this key, mapped to the zero-based slot.
        setResult(RESULT_OK, new Intent().putExtra(key, slot));
        finish();
    }
}
