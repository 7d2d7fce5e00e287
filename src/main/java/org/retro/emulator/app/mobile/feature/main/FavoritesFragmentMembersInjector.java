/*
 * Injector interface for FavoritesFragment whose abstract Builder subclasses
 * AndroidInjector.Builder. Neither type adds members.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.favorites.FavoritesFragment;

import dagger.android.AndroidInjector;

public interface FavoritesFragmentMembersInjector extends AndroidInjector<FavoritesFragment> {
  abstract class Builder extends AndroidInjector.Builder<FavoritesFragment> {}
}
