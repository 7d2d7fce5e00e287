/*
 * Turns a game list's two actions into work elsewhere. Playing passes the game and the holding
 * activity to the launcher. Toggling a favourite changes the flag and writes the game row back
 * through the database's game DAO.
 */
package org.retro.emulator.app.shared;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;

/** What the game lists do with a game: play it, or mark it as a favourite. */
public class GameInteractor {
    public final MainActivity activity;

    public final RetrogradeDatabase retrogradeDb;

    public final GameLauncher gameLauncher;

    public GameInteractor(MainActivity activity, RetrogradeDatabase retrogradeDb, GameLauncher gameLauncher) {
        this.activity = activity;
        this.retrogradeDb = retrogradeDb;
        this.gameLauncher = gameLauncher;
    }

    public void onGamePlay(Game game) {
        gameLauncher.launchGame(activity, game);
    }

    /**
     * The flag is set on the passed object itself before the update, so the caller's copy and the
     * stored row agree afterwards.
     */
    public void onFavoriteToggle(Game game, boolean isFavorite) {
        game.isFavorite = isFavorite;
        retrogradeDb.gameDao().update(game);
    }
}
