package app.oblanex.internal.tasks;

/** Main interface for retrieving objects. */
public interface Provider<T> {
  /**
   * Each call may return a new instance, as SettingsProvider does.
   */
  T get();
}
