/*
 * Lists the games whose title contains the query from the arguments. With no arguments or no query
 * it searches for "", and LIKE '%%' then matches every non-null title.
 */
package com.swordfish.lemuroid.app.mobile.feature.search;

import com.swordfish.lemuroid.app.shared.GamesListFragment;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.List;

/** The games whose title contains the query. */
public class SearchFragment extends GamesListFragment {
    public static final String ARG_QUERY = "query";

    @Override
    public List<Game> loadGames() {
        String query = getArguments() != null ? getArguments().getString(ARG_QUERY, "") : "";
        return retrogradeDb.gameDao().selectByTitle(query);
    }
}
