/*
 * Keeps the state listeners in a HashSet, so equal listeners are held once and are called in no
 * set order.
 */
package app.sdk.core.assetpacks.internal.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

import app.oblanex.internal.tasks.LogTag;

/**
 * Listeners of a state that arrives by broadcast: the subclass reads the broadcast and notifies them.
 */
public abstract class ListenerRegistry<StateT> {
    protected final LogTag logger;
    protected final IntentFilter intentFilter;
    protected final Context context;
    protected final Set<StateUpdatedListener<StateT>> listeners = new HashSet<>();

    protected ListenerRegistry(LogTag logger, IntentFilter intentFilter, Context context) {
        this.logger = logger;
        this.intentFilter = intentFilter;
        this.context = context;
    }

    public abstract void onReceive(Context context, Intent intent);

    public final synchronized void notifyListeners(StateT state) {
        // Iterating over a copy lets a listener add or remove listeners from its callback without
        // breaking the loop. The whole pass holds this object's lock, so one notification finishes
        // before the next starts.
        for (StateUpdatedListener<StateT> listener : new HashSet<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
