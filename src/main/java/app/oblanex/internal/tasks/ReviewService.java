/*
 * Service interface whose one call launches a flow for a package and reports back through the
 * given callback.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewService extends IInterface {
  void launchReviewFlow(String packageName, Bundle extras, ReviewCallback cb)
      throws RemoteException;
}
