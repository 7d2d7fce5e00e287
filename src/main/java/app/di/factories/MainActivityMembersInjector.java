/*
 * Declares a Dagger Android injector that fills in the injected members of MainActivity.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityMembersInjector extends AndroidInjector<MainActivity> {
    /**
     * The type parameter ties this builder to MainActivity, so it builds injectors only for it.
     */
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
