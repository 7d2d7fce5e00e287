/*
 * Static setters that store a RetrogradeDatabase and a GameInteractor into the matching fields of
 * a FavoritesFragment. They assign values as given, with no null check, and each may be called on
 * its own, in any order.
 */
package org.retro.emulator.app.mobile.feature.favorites;

import com.swordfish.lemuroid.app.mobile.feature.favorites.FavoritesFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import org.retro.emulator.app.shared.GameInteractor;

public final class FavoritesFragment_MembersInjector {
  public static void injectRetrogradeDb(FavoritesFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(FavoritesFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
