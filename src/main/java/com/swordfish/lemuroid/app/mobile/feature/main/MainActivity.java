/*
 * Reads the launching intent once. With file data it turns the file into a game through the
 * delegate and starts play; otherwise it shows the games list for the given system. When play
 * returns, onActivityResult records the played game. If the launch carried both a file and the
 * caller extra, it then passes the result code back and closes.
 */
package com.swordfish.lemuroid.app.mobile.feature.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.app.mobile.feature.games.GamesFragment;
import com.swordfish.lemuroid.lib.android.RetrogradeAppCompatActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;
import com.telvotec.ultra_ds.nds.R;

import org.retro.emulator.app.shared.main.MainActivityDelegate;

import java.io.File;

/**
 * The embedded emulator's entry. Started by the app's launcher with "extra_system" and the game file as
 * data, it plays that game and, when the game ends, returns to the app that started it ("est.game");
 * without a file it shows the library's games of that system.
 */
public class MainActivity extends RetrogradeAppCompatActivity {
    public static final String EXTRA_SYSTEM = "extra_system";
    public static final String EXTRA_CALLER = "est.game";

    public MainActivityDelegate mainActivityDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lemuroid_activity_main);
        // On recreation the fragment manager restores the list, so neither the game nor the list
        // fragment is started a second time.
        if (savedInstanceState != null) {
            return;
        }
        Uri data = getIntent().getData();
        String systemId = getIntent().getStringExtra(EXTRA_SYSTEM);
        if (data != null) {
            // Only the URI's path is used, so the data must name a local file. A null game means
            // no game could be made from the file, and the activity ends after the toast.
            Game game = mainActivityDelegate.gameFromFile(new File(data.getPath()), systemId);
            if (game == null) {
                Toast.makeText(this, R.string.lemuroid_game_load_error, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            GameActivity.launchGame(this, game, true);
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lemuroid_main_container, GamesFragment.newInstance(systemId))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request are passed to super and otherwise ignored.
        if (requestCode != GameActivity.REQUEST_PLAY_GAME) {
            return;
        }
        if (data != null && data.getSerializableExtra(GameActivity.EXTRA_GAME) != null) {
            mainActivityDelegate.onGamePlayed((Game) data.getSerializableExtra(GameActivity.EXTRA_GAME));
        }
        if (getIntent().getData() != null && getIntent().hasExtra(EXTRA_CALLER)) {
            setResult(resultCode);
            finish();
        }
    }
}
