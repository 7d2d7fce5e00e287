package app.di.factories;

import androidx.work.ListenableWorker;

import com.swordfish.lemuroid.app.LemuroidApplication;

import dagger.android.DispatchingAndroidInjector;

public final class LemuroidApplicationInjector {
  public static void injectAndroidInjector(
      LemuroidApplication instance,
      DispatchingAndroidInjector<ListenableWorker> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
