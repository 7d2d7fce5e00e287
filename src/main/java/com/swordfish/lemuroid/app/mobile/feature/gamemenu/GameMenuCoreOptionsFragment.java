/*
 * Lists the core variables passed to GameMenuActivity as "key = value" lines, in the HashMap's
 * iteration order. Tapping an item does nothing.
 */
package com.swordfish.lemuroid.app.mobile.feature.gamemenu;

import com.swordfish.lemuroid.lib.android.SimpleListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The running core's options and their values. */
public class GameMenuCoreOptionsFragment extends SimpleListFragment {
    @Override
    public List<String> loadItems() {
        List<String> items = new ArrayList<>();
        // Reads the extra that GameMenuActivity.launch sets. It is a copy, so the list shows the
        // values from when the menu opened.
        Map<?, ?> variables = (Map<?, ?>) requireActivity().getIntent()
                .getSerializableExtra(GameMenuActivity.EXTRA_CORE_VARIABLES);
        for (Map.Entry<?, ?> entry : variables.entrySet()) {
            items.add(entry.getKey() + " = " + entry.getValue());
        }
        return items;
    }

    @Override
    public void onItemClick(int position) {
    }
}
