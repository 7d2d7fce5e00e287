/*
 * Provides the RetrogradeDatabase by passing the application, as a Context, to
 * AppModule.provideRetrogradeDatabase and rejecting a null result.
 */
package app.di.factories;

import android.content.Context;
import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideRetrogradeDatabaseFactory implements Factory<RetrogradeDatabase> {
  public final Provider<LemuroidApplication> contextProvider;

  public AppModule_ProvideRetrogradeDatabaseFactory(Provider<LemuroidApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrogradeDatabase get() {
    // No Provider-taking helper sits in between: the context is resolved here and passed straight
    // to the checked call.
    return provideChecked(contextProvider.get());
  }

  public static AppModule_ProvideRetrogradeDatabaseFactory create(Provider<LemuroidApplication> contextProvider) {
    return new AppModule_ProvideRetrogradeDatabaseFactory(contextProvider);
  }

  /**
   * checkNotNull returns its argument when it is not null, so the check and the return happen in
   * one expression.
   */
  public static RetrogradeDatabase provideChecked(Context context) {
    return Preconditions.checkNotNull(
        AppModule.provideRetrogradeDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
