/*
 * Writes a StatesManager and a StatesPreviewManager into a GameMenuSaveFragment, one static method
 * per field. Values are stored exactly as passed, null included, and neither call depends on the
 * other.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

public final class GameMenuSaveFragment_MembersInjector {
  public static void injectStatesManager(GameMenuSaveFragment instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(GameMenuSaveFragment instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }
}
