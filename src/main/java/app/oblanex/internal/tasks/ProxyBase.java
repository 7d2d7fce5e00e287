package app.oblanex.internal.tasks;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation of an IInterface proxy.
 */
public class ProxyBase implements IInterface {

  /** The binder owned by this proxy base. */
  public final IBinder binder;
  /** The interface descriptor. */
  public final String descriptor;

  public ProxyBase(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  /**
   * Obtains a new {@link Parcel} with the interface token already written.
   */
  public final Parcel obtainParcelWithToken() {
    // The caller owns the returned parcel and must hand it to transactAndRecycle, which recycles
    // it.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * Performs a one-way transaction with the given code. Handles recycling of
   * the input data parcel.
   */
  public final void transactAndRecycle(int txn, Parcel data) throws RemoteException {
    try {
      // One-way with no reply parcel: the call returns without waiting, and no result or remote
      // exception comes back.
      binder.transact(txn, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
