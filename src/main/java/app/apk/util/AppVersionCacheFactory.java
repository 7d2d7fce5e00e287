/*
 * Builds a new AppVersionCache on every get() call from the Context the injected provider returns
 * at that moment; nothing is cached here.
 */
package app.apk.util;

import android.content.Context;

import app.oblanex.internal.tasks.Provider;

public final class AppVersionCacheFactory implements Provider {

  public final Provider<Context> contextProvider;

  public AppVersionCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new AppVersionCache(context);
  }
}
