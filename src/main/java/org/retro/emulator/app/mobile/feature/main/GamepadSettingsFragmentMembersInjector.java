/*
 * AndroidInjector for GamepadSettingsFragment, with a nested abstract Builder typed to the same
 * fragment and nothing else.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;

import dagger.android.AndroidInjector;

public interface GamepadSettingsFragmentMembersInjector extends AndroidInjector<GamepadSettingsFragment> {
  abstract class Builder extends AndroidInjector.Builder<GamepadSettingsFragment> {}
}
