/*
 * Builds a supplier that caches the provider's first result, using double-checked locking on the
 * supplier itself.
 */
package app.oblanex.internal.tasks;

/**
 * Turns a provider into a supplier that asks it once, when first needed.
 */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    public static <T> Supplier<T> asSupplier(final Provider<T> provider) {
        return new Supplier<T>() {
            private volatile T instance;

            @Override
            public T get() {
                T result = instance;
                // The volatile read skips the lock once a value is cached. A null result is never
                // cached, so the provider is asked again on the next get.
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
