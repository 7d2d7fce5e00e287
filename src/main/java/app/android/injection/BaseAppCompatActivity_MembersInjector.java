/*
 * Static helpers that store dispatching fragment injectors into a RetrogradeAppCompatActivity's
 * fields, one for framework fragments and one for androidx fragments. Each plainly assigns,
 * replacing any injector already set.
 */
package app.android.injection;

import android.app.Fragment;

import com.swordfish.lemuroid.lib.android.RetrogradeAppCompatActivity;

import dagger.android.DispatchingAndroidInjector;

public final class BaseAppCompatActivity_MembersInjector {

  public static void injectFrameworkFragmentInjector(
      RetrogradeAppCompatActivity instance, DispatchingAndroidInjector<Fragment> injector) {
    instance.fragmentInjector = injector;
  }

  public static void injectSupportFragmentInjector(
      RetrogradeAppCompatActivity instance,
      DispatchingAndroidInjector<androidx.fragment.app.Fragment> injector) {
    instance.supportFragmentInjector = injector;
  }
}
