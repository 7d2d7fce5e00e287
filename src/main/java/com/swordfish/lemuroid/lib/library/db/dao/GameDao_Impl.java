/*
 * Implements the game reads and writes over Room. Each read binds its arguments to a pooled
 * RoomSQLiteQuery and maps the cursor rows to Game objects in query. Insert, update and the
 * stale-row delete each run inside their own transaction. bindGame fills the eight columns in
 * table order for both the insert and the update statements.
 */
package com.swordfish.lemuroid.lib.library.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.ArrayList;
import java.util.List;

// Room's generated implementation of GameDao, written by hand (no annotation processor), like GameDaoImpl.
public final class GameDao_Impl implements GameDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  public final EntityDeletionOrUpdateAdapter<Game> __updateAdapterOfGame;

  public final SharedSQLiteStatement __preparedStmtOfDeleteNotIndexedAfter;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks a new id, while a
        // nonzero id is inserted as given. A duplicate id or fileUri aborts with a constraint
        // error.
        return "INSERT OR ABORT INTO `games` (`id`,`fileName`,`fileUri`,`title`,`systemId`,`lastIndexedAt`,`lastPlayedAt`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        bindGame(stmt, value);
      }
    };
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `games` SET `id` = ?,`fileName` = ?,`fileUri` = ?,`title` = ?,`systemId` = ?,`lastIndexedAt` = ?,`lastPlayedAt` = ?,`isFavorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        bindGame(stmt, value);
        // Parameter 9 is the WHERE id, so the row is found by the game's current id. A game with
        // no matching row updates nothing.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteNotIndexedAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The test is strictly less than, so a row stamped with exactly the given time is kept.
        // Example: with rows at 900 and 1000, deleteNotIndexedAfter(1000) removes only the 900 row
        // and returns 1.
        return "DELETE FROM games WHERE lastIndexedAt < ?";
      }
    };
  }

  public static void bindGame(SupportSQLiteStatement stmt, Game value) {
    stmt.bindLong(1, value.id);
    bindString(stmt, 2, value.fileName);
    bindString(stmt, 3, value.fileUri);
    bindString(stmt, 4, value.title);
    bindString(stmt, 5, value.systemId);
    stmt.bindLong(6, value.lastIndexedAt);
    stmt.bindLong(7, value.lastPlayedAt);
    stmt.bindLong(8, value.isFavorite ? 1 : 0);
  }

  /**
   * Takes SupportSQLiteProgram, so the same helper binds arguments for both the prepared
   * statements and RoomSQLiteQuery, writing SQL NULL for a null string.
   */
  public static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final Game game) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; when the game's id was 0, this is the id SQLite assigned.
      long _result = __insertionAdapterOfGame.insertAndReturnId(game);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Game game) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update, but its count of changed rows is not passed back to the
      // caller.
      __updateAdapterOfGame.handle(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNotIndexedAfter(final long lastIndexedAt) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound outside the transaction and released in finally,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotIndexedAfter.acquire();
    _stmt.bindLong(1, lastIndexedAt);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotIndexedAfter.release(_stmt);
    }
  }

  @Override
  public List<Game> selectAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM games ORDER BY title ASC", 0));
  }

  @Override
  public List<Game> selectBySystem(final String systemId) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM games WHERE systemId = ? ORDER BY title ASC", 1);
    // A null systemId binds NULL, and "systemId = NULL" matches no row, so the result is an empty
    // list.
    bindString(_statement, 1, systemId);
    return query(_statement);
  }

  @Override
  public List<Game> selectFavorites() {
    // Favorites are ordered by last play time, newest first, rather than by title.
    return query(RoomSQLiteQuery.acquire(
        "SELECT * FROM games WHERE isFavorite = 1 ORDER BY lastPlayedAt DESC", 0));
  }

  @Override
  public List<Game> selectByTitle(final String query) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM games WHERE title LIKE '%' || ? || '%' ORDER BY title ASC", 1);
    bindString(_statement, 1, query);
    return query(_statement);
  }

  @Override
  public Game selectByFileUri(final String fileUri) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM games WHERE fileUri = ?", 1);
    bindString(_statement, 1, fileUri);
    final List<Game> _games = query(_statement);
    // The unique fileUri index allows at most one row; when there is none, the result is null.
    return _games.isEmpty() ? null : _games.get(0);
  }

  public List<Game> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfLastIndexedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastIndexedAt");
      final int _cursorIndexOfLastPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedAt");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Game _item = new Game();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileUri = _cursor.getString(_cursorIndexOfFileUri);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.systemId = _cursor.getString(_cursorIndexOfSystemId);
        _item.lastIndexedAt = _cursor.getLong(_cursorIndexOfLastIndexedAt);
        _item.lastPlayedAt = _cursor.getLong(_cursorIndexOfLastPlayedAt);
        _item.isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even if
      // mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
