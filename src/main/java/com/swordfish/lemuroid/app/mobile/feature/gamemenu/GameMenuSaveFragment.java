/*
 * Lists the state slots with their save dates and returns the tapped slot for saving. slotItems is
 * shared with the load page.
 */
package com.swordfish.lemuroid.app.mobile.feature.gamemenu;

import android.text.format.DateFormat;

import com.swordfish.lemuroid.lib.android.SimpleListFragment;
import com.telvotec.ultra_ds.nds.R;

import org.retro.emulator.lib.saves.SaveInfo;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The state slots to save into, each with the date of the state it holds. */
public class GameMenuSaveFragment extends SimpleListFragment {
    public StatesManager statesManager;

    public StatesPreviewManager statesPreviewManager;

    @Override
    public List<String> loadItems() {
        return slotItems(this, statesManager);
    }

    public static List<String> slotItems(SimpleListFragment fragment, StatesManager statesManager) {
        List<String> items = new ArrayList<>();
        List<SaveInfo> infos = statesManager.getSavedSlotsInfo(((GameMenuActivity) fragment.requireActivity()).getGame());
        // Labels count from 1 while answers use the zero-based position, so the first slot reads
        // as slot 1 but is sent as 0. Dates use the user's date format, built from the stored
        // millisecond time.
        for (int i = 0; i < infos.size(); i++) {
            items.add(infos.get(i).exists
                    ? fragment.getString(R.string.lemuroid_slot_saved, i + 1,
                            DateFormat.getDateFormat(fragment.requireContext()).format(new Date(infos.get(i).date)))
                    : fragment.getString(R.string.lemuroid_slot_empty, i + 1));
        }
        return items;
    }

    /**
     * Any slot is accepted, so a state already in it is overwritten without a check.
     */
    @Override
    public void onItemClick(int position) {
        ((GameMenuActivity) requireActivity()).answer(GameMenuActivity.RESULT_SAVE_SLOT, position);
    }
}
