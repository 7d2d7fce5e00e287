/*
 * Implements GamesDatabase for Room: it creates and checks the single game table, sets up Room's
 * open helper and change tracking, and hands out the DAO. On a new file, createAllTables runs
 * before onCreate, which forwards to the registered callbacks, so GamesDatabase's catalogue loader
 * finds the table already in place. On every open, onOpen stores the database and starts
 * invalidation tracking before the callbacks run. CREATE_GAME_TABLE, onValidateSchema and
 * IDENTITY_HASH describe one schema and must change together.
 */
package com.telvotec.ultra_ds.ds1.ds1;

import app.db.dao.GameDao;
import app.db.dao.GameDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

// Room's generated implementation of GamesDatabase, written by hand (no annotation processor), like GameDaoImpl.
public final class GamesDatabase_Impl extends GamesDatabase {
  /**
   * uuu_id is the text primary key, the five INTEGER columns are NOT NULL, and every other column
   * may be null. These are the same rules onValidateSchema checks.
   */
  public static final String CREATE_GAME_TABLE = "CREATE TABLE IF NOT EXISTS `game` (`uuu_id` TEXT NOT NULL, `console` TEXT, `genre` TEXT, `title` TEXT, `file_size` TEXT, `region` TEXT, `conver` TEXT, `content` TEXT, `download_link` TEXT, `game_pwd` TEXT, `file_name` TEXT, `download_time_stamp` INTEGER NOT NULL, `last_play_time_stamp` INTEGER NOT NULL, `real_game_file` TEXT, `fetch_link` TEXT, `is_fav` INTEGER NOT NULL, `start_by` TEXT, `views` INTEGER NOT NULL, `fav_time_stamp` INTEGER NOT NULL, PRIMARY KEY(`uuu_id`))";

  /**
   * Written into room_master_table when the database is created, and compared by Room with this
   * value when the file is opened.
   */
  public static final String IDENTITY_HASH = "5c1f0e6a8d2b4f3e9a7c6b5d4e3f2a10";

  private volatile GameDao _gameDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version in the @Database annotation on GamesDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_GAME_TABLE);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table keeps a single row, id 42, holding the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        // Runs on a destructive migration; the callbacks are told only after the game table has
        // been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This forwarding is how the callback added in GamesDatabase.getInstance is reached to
        // load the catalogue.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so the invalidation tracker and the callbacks that follow work
        // on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected 19 columns: uuu_id as primary key position 1, 13 nullable TEXT
        // columns and 5 NOT NULL INTEGER columns (1 + 13 + 5 = 19). The table has no foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(19);
        _columnsGame.put("uuu_id", new TableInfo.Column("uuu_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"console", "genre", "title", "file_size", "region", "conver", "content",
            "download_link", "game_pwd", "file_name", "real_game_file", "fetch_link", "start_by"}) {
          _columnsGame.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"download_time_stamp", "last_play_time_stamp", "is_fav", "views", "fav_time_stamp"}) {
          _columnsGame.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoGame = new TableInfo("game", _columnsGame,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the columns actually present in the file's game table. Any difference in name,
        // type, nullability or key position fails validation, and the message shows both forms.
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(app.db.entity.Game).\n"
              + " Expected:\n" + _infoGame + "\n"
              + " Found:\n" + _existingGame);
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
    // Only changes to the game table are tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, java.util.Set<String>>(0), "game");
  }

  @Override
  public void clearAllTables() {
    // Room lets this pass on the main thread only when main-thread queries are allowed, which
    // GamesDatabase.getInstance turns on.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted, not the table. onCreate does not run again, so the catalogue
      // stays empty until the file is created anew.
      _db.execSQL("DELETE FROM `game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the change into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // Checked again under the database's lock, so each database creates at most one GameDaoImpl.
    // The volatile field lets the unlocked read see it fully built.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized (this) {
        if (_gameDao == null) {
          _gameDao = new GameDaoImpl(this);
        }
        return _gameDao;
      }
    }
  }
}
