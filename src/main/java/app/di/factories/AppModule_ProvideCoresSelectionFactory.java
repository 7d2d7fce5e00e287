/*
 * Factory without dependencies. create() always returns the single INSTANCE, yet each get() still
 * calls AppModule.provideCoresSelection and so yields a new CoresSelection, checked against null.
 */
package app.di.factories;

import org.retro.emulator.app.shared.settings.CoresSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoresSelectionFactory
    implements Factory<CoresSelection> {
  public static final AppModule_ProvideCoresSelectionFactory INSTANCE =
      new AppModule_ProvideCoresSelectionFactory();

  @Override
  public CoresSelection get() {
    return createProvided();
  }

  public static AppModule_ProvideCoresSelectionFactory create() {
    return INSTANCE;
  }

  public static CoresSelection createProvided() {
    return createProvidedChecked();
  }

  public static CoresSelection createProvidedChecked() {
    return Preconditions.checkNotNull(
        AppModule.provideCoresSelection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
