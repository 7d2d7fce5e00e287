/*
 * Runs when a binder arrives. It converts the binder with the holder's converter, stores the
 * result as the service, marks the holder connected and clears its connection, then runs and
 * empties the pending queue.
 */
package app.oblanex.internal.tasks;

import android.os.IBinder;
import android.os.IInterface;

public final class FlushTask extends SafeTask {
  public final ServiceConnectionImpl holder;
  public final IBinder binder;

  public FlushTask(ServiceConnectionImpl holder, IBinder binder) {
    this.holder = holder;
    this.binder = binder;
  }

  @Override
  public final void doWork() {
    ServiceHolder.setService(
        holder.serviceHolder,
        (IInterface) ServiceHolder.getBinderConverter(holder.serviceHolder).fromBinder(binder));
    ServiceHolder.markConnected(holder.serviceHolder);
    ServiceHolder.clearConnection(holder.serviceHolder);
    // Go through queue.
    for (Runnable deferred : ServiceHolder.getPendingTasks(holder.serviceHolder)) {
      deferred.run();
    }
    ServiceHolder.getPendingTasks(holder.serviceHolder).clear();
  }
}
