package app.oblanex.internal.tasks;

public final class CleanupTask extends SafeTask {
  public final TaskHolder holder;

  public CleanupTask(TaskHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doWork() {
    ServiceHolder.markUnbound(holder.serviceHolder);
    ServiceHolder.setService(holder.serviceHolder, null);
    ServiceHolder.clearConnection(holder.serviceHolder);
  }
}
