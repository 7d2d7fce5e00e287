/*
 * Gives the game activity its collaborators by writing each one straight into a field: settings,
 * save states and their slot previews, battery saves, core options, gamepads, the game loader and
 * controller layouts. There is one static method per field, and the activity's fields have to be
 * public because it lives in another package.
 */
package org.retro.emulator.app.shared.game;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.game.GameLoader;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

/**
 * Each method only assigns. Nothing checks for null or for a field that is already set, so a
 * second call replaces the earlier value, and a method that is never called leaves its field
 * unset.
 */
public final class GameActivity_MembersInjector {
  public static void injectSettingsManager(GameActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectStatesManager(GameActivity instance, StatesManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(GameActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectSavesManager(GameActivity instance, SavesManager savesManager) {
    instance.savesManager = savesManager;
  }

  public static void injectCoreVariablesManager(GameActivity instance, CoreVariablesManager coreVariablesManager) {
    instance.coreVariablesManager = coreVariablesManager;
  }

  public static void injectGamePadManager(GameActivity instance, GamePadManager gamePadManager) {
    instance.gamePadManager = gamePadManager;
  }

  public static void injectGameLoader(GameActivity instance, GameLoader gameLoader) {
    instance.gameLoader = gameLoader;
  }

  public static void injectControllerConfigsManager(GameActivity instance, ControllerConfigsManager controllerConfigsManager) {
    instance.controllerConfigsManager = controllerConfigsManager;
  }
}
