/*
 * Assigns a StatesManager and a StatesPreviewManager straight into a GameMenuLoadFragment's
 * fields. Each static method sets one field, stores null if given null, and leaves the other field
 * untouched.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

public final class GameMenuLoadFragment_MembersInjector {
  public static void injectStatesManager(GameMenuLoadFragment instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(GameMenuLoadFragment instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }
}
