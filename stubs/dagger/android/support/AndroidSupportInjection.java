// Stand-in for dagger-android-support's AndroidSupportInjection (dagger.android.support), not served for
// AndroidX here: injects an androidx Fragment from the nearest parent fragment, activity or application
// that is a HasSupportFragmentInjector, as the library does.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
    public static void inject(Fragment fragment) {
        HasSupportFragmentInjector injector = null;
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                injector = (HasSupportFragmentInjector) parent;
                break;
            }
        }
        // A fragment without an activity gets IllegalArgumentException here, where dagger throws
        // NullPointerException.
        Activity activity = fragment.getActivity();
        if (injector == null && activity instanceof HasSupportFragmentInjector) {
            injector = (HasSupportFragmentInjector) activity;
        } else if (injector == null && activity != null
                && activity.getApplication() instanceof HasSupportFragmentInjector) {
            injector = (HasSupportFragmentInjector) activity.getApplication();
        }
        if (injector == null) {
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
        }
        injector.supportFragmentInjector().inject(fragment);
    }
}
