/*
 * AndroidInjector for MetaSystemsFragment, with an empty abstract Builder of the same fragment
 * type.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;

import dagger.android.AndroidInjector;

public interface MetaSystemsFragmentMembersInjector extends AndroidInjector<MetaSystemsFragment> {
  abstract class Builder extends AndroidInjector.Builder<MetaSystemsFragment> {}
}
