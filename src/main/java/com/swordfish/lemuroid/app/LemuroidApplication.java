/*
 * Application class that builds its dependency graph through AppComponent and calls
 * AdsBootstrap.initialize after the base onCreate. It also supplies the fragment injector and the
 * WorkManager configuration.
 */
package com.swordfish.lemuroid.app;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;

import app.ads.resources.AdsBootstrap;
import app.di.factories.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class LemuroidApplication extends DaggerApplication implements HasSupportFragmentInjector, Configuration.Provider {
    public DispatchingAndroidInjector<ListenableWorker> workerInjector;

    public DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, which for a DaggerApplication performs injection, so injected
        // members are ready by this call.
        AdsBootstrap.initialize(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponent.builder().create(this);
    }

    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    // WorkManager starts on demand with this configuration (LibraryIndexWork, SaveSyncWork)
    @Override
    public Configuration getWorkManagerConfiguration() {
        // An empty builder gives WorkManager its default settings, with no custom worker factory.
        return new Configuration.Builder().build();
    }
}
