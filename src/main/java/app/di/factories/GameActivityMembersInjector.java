/*
 * Declares the member injector for GameActivity together with the abstract builder type used to
 * create it.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import dagger.android.AndroidInjector;

public interface GameActivityMembersInjector
    extends AndroidInjector<GameActivity> {
  abstract class Builder extends AndroidInjector.Builder<GameActivity> {

  }
}
