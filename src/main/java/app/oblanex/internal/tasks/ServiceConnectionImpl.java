/*
 * Receives binding callbacks for one ServiceHolder and logs each one through the holder's logger.
 * It then runs a task for the holder at once: FlushTask with the new binder on connect,
 * CleanupTask on disconnect.
 */
package app.oblanex.internal.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection of a {@link ServiceHolder}: sets up or clears its service as the binding changes.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceHolder serviceHolder;

    public ServiceConnectionImpl(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ServiceHolder.getLogger(serviceHolder).log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        // run() is called directly, not posted, so the task finishes on this thread before the
        // callback returns.
        new FlushTask(this, binder).run();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceHolder.getLogger(serviceHolder).log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        new CleanupTask(this).run();
    }
}
