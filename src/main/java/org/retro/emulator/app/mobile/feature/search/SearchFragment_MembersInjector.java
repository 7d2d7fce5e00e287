/*
 * Injects a SearchFragment by plain field assignment. One static method stores the
 * RetrogradeDatabase and another stores the GameInteractor, each without validation and in any
 * order.
 */
package org.retro.emulator.app.mobile.feature.search;

import com.swordfish.lemuroid.app.mobile.feature.search.SearchFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import org.retro.emulator.app.shared.GameInteractor;

public final class SearchFragment_MembersInjector {
  public static void injectRetrogradeDb(SearchFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }

  public static void injectGameInteractor(SearchFragment instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
