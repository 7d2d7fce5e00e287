/*
 * Builds one list row for each system that has at least one game, labelled with its game count,
 * and opens that system's games when a row is tapped.
 */
package com.swordfish.lemuroid.app.mobile.feature.systems;

import com.swordfish.lemuroid.app.mobile.feature.games.GamesFragment;
import com.swordfish.lemuroid.lib.android.SimpleListFragment;
import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import java.util.ArrayList;
import java.util.List;

/** The systems that have games, with their counts; a system picked shows its games. */
public class MetaSystemsFragment extends SimpleListFragment {
    public RetrogradeDatabase retrogradeDb;

    public List<GameSystem> systems = new ArrayList<>();

    @Override
    public List<String> loadItems() {
        // systems is rebuilt alongside items, so row i of the list always names systems.get(i). A
        // system with zero games is left out of both lists.
        systems = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (GameSystem system : GameSystem.values()) {
            int count = retrogradeDb.gameDao().selectBySystem(system.id).size();
            if (count > 0) {
                systems.add(system);
                // Example: a system titled T with 3 games gives the row "T (3)".
                items.add(system.title + " (" + count + ")");
            }
        }
        return items;
    }

    @Override
    public void onItemClick(int position) {
        // Replaces this fragment in its own container and puts the swap on the back stack, so Back
        // returns to the systems list.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), GamesFragment.newInstance(systems.get(position).id))
                .addToBackStack(null)
                .commit();
    }
}
