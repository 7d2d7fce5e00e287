/*
 * Unbinds the holder's context from its service connection, then clears the connection, sets the
 * service to null and finishes unbinding.
 */
package app.oblanex.internal.tasks;

public final class UnbindServiceTask extends SafeTask {
  public final ServiceHolder holder;

  public UnbindServiceTask(ServiceHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doWork() {
    // With no service set, the task returns before logging or unbinding anything.
    if (ServiceHolder.getService(holder) == null) {
      return;
    }
    ServiceHolder.getLogger(holder).log("Unbind from service.");
    ServiceHolder.getContext(holder).unbindService(ServiceHolder.getServiceConnection(holder));
    ServiceHolder.clearConnection(holder);
    ServiceHolder.setService(holder, null);
    ServiceHolder.finishUnbind(holder);
  }
}
