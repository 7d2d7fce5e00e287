/*
 * Opens one Room database of games for the whole process and fills it from a bundled SQL asset
 * when the database file is first created. getInstance builds the database once under a class
 * lock. After the tables exist, Room calls the onCreate callback, which runs fillCatalogue on the
 * new database.
 */
package com.telvotec.ultra_ds.ds1.ds1;

import app.db.dao.GameDao;
import app.db.entity.Game;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The game catalogue. It ships as the asset {@link #CATALOGUE_ASSET} (one SQL statement a line)
 * and is written into the database when the database is created.
 */
@Database(entities = {Game.class}, version = 1, exportSchema = false)
public abstract class GamesDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "ultra_ds_games.db";
    public static final String CATALOGUE_ASSET = "games.sql";

    // Volatile, so a thread that reads a non-null value without taking the lock also sees the
    // fully built database.
    public static volatile GamesDatabase INSTANCE;

    public abstract GameDao gameDao();

    public static GamesDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (GamesDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is kept instead of the caller's, because the
                    // singleton outlives any activity.
                    final Context appContext = context.getApplicationContext();
                    // GameLauncher.launchGame updates the game on the main thread
                    INSTANCE = Room.databaseBuilder(appContext, GamesDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // onCreate runs only when the database file is created, so the
                                    // catalogue is loaded once and not on every open.
                                    fillCatalogue(appContext, db);
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public static void fillCatalogue(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CATALOGUE_ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Each non-blank line runs as one statement, so a statement must not span lines.
                // Lines starting with "--" are skipped as SQL comments.
                if (line.length() > 0 && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (Exception e) {
            // Any read or SQL failure is rethrown unchecked, so it propagates out of the creation
            // callback.
            throw new IllegalStateException("Cannot read the game catalogue " + CATALOGUE_ASSET, e);
        }
    }
}
