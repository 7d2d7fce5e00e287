/*
 * Lists every game in the library, most recently played first, and turns a tap on the empty list
 * into a request to change the storage folder.
 */
package com.swordfish.lemuroid.app.mobile.feature.home;

import android.os.Bundle;
import android.view.View;

import com.swordfish.lemuroid.app.shared.GamesListFragment;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.app.shared.settings.SettingsInteractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The games played last; with an empty library, a tap picks the games folder. */
public class HomeFragment extends GamesListFragment {
    public SettingsInteractor settingsInteractor;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listView is set in the parent's onCreateView, so it exists once super.onViewCreated
        // returns. Its empty view shows only while the adapter has no rows.
        listView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsInteractor.changeLocalStorageFolder();
            }
        });
    }

    @Override
    public List<Game> loadGames() {
        List<Game> games = new ArrayList<>(retrogradeDb.gameDao().selectAll());
        Collections.sort(games, new Comparator<Game>() {
            @Override
            public int compare(Game a, Game b) {
                // The arguments are reversed to sort in descending order, and Long.compare avoids
                // the overflow a subtraction could hit. Example: lastPlayedAt 300 sorts before
                // 100.
                return Long.compare(b.lastPlayedAt, a.lastPlayedAt);
            }
        });
        return games;
    }
}
