/*
 * AndroidInjector for GameMenuLoadFragment plus an empty abstract Builder typed to the same
 * fragment. It declares nothing else.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;

import dagger.android.AndroidInjector;

public interface GameMenuLoadFragmentMembersInjector extends AndroidInjector<GameMenuLoadFragment> {
  abstract class Builder extends AndroidInjector.Builder<GameMenuLoadFragment> {}
}
