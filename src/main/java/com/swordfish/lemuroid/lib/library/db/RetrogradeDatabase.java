package com.swordfish.lemuroid.lib.library.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.swordfish.lemuroid.lib.library.db.dao.GameDao;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

/** The emulator's library: the games the storage providers found or the launcher handed over. */
@Database(entities = {Game.class}, version = 1, exportSchema = false)
public abstract class RetrogradeDatabase extends RoomDatabase {
    // Renaming the file makes the app open a new, empty library.
    public static final String DB_NAME = "retrograde";

    public abstract GameDao gameDao();

    // Each call builds a new instance over the same file, so callers keep one.
    public static RetrogradeDatabase build(Context context) {
        // The launch intent turns its file into a game on the main thread
        return Room.databaseBuilder(context, RetrogradeDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }
}
