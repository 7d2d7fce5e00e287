/*
 * Dagger Android injector that supplies the injected members of a StorageFrameworkPickerLauncher.
 */
package app.di.factories;

import com.swordfish.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import dagger.android.AndroidInjector;

public interface StorageFrameworkPickerLauncherMembersInjector
    extends AndroidInjector<StorageFrameworkPickerLauncher> {
  /**
   * Abstract AndroidInjector Builder whose build() returns this injector.
   */
  abstract class Builder extends AndroidInjector.Builder<StorageFrameworkPickerLauncher> {}
}
