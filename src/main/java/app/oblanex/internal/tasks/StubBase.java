/*
 * Registers itself under the descriptor, so queryLocalInterface returns this object to callers in
 * the same process. Incoming transactions are filtered before they reach the subclass's
 * two-argument onTransact.
 */
package app.oblanex.internal.tasks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: checks the interface token and hands the call on.
 */
public abstract class StubBase extends Binder implements IInterface {
    protected StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions and are left to Binder. All
        // other codes must carry a matching interface token or enforceInterface throws
        // SecurityException. The reply parcel is not passed on.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data);
    }

    public abstract boolean onTransact(int code, Parcel data) throws RemoteException;
}
