/*
 * Holds a Context and a Retrofit given at construction. launchGame uses neither and hands the
 * activity and game to GameActivity.launchGame with the flag fixed to true.
 */
package org.retro.emulator.app.mobile.feature.launch;

import android.app.Activity;
import android.content.Context;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import retrofit2.Retrofit;

/** Starts the game screen for a game of the library. */
public class GameLauncher {
    public final Context context;

    public final Retrofit retrofit;

    public GameLauncher(Context context, Retrofit retrofit) {
        this.context = context;
        this.retrofit = retrofit;
    }

    public void launchGame(Activity activity, Game game) {
        GameActivity.launchGame(activity, game, true);
    }
}
