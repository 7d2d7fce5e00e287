/*
 * Declares the Room queries over the game table: paged DataSource.Factory lists for downloads,
 * favorites, recent play, filtering and search, plain lists of distinct values, and UPDATE
 * statements that return the number of rows changed. The timestamp columns double as state flags:
 * a value above 2 counts as downloaded or played, and resetGame writes 0, which drops the row out
 * of those lists.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.db.entity.Game;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface GameDao {
    @Transaction
    @Query("SELECT * FROM game WHERE fetch_link IN (:urls)  AND download_time_stamp > 2 ORDER BY download_time_stamp DESC")
    DataSource.Factory<Integer, Game> getDownloadedByLinks(ArrayList<String> urls);

    @Transaction
    @Query("SELECT * FROM game WHERE fetch_link IN (:urls) ORDER BY title ASC")
    DataSource.Factory<Integer, Game> getGamesByLinksSortedByTitle(ArrayList<String> urls);

    @Transaction
    @Query("SELECT * FROM game WHERE console = :console AND region LIKE '%'||:region||'%' AND genre LIKE '%'||:genre||'%'  AND start_by LIKE '%'||:startAlpha||'%' ORDER BY title ASC")
    DataSource.Factory<Integer, Game> filterByTitle(String console, String region, String genre, String startAlpha);

    @Transaction
    @Query("SELECT * FROM game WHERE console = :console AND region LIKE '%'||:region||'%' AND genre LIKE '%'||:genre||'%' AND start_by LIKE '%'||:startAlpha||'%' ORDER BY views DESC")
    DataSource.Factory<Integer, Game> filterByViews(String console, String region, String genre, String startAlpha);

    @Transaction
    @Query("SELECT DISTINCT genre FROM game WHERE console = :console")
    List<String> getGenres(String console);


    @Transaction
    @Query("SELECT DISTINCT start_by FROM game WHERE console = :console")
    List<String> getStartLetters(String console);

    @Transaction
    @Query("SELECT DISTINCT region FROM game WHERE console = :console")
    List<String> getRegions(String console);

    @Transaction
    @Query("SELECT * FROM game WHERE last_play_time_stamp > 2 ORDER BY last_play_time_stamp DESC")
    DataSource.Factory<Integer, Game> getAllRecentlyPlayed();

    @Transaction
    @Query("SELECT * FROM game WHERE is_fav = 1 ORDER BY fav_time_stamp DESC")
    DataSource.Factory<Integer, Game> getFavorites();

    @Transaction
    @Query("SELECT * FROM game WHERE console IN (:consoles) AND file_name LIKE '%'||:queryString||'%'")
    DataSource.Factory<Integer, Game> searchByConsolesAndName(String[] consoles, String queryString);

    @Query("SELECT DISTINCT console FROM game WHERE last_play_time_stamp > 2 ORDER BY console ASC")
    @Transaction
    List<String> getConsoles();

    @Query("SELECT * FROM game WHERE last_play_time_stamp > 2 AND console = :console ORDER BY last_play_time_stamp DESC")
    @Transaction
    DataSource.Factory<Integer, Game> getRecentlyPlayedByConsole(String console);

    @Query("SELECT * FROM game WHERE game.uuu_id = :id")
    @Transaction
    LiveData<Game> observeGame(String id);

    /**
     * Picks at most 60 rows in random order from games never downloaded or played (both timestamps
     * below 2) with more than 10000 views.
     */
    @Query("SELECT * FROM game WHERE console IN (:consoles) AND download_time_stamp < 2  AND last_play_time_stamp < 2 AND views > 10000 ORDER BY RANDOM() LIMIT 60 ")
    List<Game> getRandomGames(String[] consoles);


    @Query("UPDATE game SET last_play_time_stamp = :timeStamp WHERE uuu_id = :id")
    int updateLastPlayTime(String id, long timeStamp);

    @Query("UPDATE game SET real_game_file = :path WHERE uuu_id = :id")
    int updateRealGameFile(String id, String path);

    /**
     * Clears play state, download state, stored file path and fetch link together, so the game no
     * longer matches any link-based or recently-played query.
     */
    @Query("UPDATE game SET last_play_time_stamp = 0,download_time_stamp = 0,real_game_file=NULL,fetch_link=NULL WHERE uuu_id = :gameId")
    int resetGame(String gameId);

    @Query("UPDATE game SET fetch_link = :fetchLink WHERE uuu_id = :gameId")
    int updateFetchLink(String gameId, String fetchLink);

    @Query("UPDATE game SET is_fav = 1,fav_time_stamp = :timeStamp WHERE uuu_id = :gameId")
    int setFavorite(String gameId, long timeStamp);

    @Query("UPDATE game SET is_fav = 0,fav_time_stamp = 0 WHERE uuu_id = :gameId")
    int removeFavorite(String gameId);

    /**
     * The download_time_stamp < 2 condition keeps an existing download time: only rows not yet
     * marked downloaded get the new value, and the result is 0 when nothing matched.
     */
    @Query("UPDATE game SET download_time_stamp = :timeStamp WHERE fetch_link = :url   AND download_time_stamp < 2")
    int updateDownloadTimeByLink(String url, long timeStamp);

    @Query("UPDATE game SET download_time_stamp = :timeStamp WHERE fetch_link IN (:urls)   AND download_time_stamp < 2")
    int updateDownloadTimeByLinks(ArrayList<String> urls, long timeStamp);
}
