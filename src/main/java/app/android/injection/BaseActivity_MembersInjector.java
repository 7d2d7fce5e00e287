/*
 * Static helpers that store dispatching fragment injectors into a RetrogradeActivity's fields. One
 * handles framework fragments and the other androidx fragments, and each only assigns the injector
 * it is given.
 */
package app.android.injection;

import android.app.Fragment;

import com.swordfish.lemuroid.lib.android.RetrogradeActivity;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivity_MembersInjector {

  public static void injectFrameworkFragmentInjector(
      RetrogradeActivity instance, DispatchingAndroidInjector<Fragment> injector) {
    instance.fragmentInjector = injector;
  }

  public static void injectSupportFragmentInjector(
      RetrogradeActivity instance,
      DispatchingAndroidInjector<androidx.fragment.app.Fragment> injector) {
    instance.supportFragmentInjector = injector;
  }
}
