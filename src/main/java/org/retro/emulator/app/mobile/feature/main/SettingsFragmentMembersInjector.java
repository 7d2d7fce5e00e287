/*
 * Declares the AndroidInjector for SettingsFragment and its abstract Builder.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentMembersInjector extends AndroidInjector<SettingsFragment> {
  abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
}
