/*
 * Receives extraction-service transactions and turns them into calls on requestPackages and
 * registerCallback, which a subclass provides. Code 2 reads an optional bundle and then a callback
 * binder, and passes both on. Code 3 reads the same pair but passes on only the callback. Any
 * other code returns false and is left unhandled.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionStub extends StubBase implements AssetPackExtractionService {
  public AssetPackExtractionStub() {
    super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
  }

  @Override
  public final boolean onTransact(int code, Parcel data) throws RemoteException {
    switch (code) {
      case 2:
        // readParcelable first reads the presence int, so the bundle is null when the sender wrote
        // a zero marker.
        Bundle packExtractionBundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
        IBinder callbackBinder = data.readStrongBinder();
        AssetPackCallback callback = null;
        // A null binder leaves the callback null, and it is passed on as null.
        if (callbackBinder != null) {
          IInterface queried =
              callbackBinder.queryLocalInterface(
                  "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
          // A binder in the same process gives back its local callback object, which is used
          // directly; otherwise the binder is wrapped in a proxy that sends one-way transactions.
          if (queried instanceof AssetPackCallback) {
            callback = (AssetPackCallback) queried;
          } else {
            callback = new AssetPackCallbackProxy(callbackBinder);
          }
        }
        requestPackages(packExtractionBundle, callback);
        return true;
      case 3:
        // This bundle is read only to move the parcel on to the binder after it; its value is not
        // used.
        Bundle callbackBundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
        IBinder inputCallbackBinder = data.readStrongBinder();
        AssetPackCallback inputCallback = null;
        if (inputCallbackBinder != null) {
          IInterface inputQueried =
              inputCallbackBinder.queryLocalInterface(
                  "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
          if (inputQueried instanceof AssetPackCallback) {
            inputCallback = (AssetPackCallback) inputQueried;
          } else {
            inputCallback = new AssetPackCallbackProxy(inputCallbackBinder);
          }
        }
        registerCallback(inputCallback);
        return true;
      default:
        return false;
    }
  }
}
