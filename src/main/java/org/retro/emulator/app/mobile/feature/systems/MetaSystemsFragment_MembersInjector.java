/*
 * Writes the given database into the fragment's field; the fragment sits in another package, so
 * that field has to be public.
 */
package org.retro.emulator.app.mobile.feature.systems;

import com.swordfish.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

public final class MetaSystemsFragment_MembersInjector {
  public static void injectRetrogradeDb(MetaSystemsFragment instance, RetrogradeDatabase retrogradeDb) {
    instance.retrogradeDb = retrogradeDb;
  }
}
