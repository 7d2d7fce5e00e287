/*
 * A provider whose real source is attached later: setDelegate stores the delegate once, and get
 * forwards to it.
 */
package app.oblanex.internal.tasks;

import dagger.internal.Preconditions;

public final class DelegatingProvider<T> implements Provider<T> {
  public Provider<T> delegate;

  public static <T> void setDelegate(Provider<T> delegatingProvider, Provider<T> provider) {
    Preconditions.checkNotNull(provider);
    // Any argument that is not a DelegatingProvider throws ClassCastException here.
    DelegatingProvider<T> target = (DelegatingProvider<T>) delegatingProvider;
    // A second setDelegate call throws, so the delegate can be set only once.
    if (target.delegate != null) {
      throw new IllegalStateException();
    } else {
      target.delegate = provider;
    }
  }

  @Override
  public final T get() {
    Provider<T> provider = delegate;
    // Calling get before setDelegate throws IllegalStateException.
    if (provider == null) {
      throw new IllegalStateException();
    } else {
      return provider.get();
    }
  }
}
