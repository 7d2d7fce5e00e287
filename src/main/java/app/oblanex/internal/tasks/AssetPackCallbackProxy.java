/*
 * Sends extraction-callback events to a remote binder. Each method takes a parcel that already
 * carries the callback interface token, appends its bundles with presence markers, and fires a
 * one-way transaction whose code names the event: 2 completion, 3 progress, 4 failure.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client-side proxy for the asset-pack extraction callback contract. */
public final class AssetPackCallbackProxy extends ProxyBase implements AssetPackCallback {
  public AssetPackCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
  }

  @Override
  public final void reportCompletion(Bundle progress, Bundle packageInfo)
      throws RemoteException {
    Parcel payload = obtainParcelWithToken();
    // The receiver reads these in this order, so progress must come before packageInfo;
    // writeParcelable calls writeToParcel directly, so a null bundle throws here and is never sent
    // as absent.
    ParcelUtils.writeParcelable(payload, progress);
    ParcelUtils.writeParcelable(payload, packageInfo);
    transactAndRecycle(2, payload);
  }

  @Override
  public final void reportFailure(Bundle packageInfo) throws RemoteException {
    Parcel payload = obtainParcelWithToken();
    ParcelUtils.writeParcelable(payload, packageInfo);
    transactAndRecycle(4, payload);
  }

  @Override
  public final void reportProgress(Bundle packageInfo) throws RemoteException {
    Parcel payload = obtainParcelWithToken();
    ParcelUtils.writeParcelable(payload, packageInfo);
    transactAndRecycle(3, payload);
  }
}
