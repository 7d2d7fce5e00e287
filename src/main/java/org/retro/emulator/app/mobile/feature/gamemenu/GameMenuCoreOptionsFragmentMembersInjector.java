/*
 * Dagger AndroidInjector type for GameMenuCoreOptionsFragment. The nested abstract Builder extends
 * AndroidInjector.Builder for that fragment, and neither adds members.
 */
package org.retro.emulator.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;

import dagger.android.AndroidInjector;

public interface GameMenuCoreOptionsFragmentMembersInjector extends AndroidInjector<GameMenuCoreOptionsFragment> {
  abstract class Builder extends AndroidInjector.Builder<GameMenuCoreOptionsFragment> {}
}
