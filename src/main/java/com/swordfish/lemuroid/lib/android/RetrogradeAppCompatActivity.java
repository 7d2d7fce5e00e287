/*
 * The same injection setup as the plain activity base, built on AppCompatActivity. Members are
 * injected before super.onCreate, and both dispatching injectors are given to any framework or
 * support fragment that asks its host.
 */
package com.swordfish.lemuroid.lib.android;

import android.app.Fragment;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/** An AppCompatActivity that the app's injector fills in before it is created. */
public abstract class RetrogradeAppCompatActivity extends AppCompatActivity
        implements HasFragmentInjector, HasSupportFragmentInjector {
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    public DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: super.onCreate restores fragments, whose onAttach asks this activity for
        // supportFragmentInjector, so it must already be set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
