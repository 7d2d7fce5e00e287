/*
 * Shows the library's games for the system id stored in the fragment arguments, and falls back to
 * the whole library when no id is stored.
 */
package com.swordfish.lemuroid.app.mobile.feature.games;

import android.os.Bundle;

import com.swordfish.lemuroid.app.shared.GamesListFragment;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.List;

/** The games of one system, or of all systems when none is given. */
public class GamesFragment extends GamesListFragment {
    public static final String ARG_SYSTEM = "system";

    /**
     * The id goes into the arguments so it survives recreation. A null id is stored as well;
     * loadGames reads it back as null and then calls selectAll.
     */
    public static GamesFragment newInstance(String systemId) {
        GamesFragment fragment = new GamesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SYSTEM, systemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Game> loadGames() {
        String systemId = getArguments() != null ? getArguments().getString(ARG_SYSTEM) : null;
        return systemId != null ? retrogradeDb.gameDao().selectBySystem(systemId) : retrogradeDb.gameDao().selectAll();
    }
}
