/*
 * AndroidInjector type for SearchFragment, with a nested abstract Builder.
 */
package org.retro.emulator.app.mobile.feature.main;

import com.swordfish.lemuroid.app.mobile.feature.search.SearchFragment;

import dagger.android.AndroidInjector;

public interface SearchFragmentMembersInjector extends AndroidInjector<SearchFragment> {
  abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
}
