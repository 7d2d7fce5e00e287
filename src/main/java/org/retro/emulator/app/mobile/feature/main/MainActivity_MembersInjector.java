/*
 * A single static setter that stores a MainActivityDelegate into a MainActivity's
 * mainActivityDelegate field. It overwrites any earlier value and makes no null check.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import org.retro.emulator.app.shared.main.MainActivityDelegate;

public final class MainActivity_MembersInjector {
  public static void injectMainActivityDelegate(MainActivity instance, MainActivityDelegate mainActivityDelegate) {
    instance.mainActivityDelegate = mainActivityDelegate;
  }
}
