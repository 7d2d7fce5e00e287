/*
 * Injector interface for GameMenuSaveFragment whose nested abstract Builder extends
 * AndroidInjector.Builder of that fragment. It adds no methods.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;

import dagger.android.AndroidInjector;

public interface GameMenuSaveFragmentMembersInjector extends AndroidInjector<GameMenuSaveFragment> {
  abstract class Builder extends AndroidInjector.Builder<GameMenuSaveFragment> {}
}
