/*
 * Creates a fresh AssetPackService on each get() call from a Context and a ProgressTracker,
 * fetched from their providers in that order; whether these are shared instances depends on those
 * providers.
 */
package app.apk.util;

import android.content.Context;

import app.oblanex.internal.tasks.Provider;

public final class AssetPackServiceFactory implements Provider {

  public final Provider<Context> contextProvider;
  public final Provider<ProgressTracker> dataProvider;

  public AssetPackServiceFactory(
      Provider<Context> contextProvider,
      Provider<ProgressTracker> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    ProgressTracker data = dataProvider.get();
    return new AssetPackService(context, data);
  }
}
