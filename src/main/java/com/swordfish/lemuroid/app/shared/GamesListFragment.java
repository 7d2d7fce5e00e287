/*
 * Base for the game lists: subclasses supply the games, and this class shows their titles and
 * plays the tapped game through the game interactor.
 */
package com.swordfish.lemuroid.app.shared;

import com.swordfish.lemuroid.lib.android.SimpleListFragment;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.app.shared.GameInteractor;

import java.util.ArrayList;
import java.util.List;

/** A list of the library's games; a game picked is played. */
public abstract class GamesListFragment extends SimpleListFragment {
    public RetrogradeDatabase retrogradeDb;

    public GameInteractor gameInteractor;

    public List<Game> games = new ArrayList<>();

    public abstract List<Game> loadGames();

    @Override
    public List<String> loadItems() {
        // games is replaced on each load and titles keeps its order, so a tapped row's position
        // picks the same game in onItemClick.
        games = loadGames();
        List<String> titles = new ArrayList<>();
        for (Game game : games) {
            titles.add(game.title);
        }
        return titles;
    }

    @Override
    public void onItemClick(int position) {
        gameInteractor.onGamePlay(games.get(position));
    }
}
