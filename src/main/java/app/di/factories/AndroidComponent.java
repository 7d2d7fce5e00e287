/*
 * Dagger injector for the application class, with AndroidInjector's standard builder nested as
 * Builder.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.AndroidInjector;

public interface AndroidComponent extends AndroidInjector<LemuroidApplication> {
  abstract class Builder extends AndroidInjector.Builder<LemuroidApplication> {}
}
