/*
 * AndroidInjector type for HomeFragment and its empty abstract Builder.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.home.HomeFragment;

import dagger.android.AndroidInjector;

public interface HomeFragmentMembersInjector extends AndroidInjector<HomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
}
