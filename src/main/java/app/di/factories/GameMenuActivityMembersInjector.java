/*
 * Dagger Android injector filling a GameMenuActivity's injected members, created through the
 * nested Builder subclass.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;

import dagger.android.AndroidInjector;

public interface GameMenuActivityMembersInjector extends AndroidInjector<GameMenuActivity> {
  abstract class Builder extends AndroidInjector.Builder<GameMenuActivity> {}
}
