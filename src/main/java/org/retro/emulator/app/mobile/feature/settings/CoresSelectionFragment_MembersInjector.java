/*
 * Sets a CoresSelectionFragment's coresSelection field to the CoresSelection passed in. Null is
 * stored as given.
 */
package org.retro.emulator.app.mobile.feature.settings;

import com.swordfish.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;
import org.retro.emulator.app.shared.settings.CoresSelection;

public final class CoresSelectionFragment_MembersInjector {
  public static void injectCoresSelection(CoresSelectionFragment instance, CoresSelection coresSelection) {
    instance.coresSelection = coresSelection;
  }
}
