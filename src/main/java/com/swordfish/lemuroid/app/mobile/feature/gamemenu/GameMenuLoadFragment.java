/*
 * Shows the same slot labels as the save page and returns the tapped slot for loading.
 */
package com.swordfish.lemuroid.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.lib.android.SimpleListFragment;

import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

import java.util.List;

/** The state slots to load from; an empty slot loads nothing. */
public class GameMenuLoadFragment extends SimpleListFragment {
    public StatesManager statesManager;

    public StatesPreviewManager statesPreviewManager;

    @Override
    public List<String> loadItems() {
        return GameMenuSaveFragment.slotItems(this, statesManager);
    }

    @Override
    public void onItemClick(int position) {
        GameMenuActivity activity = (GameMenuActivity) requireActivity();
        // Slot info is fetched again at tap time, and the position indexes it in the same order as
        // the labels. An empty slot keeps the menu open and sends nothing.
        if (statesManager.getSavedSlotsInfo(activity.getGame()).get(position).exists) {
            activity.answer(GameMenuActivity.RESULT_LOAD_SLOT, position);
        }
    }
}
