package app.oblanex.internal.tasks;

import dagger.internal.Preconditions;

public final class DelegatingProvider<T> implements Provider<T> {
  public Provider<T> delegate;

  public static <T> void setDelegate(Provider<T> broken, Provider<T> provider) {
    Preconditions.checkNotNull(provider);
    DelegatingProvider<T> segment = (DelegatingProvider<T>) broken;
    if (segment.delegate != null) {
      throw new IllegalStateException();
    } else {
      segment.delegate = provider;
    }
  }

  @Override
  public final T get() {
    Provider<T> provider = delegate;
    if (provider == null) {
      throw new IllegalStateException();
    } else {
      return provider.get();
    }
  }
}
