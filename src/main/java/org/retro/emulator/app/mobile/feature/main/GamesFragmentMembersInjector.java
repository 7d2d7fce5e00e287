/*
 * Binds AndroidInjector to GamesFragment, with an abstract Builder and no other members.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.games.GamesFragment;

import dagger.android.AndroidInjector;

public interface GamesFragmentMembersInjector extends AndroidInjector<GamesFragment> {
  abstract class Builder extends AndroidInjector.Builder<GamesFragment> {}
}
