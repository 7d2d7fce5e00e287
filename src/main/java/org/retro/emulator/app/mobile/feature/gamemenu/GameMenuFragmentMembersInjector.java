/*
 * Binds AndroidInjector to GameMenuFragment, with an abstract Builder of the same fragment type
 * and no members of its own.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment;

import dagger.android.AndroidInjector;

public interface GameMenuFragmentMembersInjector extends AndroidInjector<GameMenuFragment> {
  abstract class Builder extends AndroidInjector.Builder<GameMenuFragment> {}
}
