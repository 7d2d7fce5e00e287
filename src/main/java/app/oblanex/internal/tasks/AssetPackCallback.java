/*
 * Binder interface with three callbacks, each carrying package details in a Bundle. Completion
 * also carries a progress Bundle, and any call may throw RemoteException.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of the asset pack extraction service.
 */
public interface AssetPackCallback extends IInterface {
    void reportCompletion(Bundle progress, Bundle packageInfo) throws RemoteException;

    void reportFailure(Bundle packageInfo) throws RemoteException;

    void reportProgress(Bundle packageInfo) throws RemoteException;
}
