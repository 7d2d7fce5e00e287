/*
 * Declares the AndroidInjector for CoresSelectionFragment and its abstract Builder, and adds no
 * members to either.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;

import dagger.android.AndroidInjector;

public interface CoresSelectionFragmentMembersInjector extends AndroidInjector<CoresSelectionFragment> {
  abstract class Builder extends AndroidInjector.Builder<CoresSelectionFragment> {}
}
