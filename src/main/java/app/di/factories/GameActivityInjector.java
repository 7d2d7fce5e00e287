package app.di.factories;

import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import dagger.android.AndroidInjector;

public interface GameActivityInjector
    extends AndroidInjector<GameActivity> {
  abstract class GameActivityInjectorBase extends AndroidInjector.Builder<GameActivity> {

  }
}
