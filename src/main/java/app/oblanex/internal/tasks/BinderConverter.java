package app.oblanex.internal.tasks;

import android.os.IBinder;

/**
 * Abstracts the routine of converting a binder into a typed service wrapper.
 */
public interface BinderConverter<T> {
  /**
   * Converts binder to the desired type.
   *
   * @param binder the binder to cast.
   * @return the typed service stub associated with the binder.
   */
  T fromBinder(IBinder binder);
}
