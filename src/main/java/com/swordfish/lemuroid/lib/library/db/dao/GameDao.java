/*
 * Declares the games table's reads and writes: list selections, a lookup by file URI, insert,
 * update, and a bulk delete by index time.
 */
package com.swordfish.lemuroid.lib.library.db.dao;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.List;

public interface GameDao {
    List<Game> selectAll();

    List<Game> selectBySystem(String systemId);

    List<Game> selectFavorites();

    List<Game> selectByTitle(String query);

    Game selectByFileUri(String fileUri);

    long insert(Game game);

    void update(Game game);

    int deleteNotIndexedAfter(long lastIndexedAt);
}
