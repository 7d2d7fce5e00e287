package app.apk.util;

import app.oblanex.internal.tasks.Provider;

/**
 * Wraps a provider of a {@link PatchTask} with a {@link CopyTaskHandler}.
 */
public final class CopyTaskHandlerFactory implements Provider {

  public final Provider<PatchTask> delegate;

  public CopyTaskHandlerFactory(Provider<PatchTask> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // A new handler on each get(), around whatever delegate.get() returns.
    return new CopyTaskHandler(delegate.get());
  }
}
