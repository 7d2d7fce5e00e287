/*
 * Shows the four root menu entries and maps a tap either to a sub-page or to quitting.
 */
package com.swordfish.lemuroid.app.mobile.feature.gamemenu;

import android.content.Intent;
import android.app.Activity;

import com.swordfish.lemuroid.lib.android.SimpleListFragment;
import com.telvotec.ultra_ds.nds.R;

import java.util.Arrays;
import java.util.List;

/** The game menu's entries. */
public class GameMenuFragment extends SimpleListFragment {
    @Override
    public List<String> loadItems() {
        return Arrays.asList(getString(R.string.lemuroid_menu_save), getString(R.string.lemuroid_menu_load),
                getString(R.string.lemuroid_menu_core_options), getString(R.string.lemuroid_menu_quit));
    }

    @Override
    public void onItemClick(int position) {
        GameMenuActivity activity = (GameMenuActivity) requireActivity();
        // Positions follow the loadItems order: 0 is save, 1 is load and 2 is core options. Any
        // other position quits.
        if (position == 0) {
            activity.show(new GameMenuSaveFragment());
        } else if (position == 1) {
            activity.show(new GameMenuLoadFragment());
        } else if (position == 2) {
            activity.show(new GameMenuCoreOptionsFragment());
        } else {
            // Quitting returns RESULT_QUIT set to true. GameActivity checks it only after finding
            // no save or load slot, then finishes itself.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(GameMenuActivity.RESULT_QUIT, true));
            activity.finish();
        }
    }
}
