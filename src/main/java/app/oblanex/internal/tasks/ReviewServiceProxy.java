/*
 * Sends the flow-launch request to a remote binder as one-way transaction code 2. It writes the
 * package name, then the extras bundle with its presence marker, then the callback binder.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy extends ProxyBase implements ReviewService {
  public ReviewServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  @Override
  public final void launchReviewFlow(String packageName, Bundle extras, ReviewCallback cb)
      throws RemoteException {
    Parcel data = obtainParcelWithToken();
    data.writeString(packageName);
    ParcelUtils.writeParcelable(data, extras);
    // writeBinder casts cb to IBinder, so the callback must itself be a binder object.
    ParcelUtils.writeBinder(data, cb);
    transactAndRecycle(2, data);
  }
}
