package com.swordfish.lemuroid.app;

import androidx.work.ListenableWorker;

import app.ads.resources.AdsBootstrap;
import app.di.factories.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;

public class LemuroidApplication extends DaggerApplication {
    public DispatchingAndroidInjector<ListenableWorker> androidInjector;

    public DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        AdsBootstrap.initialize(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponent.builder().create(this);
    }
}
