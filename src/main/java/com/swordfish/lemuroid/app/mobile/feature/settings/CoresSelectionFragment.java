package com.swordfish.lemuroid.app.mobile.feature.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.retro.emulator.app.shared.settings.CoresSelection;

import dagger.android.support.AndroidSupportInjection;

/** The core of each system: an injection target of the graph. */
public class CoresSelectionFragment extends Fragment {
    public CoresSelection coresSelection;

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach(), so coresSelection is set before the fragment is
        // created.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
