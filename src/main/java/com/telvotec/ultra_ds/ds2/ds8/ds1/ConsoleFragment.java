/*
 * Shows a screen of console buttons that all share one click listener. A tap maps the clicked
 * view's id to a console label and opens the game list activity with that label as the
 * "extra_console" extra. bindConsoleButtons attaches the listener to each of the 25 buttons when
 * the view is inflated, and every bound id has its own branch in openConsoleList.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds1;

import app.ads.resources.LayoutIds;
import app.ads.resources.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvotec.ultra_ds.ds2.ds7.GUDSameListActivity;

public class ConsoleFragment extends Fragment {

    /**
     * A single listener instance serves every console button, and it dispatches on the view id
     * rather than holding per-button state.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openConsoleList(view);
        }
    };

    /**
     * Static entry point that forwards to openConsoleList for the given fragment.
     */
    public static void onConsoleClick(ConsoleFragment fragment, View view) {
        fragment.openConsoleList(view);
    }

    public final void openConsoleList(View view) {
        int id = view.getId();
        // Unmatched ids and the GB button fall back to "GB"
        String console = "GB";
        // The first seven labels are checked before the GB test, and the rest are checked only for
        // ids other than GB; for example, the NES button passes the GB check and sets "NES" in the
        // inner chain.
        if (id == ViewIds.buttonC64) {
            console = "C64";
        } else if (id == ViewIds.buttonDc) {
            console = "DC";
        } else if (id == ViewIds.buttonGg) {
            console = "GG";
        } else if (id == ViewIds.buttonMame) {
            console = "MAME";
        } else if (id == ViewIds.buttonNeoGeo) {
            console = "Neo Geo";
        } else if (id == ViewIds.buttonPs2) {
            console = "PS2";
        } else if (id == ViewIds.buttonWsc) {
            console = "WSC";
        } else if (id != ViewIds.buttonGb) {
            if (id == ViewIds.buttonPce) {
                console = "PCE";
            } else if (id == ViewIds.buttonNgp) {
                console = "NGP";
            } else if (id == ViewIds.buttonMsx2) {
                console = "MSX 2";
            } else if (id == ViewIds.buttonMsx) {
                console = "MSX";
            } else if (id == ViewIds.button2600) {
                console = "2600";
            } else if (id == ViewIds.buttonSms) {
                console = "SMS";
            } else if (id == ViewIds.buttonNes) {
                console = "NES";
            } else if (id == ViewIds.buttonSnes) {
                console = "SNES";
            } else if (id == ViewIds.buttonGbc) {
                console = "GBC";
            } else if (id == ViewIds.buttonGba) {
                console = "GBA";
            } else if (id == ViewIds.buttonN64) {
                console = "N64";
            } else if (id == ViewIds.buttonNds) {
                console = "NDS";
            } else if (id == ViewIds.buttonPs) {
                console = "PS";
            } else if (id == ViewIds.buttonPsp) {
                console = "PSP";
            } else if (id == ViewIds.buttonGenesis) {
                console = "Genesis";
            } else if (id == ViewIds.buttonGameCube) {
                console = "GameCube";
            } else if (id == ViewIds.buttonWii) {
                console = "Wii";
            }
        }
        // getContext() needs the fragment to be attached, while the intent itself is built from
        // the clicked view's context.
        getContext().startActivity(new Intent(view.getContext(), GUDSameListActivity.class)
                .putExtra("extra_console", console));
    }

    /**
     * Each of these ids must exist in the inflated layout, because findViewById returning null
     * would throw here.
     */
    public final void bindConsoleButtons(View view) {
        view.findViewById(ViewIds.buttonGb).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.button2600).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonMsx).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonMsx2).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonNgp).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonPce).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonSms).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonC64).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonDc).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonGg).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonMame).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonNeoGeo).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonPs2).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonWsc).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonNes).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonSnes).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonGbc).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonGba).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonN64).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonNds).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonPs).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonPsp).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonGenesis).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonGameCube).setOnClickListener(onClickListener);
        view.findViewById(ViewIds.buttonWii).setOnClickListener(onClickListener);
    }

    /**
     * Takes no arguments, so every instance is configured the same way.
     */
    public static ConsoleFragment newInstance() {
        return new ConsoleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.fragmentConsole, container, false);
        bindConsoleButtons(view);
        return view;
    }
}
