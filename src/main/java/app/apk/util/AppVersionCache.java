/*
 * Caches the app's own version code, read from the package manager on first use. The method is
 * synchronized, so concurrent callers share one lookup and one cached value.
 */
package app.apk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import app.oblanex.internal.tasks.LogTag;

public final class AppVersionCache {

  public static final LogTag logger = new LogTag("PackageStateCache");

  public final Context context;

  /**
   * -1 means "not known yet", so an app whose real version code is -1 would be looked up again on
   * every call.
   */
  public int cachedVersionCode = -1;

  public AppVersionCache(Context context) {
    this.context = context;
  }

  // Looks the version code up once; stays -1 (and is retried) if the lookup fails.
  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        String packageName = context.getPackageName();
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
        cachedVersionCode = info.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // The failure is only logged, and the caller receives -1.
        logger.error("The current version of the app could not be retrieved");
      }
    }
    return cachedVersionCode;
  }
}
