/*
 * Assigns injected dispatching injectors to fields of a LemuroidApplication, one for WorkManager
 * workers and one for support fragments, each set by its own static method.
 */
package app.di.factories;

import androidx.work.ListenableWorker;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.DispatchingAndroidInjector;

public final class LemuroidApplication_MembersInjector {
  /**
   * Writes the field directly on an existing instance; a second call replaces the earlier
   * injector.
   */
  public static void injectWorkerInjector(
      LemuroidApplication instance,
      DispatchingAndroidInjector<ListenableWorker> workerInjector) {
    instance.workerInjector = workerInjector;
  }

  public static void injectSupportFragmentInjector(
      LemuroidApplication instance,
      DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
