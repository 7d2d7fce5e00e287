package app.di.factories;

import androidx.work.ListenableWorker;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.DispatchingAndroidInjector;

public final class LemuroidApplication_MembersInjector {
  public static void injectWorkerInjector(
      LemuroidApplication instance,
      DispatchingAndroidInjector<ListenableWorker> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSupportFragmentInjector(
      LemuroidApplication instance,
      DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
