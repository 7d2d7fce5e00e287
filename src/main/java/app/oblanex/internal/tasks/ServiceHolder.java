/*
 * Tracks one bound service through the service, connection and binding fields, plus a queue of
 * pending tasks. runTask decides on each call whether to start binding, queue the task or run it
 * at once. The connection callbacks and other classes in the package move the state on through the
 * static setters. A death recipient drops the service when the remote binder dies.
 */
package app.oblanex.internal.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the connection to a Play service: binds on the first task, runs the tasks queued meanwhile
 * once connected, and unbinds on request.
 */
public final class ServiceHolder {
    private final Context context;
    private final LogTag logger;
    private final Intent intent;
    private final BinderConverter<?> binderConverter;
    /**
     * Tasks waiting for the bind to finish. getPendingTasks hands out this list itself, so changes
     * made through it change this queue.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private IInterface service;
    private ServiceConnection connection;
    private boolean binding;
    private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            ServiceHolder.this.logger.warn("reportBinderDeath");
            // Only the service is cleared; binding and connection keep their values, so the next
            // runTask binds again only if binding is already false.
            ServiceHolder.this.service = null;
        }
    };

    public ServiceHolder(Context context, LogTag logger, Intent intent, BinderConverter<?> binderConverter) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.binderConverter = binderConverter;
    }

    /**
     * Three cases. If there is no service and no bind in progress, a bind starts with this task
     * queued first. If a bind is in progress, the task is queued. Otherwise a service is held and
     * the task runs at once on the caller's thread.
     */
    public static void runTask(ServiceHolder holder, SafeTask task) {
        if (holder.service == null && !holder.binding) {
            holder.logger.log("Initiate binding to the service.");
            holder.pendingTasks.add(task);
            ServiceConnectionImpl connection = new ServiceConnectionImpl(holder);
            holder.connection = connection;
            holder.binding = true;
            // If bindService returns false, binding is reset and each queued SafeTask with a
            // completion source fails with a RemoteException. The queue is then emptied, so none
            // of those tasks runs.
            if (!holder.context.bindService(holder.intent, connection, Context.BIND_AUTO_CREATE)) {
                holder.logger.log("Failed to bind to the service.");
                holder.binding = false;
                for (Runnable pending : holder.pendingTasks) {
                    if (pending instanceof SafeTask && ((SafeTask) pending).getCompletionSource() != null) {
                        ((SafeTask) pending).getCompletionSource().trySetException(new RemoteException("Failed to bind to the service."));
                    }
                }
                holder.pendingTasks.clear();
            }
        } else if (holder.binding) {
            holder.logger.log("Waiting to bind to the service.");
            holder.pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    public static void markConnected(ServiceHolder holder) {
        try {
            // Needs setService to have stored a non-null service first. A failed link is only
            // logged, leaving the service without death tracking.
            holder.service.asBinder().linkToDeath(holder.deathRecipient, 0);
        } catch (RemoteException e) {
            holder.logger.error("linkToDeath failed: %s", e);
        }
    }

    public static void markUnbound(ServiceHolder holder) {
        if (holder.service != null) {
            holder.service.asBinder().unlinkToDeath(holder.deathRecipient, 0);
        }
    }

    public static void setService(ServiceHolder holder, IInterface service) {
        holder.service = service;
    }

    public static IInterface getService(ServiceHolder holder) {
        return holder.service;
    }

    /**
     * Resets only the binding flag; the connection field is cleared by finishUnbind.
     */
    public static void clearConnection(ServiceHolder holder) {
        holder.binding = false;
    }

    public static void finishUnbind(ServiceHolder holder) {
        holder.connection = null;
    }

    public static BinderConverter<?> getBinderConverter(ServiceHolder holder) {
        return holder.binderConverter;
    }

    public static List<Runnable> getPendingTasks(ServiceHolder holder) {
        return holder.pendingTasks;
    }

    public static LogTag getLogger(ServiceHolder holder) {
        return holder.logger;
    }

    public static Context getContext(ServiceHolder holder) {
        return holder.context;
    }

    public static ServiceConnection getServiceConnection(ServiceHolder holder) {
        return holder.connection;
    }
}
