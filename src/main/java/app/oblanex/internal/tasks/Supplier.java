package app.oblanex.internal.tasks;

/**
 * A minimal supplier that produces values on demand.
 */
public interface Supplier<T> {
  T get();
}
