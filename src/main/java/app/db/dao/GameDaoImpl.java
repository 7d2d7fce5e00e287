/*
 * Maps rows of the game table in a Room database to Game objects. It offers single-row updates for
 * favourites, play time, download time, fetch link and real_game_file, and reads that return plain
 * lists, paged DataSource factories or a LiveData for one row. All but one write reuse a compiled
 * statement held in a SharedSQLiteStatement field: the statement is acquired, bound, run inside a
 * transaction and released in a finally block. Reads bind their parameters into a pooled
 * RoomSQLiteQuery, and IN clauses sized by a caller's list get one placeholder per element at call
 * time. Every path that yields Game objects copies the same nineteen columns by name into a fresh
 * Game through its setters. Paged and observed reads register the game table, so a write to game
 * through this database invalidates them and triggers a reload.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method implements one GameDao query. The only state is the database reference and
 * seven reusable update statements, all set once in the constructor.
 */
public final class GameDaoImpl implements GameDao {
  /**
   * Database that every statement and query runs against. The transaction calls and the
   * invalidation tracker used by the paged and observed reads also come from it.
   */
  public final RoomDatabase __db;

  /**
   * Marks one row as a favourite: is_fav becomes 1 and fav_time_stamp takes the caller's time,
   * matched on uuu_id. Sharing the statement lets repeated calls reuse one compiled statement
   * instead of compiling the SQL again.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetFav;

  /**
   * Reverses __preparedStmtOfSetFav for one uuu_id. is_fav goes back to 0 and fav_time_stamp to 0,
   * so the row drops out of getFavorites, which selects only is_fav = 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearFav;

  /**
   * Stores a fetch_link for one uuu_id. updateDownloadTimeByLink, updateDownloadTimeByLinks,
   * getGamesByLinksSortedByTitle and getDownloadedByLinks all match on the link written here.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFetchLink;

  /**
   * Stamps the download time on rows matched by fetch_link rather than uuu_id, so one call can
   * change several rows that share a link. The extra download_time_stamp < 2 condition leaves
   * alone any row that already holds 2 or more.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTime;

  /**
   * Zeroes both time stamps and sets real_game_file and fetch_link to NULL for one uuu_id. The
   * favourite fields and catalogue columns such as title and views are not touched.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetGame;

  /**
   * Writes last_play_time_stamp for one uuu_id. The recently-played queries and getConsoles select
   * only rows whose value is above 2, so this write is what moves a row into or out of them.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastPlayTime;

  /**
   * Writes real_game_file for one uuu_id. A null path is bound as SQL NULL, which is the same
   * value resetGame stores.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRealGameFile;

  /**
   * Only wraps each SQL string in a SharedSQLiteStatement and compiles nothing here. Each
   * createQuery is called when its statement is first acquired, so a typo in the SQL surfaces on
   * first use, not at construction.
   */
  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the favourite time first, then uuu_id. setFavorite binds the long
        // at index 1 and the id at index 2 to match.
        final String _query = "UPDATE game SET is_fav = 1,fav_time_stamp = ? WHERE uuu_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes one placeholder, the uuu_id. The cleared values are literals in the SQL, so the
        // caller supplies no time.
        final String _query = "UPDATE game SET is_fav = 0,fav_time_stamp = 0 WHERE uuu_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFetchLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new link and the second is the uuu_id. updateFetchLink
        // therefore binds its second parameter before its first.
        final String _query = "UPDATE game SET fetch_link = ? WHERE uuu_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the time and placeholder 2 the link. Example: for a matching link, a
        // row with download_time_stamp 0 is updated, while a row holding 5000 is skipped and not
        // counted in the result.
        final String _query = "UPDATE game SET download_time_stamp = ? WHERE fetch_link = ?   AND download_time_stamp < 2";
        return _query;
      }
    };
    this.__preparedStmtOfResetGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the uuu_id is bound. Because fetch_link becomes NULL rather than a value, the
        // link-matching queries stop finding this row: NULL never satisfies an equality or IN
        // comparison.
        final String _query = "UPDATE game SET last_play_time_stamp = 0,download_time_stamp = 0,real_game_file=NULL,fetch_link=NULL WHERE uuu_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPlayTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The time goes to placeholder 1 and the uuu_id to placeholder 2, the same layout as the
        // favourite statement.
        final String _query = "UPDATE game SET last_play_time_stamp = ? WHERE uuu_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRealGameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The path goes to placeholder 1 and the uuu_id to placeholder 2, so updateRealGameFile
        // binds its second parameter first.
        final String _query = "UPDATE game SET real_game_file = ? WHERE uuu_id = ?";
        return _query;
      }
    };
  }

  /**
   * Resets one game by uuu_id and returns how many rows changed, which is 0 when no row has that
   * id. A null uuid binds NULL, and because uuu_id = NULL is never true in SQL, the call then
   * changes nothing and returns 0.
   */
  @Override
  public int resetGame(final String uuid) {
    // Fails fast if called from inside a suspending Room transaction, where blocking DAO calls are
    // not allowed. The check runs before the shared statement is taken, so nothing is left
    // acquired on failure.
    __db.assertNotSuspendingTransaction();
    // Acquire and release must be paired. release sits in the finally block, so the compiled
    // statement goes back to the shared holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetGame.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The transaction opens only after binding, so a failure while binding never leaves a
    // transaction open. If executeUpdateDelete throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement is handed back only after the
      // transaction has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfResetGame.release(_stmt);
    }
  }

  /**
   * Stamps the download time on every row whose fetch_link is in the list and whose
   * download_time_stamp is below 2, and returns the number changed. The SQL text depends on the
   * list length, so it is compiled on each call instead of coming from a shared statement.
   */
  @Override
  public int updateDownloadTimeByLinks(final ArrayList<String> fetchLinks, final long time) {
    __db.assertNotSuspendingTransaction();
    // Builds, for a three-element list, UPDATE game SET download_time_stamp = ? WHERE fetch_link
    // IN (?,?,?) AND download_time_stamp < 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE game SET download_time_stamp = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE fetch_link IN (");
    // The placeholder count is fixed from this size. The loop below then binds exactly one value
    // per element, starting after the time slot.
    final int _inputSize = fetchLinks.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND download_time_stamp < 2");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The time takes index 1 because its placeholder comes first in the text, and the links fill
    // indexes 2 through size + 1. Example: links [a, b] bind the time to 1, a to 2 and b to 3.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    for (String _item : fetchLinks) {
      // A null element binds SQL NULL, which no fetch_link IN comparison matches, so that element
      // updates nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Uses the same transaction pattern as the single-link update: a throw before
    // setTransactionSuccessful rolls the update back, and the returned count is only reached on
    // success.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a paged source of one console's games whose last_play_time_stamp is above 2, most
   * recently played first. The query is bound once here and shared by every DataSource the factory
   * creates.
   */
  @Override
  public DataSource.Factory<Integer, Game> getRecentlyPlayedByConsole(final String console) {
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 AND console = ? ORDER BY last_play_time_stamp DESC";
    // The second argument sizes the query's argument slots and has to match the single ? in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null console binds NULL. Since console = NULL is never true, every page then comes back
    // empty.
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    // Each create() builds a new LimitOffsetDataSource over the same bound query. The source pages
    // by adding LIMIT and OFFSET, and the third argument true makes it load inside a transaction.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        // Naming the game table lets the invalidation tracker invalidate this source after any
        // write to game, such as updateLastPlayTime, so the pager asks the factory for a fresh
        // source.
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // The column is named conver and its value is copied through setCover.
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            // Sized from the cursor count, which here is the row count of this page, not of the
            // whole result.
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item = new Game();
              _item.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              // is_fav is read as an int, and any nonzero value becomes true: 1 gives true and 0
              // gives false.
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item.setFetchLink(_tmpFetchLink);
              // Rows are appended in cursor order, which keeps the ORDER BY last_play_time_stamp
              // DESC order within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns up to 60 random games from the given consoles whose download_time_stamp and
   * last_play_time_stamp are both below 2 and whose views exceed 10000. Unlike the paged methods,
   * it runs at once and returns a complete list.
   */
  @Override
  public List<Game> getRandomGames(final String[] consoles) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM game WHERE console IN (");
    // consoles.length fixes the placeholder count. A null array throws NullPointerException here,
    // before any query runs.
    final int _inputSize = consoles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // views > 10000 is strict, so a game with exactly 10000 views is left out. ORDER BY RANDOM()
    // shuffles all matches before LIMIT 60 keeps the first 60, so repeated calls can return
    // different games.
    _stringBuilder.append(") AND download_time_stamp < 2  AND last_play_time_stamp < 2 AND views > 10000 ORDER BY RANDOM() LIMIT 60 ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the console count because the IN list holds the only placeholders.
    // For [A, B] the SQL contains IN (?,?), with A bound to 1 and B to 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : consoles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Checked after binding but before the query touches the database. If it throws, the acquired
    // query is not released by the finally block below, which starts later.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means no cancellation signal is
    // passed, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuu_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
      final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
      final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
      final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
      final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
      final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
      final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
      final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
      // No transaction is opened around this read. The whole result, at most 60 rows, is mapped in
      // one pass over the cursor.
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Game _item_1;
        final String _tmpUuuId;
        // Each Game is built with the no-argument constructor and filled setter by setter, so Game
        // needs both a public no-argument constructor and a setter for every mapped column.
        _tmpUuuId = _cursor.getString(_cursorIndexOfUuuId);
        _item_1 = new Game();
        _item_1.setUuuId(_tmpUuuId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item_1.setTitle(_tmpTitle);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item_1.setCover(_tmpCover);
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        // A nonzero stored value means favourite. For example, 1 written by setFavorite yields
        // true, and 0 written by removeFavorite yields false.
        _tmpIsFav = _tmp != 0;
        _item_1.setFav(_tmpIsFav);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item_1.setGenre(_tmpGenre);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item_1.setRegion(_tmpRegion);
        final String _tmpConsole;
        _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
        _item_1.setConsole(_tmpConsole);
        final String _tmpStartBy;
        _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
        _item_1.setStartBy(_tmpStartBy);
        final String _tmpFileSize;
        _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        _item_1.setFileSize(_tmpFileSize);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFileName(_tmpFileName);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item_1.setContent(_tmpContent);
        final long _tmpViews;
        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
        _item_1.setViews(_tmpViews);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item_1.setDownloadLink(_tmpDownloadLink);
        final String _tmpGamePassword;
        _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
        _item_1.setGamePassword(_tmpGamePassword);
        final long _tmpFavTimeStamp;
        _tmpFavTimeStamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
        _item_1.setFavTimeStamp(_tmpFavTimeStamp);
        final long _tmpLastPlayTimeStamp;
        _tmpLastPlayTimeStamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
        _item_1.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
        final long _tmpDownloadTimeStamp;
        _tmpDownloadTimeStamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
        _item_1.setDownloadTimeStamp(_tmpDownloadTimeStamp);
        final String _tmpRealGameFile;
        _tmpRealGameFile = _cursor.getString(_cursorIndexOfRealGameFile);
        _item_1.setRealGameFile(_tmpRealGameFile);
        final String _tmpFetchLink;
        _tmpFetchLink = _cursor.getString(_cursorIndexOfFetchLink);
        _item_1.setFetchLink(_tmpFetchLink);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns paged games whose fetch_link is in the given list, ordered by title ascending. Rows
   * with a NULL fetch_link, such as those just reset by resetGame, never match.
   */
  @Override
  public DataSource.Factory<Integer, Game> getGamesByLinksSortedByTitle(final ArrayList<String> links) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM game WHERE fetch_link IN (");
    final int _inputSize = links.size();
    // For three links this appends ?,?,?, so the SQL reads ... fetch_link IN (?,?,?) ORDER BY
    // title ASC.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY title ASC");
    final String _sql = _stringBuilder.toString();
    // There are no other placeholders, so the argument count is the list size, and the links bind
    // to indexes 1 through size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : links) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The factory captures the already-bound query, so changing the caller's list after this call
    // does not change what is paged.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        // Registering game means a link change made through updateFetchLink invalidates the
        // source, and the next page load queries again.
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item_1;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item_1 = new Game();
              _item_1.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item_1.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item_1.setCover(_tmpCover);
              // Stored as an integer and converted here, so any nonzero value, not only 1, reads
              // as a favourite.
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item_1.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item_1.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item_1.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item_1.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item_1.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item_1.setFetchLink(_tmpFetchLink);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns each distinct genre for one console. There is no ORDER BY, so the order is whatever
   * SQLite yields, and two games sharing a genre produce a single entry.
   */
  @Override
  public List<String> getGenres(final String console) {
    final String _sql = "SELECT DISTINCT genre FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. setTransactionSuccessful is reached only after the whole
    // cursor has been copied, so an error while reading ends the transaction without marking it
    // successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Index 0 is used directly because the SELECT names a single column.
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns each distinct region for one console, unordered. A null console binds NULL, matches
   * nothing and gives an empty list.
   */
  @Override
  public List<String> getRegions(final String console) {
    final String _sql = "SELECT DISTINCT region FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The list is sized from the count of distinct values, not of games. Five games sharing
        // two regions give two entries.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Pages one console's games whose region, genre and start_by each contain the given text, most
   * viewed first. Example: region "US" matches both US and USA because each value is wrapped as
   * '%'||?||'%', and SQLite's LIKE ignores ASCII case by default.
   */
  @Override
  public DataSource.Factory<Integer, Game> filterByViews(final String console, final String region,
      final String genre, final String startAlpha) {
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%' AND start_by LIKE '%'||?||'%' ORDER BY views DESC";
    // There are four placeholders in text order: console, region, genre, start_by. The bindings
    // below set indexes 1 to 4 in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    _argIndex = 2;
    // A null region makes '%'||NULL||'%' NULL, so the LIKE yields NULL and no row passes. The same
    // holds for genre and startAlpha below.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 4;
    if (startAlpha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startAlpha);
    }
    // Each create() returns a new data source over the one query bound above. The filter values
    // are fixed when filterByViews is called, not when pages load.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item = new Game();
              _item.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item.setFetchLink(_tmpFetchLink);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns each distinct start_by value for one console, unordered. These are the values the
   * start_by LIKE filter in filterByViews and filterByTitle is tested against.
   */
  @Override
  public List<String> getStartLetters(final String console) {
    final String _sql = "SELECT DISTINCT start_by FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        // Marked successful only after every value has been copied into the list, so the caller
        // never gets a partial list from a committed read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets real_game_file for one uuu_id and returns the number of rows changed. The parameters
   * arrive as (uuid, path) but the SQL wants the path first, so the path binds to index 1 and the
   * uuid to index 2; swapping them would write the id into the column and match on the path.
   */
  @Override
  public int updateRealGameFile(final String uuid, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRealGameFile.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRealGameFile.release(_stmt);
    }
  }

  /**
   * Pages games whose fetch_link is in the list and whose download_time_stamp is above 2, most
   * recent download first. A row stamped by updateDownloadTimeByLink with a time above 2 appears
   * here, while one still at 0 after resetGame does not.
   */
  @Override
  public DataSource.Factory<Integer, Game> getDownloadedByLinks(final ArrayList<String> links) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM game WHERE fetch_link IN (");
    final int _inputSize = links.size();
    // For links [a, b] the finished SQL is SELECT * FROM game WHERE fetch_link IN (?,?) AND
    // download_time_stamp > 2 ORDER BY download_time_stamp DESC.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND download_time_stamp > 2 ORDER BY download_time_stamp DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : links) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The source is invalidated by any write to game, so stamping a download time through either
    // update method makes the new row appear on reload.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item_1;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item_1 = new Game();
              _item_1.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item_1.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item_1.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item_1.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item_1.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item_1.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item_1.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item_1.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item_1.setFetchLink(_tmpFetchLink);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Single-link form of updateDownloadTimeByLinks. It uses the shared statement because its SQL
   * never changes. It returns the number of rows stamped; a row already at 2 or more is skipped,
   * so a second call with a new time returns 0 for that row.
   */
  @Override
  public int updateDownloadTimeByLink(final String link, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTime.acquire();
    int _argIndex = 1;
    // The time is bound at index 1 and the link at index 2, following placeholder order in the
    // shared SQL.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (link == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, link);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadTime.release(_stmt);
    }
  }

  /**
   * Lists each console that has at least one game with last_play_time_stamp above 2, in ascending
   * alphabetical order.
   */
  @Override
  public List<String> getConsoles() {
    final String _sql = "SELECT DISTINCT console FROM game WHERE last_play_time_stamp > 2 ORDER BY console ASC";
    // There are no placeholders, so the query is acquired with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        // Reached only after the cursor is fully read. An exception while reading skips it, and
        // endTransaction then ends the transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Pages every game with last_play_time_stamp above 2 across all consoles, most recently played
   * first. It is the unfiltered counterpart of getRecentlyPlayedByConsole.
   */
  @Override
  public DataSource.Factory<Integer, Game> getAllRecentlyPlayed() {
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 ORDER BY last_play_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        // Because game is registered, each updateLastPlayTime call invalidates this source, and
        // the list reloads with the new order.
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item = new Game();
              _item.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item.setFetchLink(_tmpFetchLink);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages games from the listed consoles whose file_name contains the query text. There is no
   * ORDER BY, so page order follows SQLite's scan order.
   */
  @Override
  public DataSource.Factory<Integer, Game> searchByConsolesAndName(final String[] consoles, final String query) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM game WHERE console IN (");
    final int _inputSize = consoles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The name placeholder comes after the console list, so its index depends on the array length.
    _stringBuilder.append(") AND file_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    final String _sql = _stringBuilder.toString();
    // There is one slot per console plus one for the name, so three consoles give 4.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : consoles) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set explicitly rather than taken from the loop. For consoles [A, B, C] the loop leaves 4,
    // and this also computes 4, the last slot.
    _argIndex = 1 + _inputSize;
    // A null query makes '%'||NULL||'%' NULL, so no row matches and every page is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The consoles and the name are bound before the factory is returned, so every data source it
    // creates runs the same search.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item_1;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item_1 = new Game();
              _item_1.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item_1.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item_1.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item_1.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item_1.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item_1.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item_1.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item_1.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item_1.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item_1.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item_1.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item_1.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item_1.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item_1.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item_1.setFetchLink(_tmpFetchLink);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages every row with is_fav = 1, most recently favourited first by fav_time_stamp. setFavorite
   * and removeFavorite are the writes that move rows into and out of this list.
   */
  @Override
  public DataSource.Factory<Integer, Game> getFavorites() {
    final String _sql = "SELECT * FROM game WHERE is_fav = 1 ORDER BY fav_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        // Listing game means each favourite toggle invalidates the source, so the page set reloads
        // with the new membership.
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item = new Game();
              _item.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item.setFetchLink(_tmpFetchLink);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Sets last_play_time_stamp for one uuu_id and returns the number of rows changed. A time above
   * 2 makes the row appear in getAllRecentlyPlayed, getRecentlyPlayedByConsole and getConsoles;
   * resetGame writes 0 and removes it again.
   */
  @Override
  public int updateLastPlayTime(final String uuid, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPlayTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastPlayTime.release(_stmt);
    }
  }

  /**
   * Returns a LiveData for the row with this uuu_id. It is recomputed whenever the game table
   * changes and carries null when no such row exists.
   */
  @Override
  public LiveData<Game> observeGame(final String uuid) {
    final String _sql = "SELECT * FROM game WHERE game.uuu_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The array names the tables to watch. true makes the Callable run on Room's transaction
    // executor, and it runs again after each invalidation of game while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"game"}, true, new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
            final Game _result;
            // Only the first row is mapped. If several rows shared the uuu_id, the rest would be
            // ignored.
            if(_cursor.moveToFirst()) {
              final String _tmpUuuId;
              _tmpUuuId = _cursor.getString(_cursorIndexOfUuuId);
              _result = new Game();
              _result.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _result.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
              _result.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _result.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              _result.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              _result.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
              _result.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
              _result.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
              _result.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              _result.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              _result.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = _cursor.getLong(_cursorIndexOfViews);
              _result.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
              _result.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = _cursor.getString(_cursorIndexOfGamePassword);
              _result.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
              _result.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _result.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _result.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = _cursor.getString(_cursorIndexOfRealGameFile);
              _result.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = _cursor.getString(_cursorIndexOfFetchLink);
              _result.setFetchLink(_tmpFetchLink);
            } else {
              // When no row matches, observers receive null as the new value, for instance after
              // the id no longer exists in the table.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The query stays acquired because later
            // recomputations reuse it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when the Callable is garbage-collected, because the LiveData may
      // rerun it for as long as it lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets fetch_link for one uuu_id and returns the number of rows changed. The parameters arrive
   * as (id, fetchLink), but the link binds to index 1 and the id to index 2 to follow the SQL.
   */
  @Override
  public int updateFetchLink(final String id, final String fetchLink) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFetchLink.acquire();
    int _argIndex = 1;
    // A null fetchLink stores SQL NULL, which, like resetGame's NULL, takes the row out of every
    // link-matching query.
    if (fetchLink == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fetchLink);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFetchLink.release(_stmt);
    }
  }

  /**
   * Clears favourite state for one uuu_id and returns the number of rows changed. A row that is
   * not a favourite is still counted, because the WHERE clause checks only uuu_id.
   */
  @Override
  public int removeFavorite(final String uuu_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFav.acquire();
    int _argIndex = 1;
    if (uuu_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuu_id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFav.release(_stmt);
    }
  }

  /**
   * Marks one row as a favourite with the given time. Calling it again with a later time
   * overwrites fav_time_stamp and moves the row up in getFavorites order.
   */
  @Override
  public int setFavorite(final String uuu_id, final long fav_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFav.acquire();
    int _argIndex = 1;
    // fav_time takes index 1 because its placeholder comes first in the shared SQL.
    _stmt.bindLong(_argIndex, fav_time);
    _argIndex = 2;
    if (uuu_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuu_id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFav.release(_stmt);
    }
  }

  /**
   * Applies the same console, region, genre and start_by filters as filterByViews but pages the
   * result by title ascending instead of views.
   */
  @Override
  public DataSource.Factory<Integer, Game> filterByTitle(final String console, final String region,
      final String genre, final String startAlpha) {
    // Each LIKE wraps its value in %, so startAlpha "A" matches a start_by of "A" and also any
    // longer value containing A anywhere.
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%'  AND start_by LIKE '%'||?||'%' ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    _argIndex = 2;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 4;
    if (startAlpha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startAlpha);
    }
    // The four filter values are bound before the factory is returned, so each data source it
    // creates pages the same filtered set.
    return new DataSource.Factory<Integer, Game>() {
      @Override
      public LimitOffsetDataSource<Game> create() {
        return new LimitOffsetDataSource<Game>(__db, _statement, true, "game") {
          @Override
          public List<Game> convertRows(Cursor cursor) {
            final int _cursorIndexOfUuuId = CursorUtil.getColumnIndexOrThrow(cursor, "uuu_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePassword = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List<Game> _result = new ArrayList<Game>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Game _item;
              final String _tmpUuuId;
              _tmpUuuId = cursor.getString(_cursorIndexOfUuuId);
              _item = new Game();
              _item.setUuuId(_tmpUuuId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpCover;
              _tmpCover = cursor.getString(_cursorIndexOfCover);
              _item.setCover(_tmpCover);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFav);
              _tmpIsFav = _tmp != 0;
              _item.setFav(_tmpIsFav);
              final String _tmpGenre;
              _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              _item.setGenre(_tmpGenre);
              final String _tmpRegion;
              _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              _item.setRegion(_tmpRegion);
              final String _tmpConsole;
              _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              _item.setConsole(_tmpConsole);
              final String _tmpStartBy;
              _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              _item.setStartBy(_tmpStartBy);
              final String _tmpFileSize;
              _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              _item.setFileSize(_tmpFileSize);
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              _item.setFileName(_tmpFileName);
              final String _tmpContent;
              _tmpContent = cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setViews(_tmpViews);
              final String _tmpDownloadLink;
              _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              _item.setDownloadLink(_tmpDownloadLink);
              final String _tmpGamePassword;
              _tmpGamePassword = cursor.getString(_cursorIndexOfGamePassword);
              _item.setGamePassword(_tmpGamePassword);
              final long _tmpFavTimeStamp;
              _tmpFavTimeStamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setFavTimeStamp(_tmpFavTimeStamp);
              final long _tmpLastPlayTimeStamp;
              _tmpLastPlayTimeStamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setLastPlayTimeStamp(_tmpLastPlayTimeStamp);
              final long _tmpDownloadTimeStamp;
              _tmpDownloadTimeStamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setDownloadTimeStamp(_tmpDownloadTimeStamp);
              final String _tmpRealGameFile;
              _tmpRealGameFile = cursor.getString(_cursorIndexOfRealGameFile);
              _item.setRealGameFile(_tmpRealGameFile);
              final String _tmpFetchLink;
              _tmpFetchLink = cursor.getString(_cursorIndexOfFetchLink);
              _item.setFetchLink(_tmpFetchLink);
              // Rows are appended in cursor order, which keeps the alphabetical title order within
              // the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
