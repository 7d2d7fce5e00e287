/*
 * Callback interface that receives one result bundle through a binder call.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewCallback extends IInterface {
  void onResult(Bundle result) throws RemoteException;
}
