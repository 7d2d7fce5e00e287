/*
 * Declares the calls a client can make on the asset pack service. Every method takes the caller's
 * package name, one or more bundles and a callback. Every method may throw RemoteException because
 * the implementation sits behind an IInterface binder.
 */
package app.oblanex.internal.tasks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetPackService extends IInterface {
  void getPackageStates(
      String packageName,
      Bundle extraParams,
      Bundle callerInfo,
      AssetPackServiceCallback callback)
      throws RemoteException;

  void notifyChunkTransferred(
      String packageName,
      Bundle extraParams,
      Bundle packInfo,
      AssetPackServiceCallback callback)
      throws RemoteException;

  void cancelDownload(
      String packageName,
      Bundle packageParams,
      Bundle extraParams,
      AssetPackServiceCallback callback)
      throws RemoteException;

  /**
   * Takes a list of per-pack bundles, where extractPackage takes a single one.
   */
  void extractPackages(
      String packageName,
      List<Bundle> packageParamsList,
      Bundle extraParams,
      AssetPackServiceCallback callback)
      throws RemoteException;

  /**
   * This method and requestDownloadInfo are the only calls that take just one bundle besides the
   * package name.
   */
  void removePackage(
      String packageName,
      Bundle extraParams,
      AssetPackServiceCallback callback)
      throws RemoteException;

  void extractPackage(
      String packageName,
      Bundle packageParams,
      Bundle extraParams,
      AssetPackServiceCallback callback)
      throws RemoteException;

  void requestDownloadInfo(
      String packageName,
      Bundle extraParams,
      AssetPackServiceCallback callback)
      throws RemoteException;
}
