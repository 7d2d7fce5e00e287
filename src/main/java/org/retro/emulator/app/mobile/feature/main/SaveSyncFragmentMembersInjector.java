/*
 * Injector interface for SaveSyncFragment and its empty abstract Builder.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.settings.SaveSyncFragment;

import dagger.android.AndroidInjector;

public interface SaveSyncFragmentMembersInjector extends AndroidInjector<SaveSyncFragment> {
  abstract class Builder extends AndroidInjector.Builder<SaveSyncFragment> {}
}
