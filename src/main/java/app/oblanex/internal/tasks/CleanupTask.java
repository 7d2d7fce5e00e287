/*
 * When run, resets the holder's service state in this order: marks it unbound, sets its service to
 * null, then clears its connection.
 */
package app.oblanex.internal.tasks;

public final class CleanupTask extends SafeTask {
  public final ServiceConnectionImpl holder;

  public CleanupTask(ServiceConnectionImpl holder) {
    this.holder = holder;
  }

  @Override
  public final void doWork() {
    ServiceHolder.markUnbound(holder.serviceHolder);
    ServiceHolder.setService(holder.serviceHolder, null);
    ServiceHolder.clearConnection(holder.serviceHolder);
  }
}
