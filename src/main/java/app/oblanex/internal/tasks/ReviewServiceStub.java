/*
 * Turns a binder into the service interface. A null binder gives null, a binder in the same
 * process returns its local object, and any other binder is wrapped in a new proxy.
 */
package app.oblanex.internal.tasks;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReviewServiceStub extends StubBase implements ReviewService {
  protected ReviewServiceStub() {
    super(null);
  }

  public static ReviewService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface queried =
        binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    if (queried instanceof ReviewService) {
      return (ReviewService) queried;
    }
    return new ReviewServiceProxy(binder);
  }
}
