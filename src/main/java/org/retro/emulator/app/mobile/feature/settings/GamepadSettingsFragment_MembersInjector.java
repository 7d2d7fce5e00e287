/*
 * Static setters for a GamepadSettingsFragment: one stores the GamePadSettingsPreferences and the
 * other the GamePadManager, each into the field of the same name. No null check is made, and the
 * two calls are independent of each other.
 */
package org.retro.emulator.app.mobile.feature.settings;

import com.swordfish.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;
import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;

public final class GamepadSettingsFragment_MembersInjector {
  public static void injectGamePadSettingsPreferences(GamepadSettingsFragment instance, GamePadSettingsPreferences gamePadSettingsPreferences) {
    instance.gamePadSettingsPreferences = gamePadSettingsPreferences;
  }

  public static void injectGamePadManager(GamepadSettingsFragment instance, GamePadManager gamePadManager) {
    instance.gamePadManager = gamePadManager;
  }
}
