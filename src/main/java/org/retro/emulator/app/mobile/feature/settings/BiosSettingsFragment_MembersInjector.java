/*
 * Puts a BiosPreferences into a BiosSettingsFragment's biosPreferences field, overwriting what was
 * there, with no null check.
 */
package org.retro.emulator.app.mobile.feature.settings;

import com.swordfish.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;
import org.retro.emulator.app.shared.settings.BiosPreferences;

public final class BiosSettingsFragment_MembersInjector {
  public static void injectBiosPreferences(BiosSettingsFragment instance, BiosPreferences biosPreferences) {
    instance.biosPreferences = biosPreferences;
  }
}
