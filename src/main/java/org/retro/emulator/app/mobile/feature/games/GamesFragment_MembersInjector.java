/*
 * Static setters for a GamesFragment that assign the given RetrogradeDatabase and GameInteractor
 * to its fields unchanged, null included. Neither setter depends on the other having run.
 */
package org.retro.emulator.app.mobile.feature.games;

import com.swordfish.lemuroid.app.mobile.feature.games.GamesFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import org.retro.emulator.app.shared.GameInteractor;

public final class GamesFragment_MembersInjector {
  public static void injectRetrogradeDb(GamesFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(GamesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
