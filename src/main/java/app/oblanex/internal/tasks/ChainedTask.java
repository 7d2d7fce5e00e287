/*
 * When run, passes outer and next to ServiceHolder.runTask; any Exception thrown there fails the
 * given completion source.
 */
package app.oblanex.internal.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChainedTask extends SafeTask {
  public final ServiceHolder outer;
  public final SafeTask next;

  public ChainedTask(ServiceHolder outer, TaskCompletionSource source, SafeTask next) {
    super(source);
    this.outer = outer;
    this.next = next;
  }

  @Override
  public final void doWork() {
    ServiceHolder.runTask(outer, next);
  }
}
