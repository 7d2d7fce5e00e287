/*
 * Fills the shared games list with the rows that the database's favourites query returns, using
 * the inherited retrogradeDb.
 */
package com.swordfish.lemuroid.app.mobile.feature.favorites;

import com.swordfish.lemuroid.app.shared.GamesListFragment;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.List;

/** The games marked as favourites. */
public class FavoritesFragment extends GamesListFragment {
    @Override
    public List<Game> loadGames() {
        return retrogradeDb.gameDao().selectFavorites();
    }
}
