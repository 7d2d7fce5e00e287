package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The asset pack extraction service that the Play Store calls.
 */
public interface AssetPackExtractionService extends IInterface {
    /**
     * Results come back through the given callback, not as a return value.
     */
    void requestPackages(Bundle packExtractionBundle, AssetPackCallback callback) throws RemoteException;

    void registerCallback(AssetPackCallback callback) throws RemoteException;
}
