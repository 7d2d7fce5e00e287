/*
 * AndroidInjector type for BiosSettingsFragment, with an empty abstract Builder extending
 * AndroidInjector.Builder of the same fragment.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;

import dagger.android.AndroidInjector;

public interface BiosSettingsFragmentMembersInjector extends AndroidInjector<BiosSettingsFragment> {
  abstract class Builder extends AndroidInjector.Builder<BiosSettingsFragment> {}
}
