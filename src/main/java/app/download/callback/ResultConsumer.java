/*
 * call forwards each result to onResult, the only abstract method, so a lambda can implement this
 * interface.
 */
package app.download.callback;

import com.tonyodev.fetch2core.Func;

@FunctionalInterface
public interface ResultConsumer<R> extends Func<R> {
    void onResult(R result);

    default void call(R result) {
        onResult(result);
    }
}
