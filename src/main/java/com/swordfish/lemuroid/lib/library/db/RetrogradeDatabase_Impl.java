/*
 * Backs RetrogradeDatabase with a single games table. It creates the table and its unique fileUri
 * index on first open and checks the existing schema on later opens. It also tracks the table for
 * invalidation and hands out one shared GameDao_Impl.
 */
package com.swordfish.lemuroid.lib.library.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.swordfish.lemuroid.lib.library.db.dao.GameDao;
import com.swordfish.lemuroid.lib.library.db.dao.GameDao_Impl;

import java.util.HashMap;

// Room's generated implementation of RetrogradeDatabase, written by hand (no annotation processor), like GameDaoImpl.
public final class RetrogradeDatabase_Impl extends RetrogradeDatabase {
  /**
   * The column order here matches bind indexes 1 to 8 in GameDao_Impl.bindGame.
   */
  public static final String CREATE_GAMES_TABLE = "CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileUri` TEXT, `title` TEXT, `systemId` TEXT, `lastIndexedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)";

  /**
   * Written into room_master_table when the database is created, and given to RoomOpenHelper,
   * which compares it with the stored value each time the database opens.
   */
  public static final String IDENTITY_HASH = "3b7d2a91c4e05f68a1d9e2c7b4f03a56";

  private volatile GameDao _gameDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_GAMES_TABLE);
        // The unique index means no two rows can share a fileUri, so inserting a duplicate fails
        // under INSERT OR ABORT.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_games_fileUri` ON `games` (`fileUri`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `games`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the opened database and starting the tracker here lets Room's queries and
        // invalidation use this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final TableInfo _existingGames = TableInfo.read(_db, "games");
        // Only the fileUri and isFavorite columns are checked. An invalid result carries the
        // description of the table found, which Room uses in its error message.
        if (!_existingGames.columns.containsKey("fileUri") || !_existingGames.columns.containsKey("isFavorite")) {
          return new RoomOpenHelper.ValidationResult(false, "games(Game).\n Found:\n" + _existingGames);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, and "games" is the only tracked table.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "games");
  }

  @Override
  public void clearAllTables() {
    // Clearing the table must not run on the main thread, unlike the queries the builder allows
    // there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `games`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public GameDao gameDao() {
    // Double-checked locking on the volatile field creates the DAO only once, even when first
    // calls arrive concurrently.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized (this) {
        if (_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
