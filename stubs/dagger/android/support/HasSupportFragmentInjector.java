// Stand-in for dagger-android-support's HasSupportFragmentInjector (dagger.android.support), not served for
// AndroidX here (the served 2.22.1 artifact is typed with the pre-AndroidX Fragment): the same interface on androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
