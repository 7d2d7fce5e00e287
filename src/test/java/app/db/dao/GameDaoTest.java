/*
 * Runs the game DAO's queries against the database singleton, reopened for every test and closed
 * afterwards. Paged queries return a DataSource.Factory; the all helper creates one source from it
 * and loads every row in one range, so each test can assert on plain lists. Tests pass empty
 * strings for filters they do not apply, and several of them change rows first (play time,
 * favourites, links) and then read those changes back through the list queries.
 */
package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.db.entity.Game;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue's query rules, on the catalogue the app ships. */
@RunWith(RobolectricTestRunner.class)
public class GameDaoTest {

    private GameDao dao;

    /**
     * Clearing the singleton first makes getInstance open a new database rather than hand back one
     * left by an earlier test.
     */
    @Before
    public void open() {
        GamesDatabase.INSTANCE = null;
        dao = GamesDatabase.getInstance(RuntimeEnvironment.getApplication()).gameDao();
    }

    /**
     * Closing before clearing releases the open database; clearing alone would leave it open while
     * the next test opens another.
     */
    @After
    public void close() {
        GamesDatabase.INSTANCE.close();
        GamesDatabase.INSTANCE = null;
    }

    /**
     * Reads a whole paged query at once: countItems gives the row total and loadRange(0, total)
     * returns all of them, so 4 matching rows give loadRange(0, 4).
     */
    private static List<Game> all(DataSource.Factory<Integer, Game> factory) {
        // The cast holds only while the factory creates a LimitOffsetDataSource; any other source
        // type throws ClassCastException here.
        LimitOffsetDataSource<Game> source = (LimitOffsetDataSource<Game>) factory.create();
        return source.loadRange(0, source.countItems());
    }

    @Test
    public void filtersMatchPartsOfRegionGenreAndStartLetter() {
        // "Europe" also matches a game released as "USA, Europe"
        List<Game> europe = all(dao.filterByTitle("GBA", "Europe", "", ""));
        // Region matching is by substring, so the three hits include games whose region only
        // contains "Europe".
        assertEquals(3, europe.size());
        for (Game game : europe) {
            assertTrue(game.getRegion().contains("Europe"));
            assertEquals("GBA", game.getConsole());
        }
        // Filters combine: adding the genre narrows the three European games to one.
        assertEquals(1, all(dao.filterByTitle("GBA", "Europe", "Racing", "")).size());
        List<Game> letterS = all(dao.filterByViews("GBA", "", "", "S"));
        assertEquals(1, letterS.size());
        assertEquals("Star Courier", letterS.get(0).getTitle());
        // A combination with no match gives an empty list, not an error.
        assertEquals(0, all(dao.filterByViews("GBA", "Japan", "Puzzle", "")).size());
    }

    @Test
    public void sortsByTitleOrByViews() {
        // Both queries use the same filters and so return the same 4 rows, which lets one loop
        // index both lists.
        List<Game> byTitle = all(dao.filterByTitle("SNES", "", "", ""));
        List<Game> byViews = all(dao.filterByViews("SNES", "", "", ""));
        assertEquals(4, byTitle.size());
        for (int i = 1; i < byTitle.size(); i++) {
            // Strictly increasing by String.compareTo, which is case-sensitive and allows no
            // duplicate titles.
            assertTrue(byTitle.get(i - 1).getTitle().compareTo(byTitle.get(i).getTitle()) < 0);
            // Strictly decreasing, so the test also requires that no two of these games share a
            // view count.
            assertTrue(byViews.get(i - 1).views > byViews.get(i).views);
        }
        assertEquals("Super Orbit Quest", byViews.get(0).getTitle());
    }

    @Test
    public void filterValuesComeFromTheConsolesGames() {
        // Values are whole distinct strings, so "USA, Europe" is a value of its own even though
        // filtering by "Europe" also matches it.
        assertEquals(Arrays.asList("Europe", "Japan", "USA", "USA, Europe"), sorted(dao.getRegions("NDS")));
        // "RPG" sorts before "Racing" because compareTo compares char codes and 'P' (0x50) is
        // lower than 'a' (0x61).
        assertEquals(Arrays.asList("Adventure", "Puzzle", "RPG", "Racing"), sorted(dao.getGenres("NDS")));
        assertEquals(Arrays.asList("B", "D", "K", "S"), sorted(dao.getStartLetters("NDS")));
    }

    /**
     * Sorting a copy makes the check independent of the order the DAO returns and leaves the DAO's
     * list unchanged.
     */
    private static List<String> sorted(List<String> values) {
        List<String> copy = new ArrayList<>(values);
        java.util.Collections.sort(copy);
        return copy;
    }

    @Test
    public void randomPicksArePopularUnplayedGamesOfTheGivenConsoles() {
        // The most-viewed NES game is marked as played, so it has to drop out of the random picks.
        String id = all(dao.filterByViews("NES", "", "", "")).get(0).getUuuId();
        dao.updateLastPlayTime(id, System.currentTimeMillis());
        List<Game> picks = dao.getRandomGames(new String[]{"NES", "GB"});
        // The test expects exactly three picks from these two consoles, each with over 10000 views
        // and none of them the game just played.
        assertEquals(3, picks.size());
        for (Game game : picks) {
            assertTrue(game.views > 10000);
            assertTrue(!game.getUuuId().equals(id));
            assertTrue(game.getConsole().equals("NES") || game.getConsole().equals("GB"));
        }
    }

    @Test
    public void searchLooksInFileNamesOfTheGivenConsoles() {
        // The same name is found under PS or PSP but not under GBA, so the console list limits the
        // search.
        assertEquals(1, all(dao.searchByConsolesAndName(new String[]{"PS", "PSP"}, "Canyon")).size());
        assertEquals(0, all(dao.searchByConsolesAndName(new String[]{"GBA"}, "Canyon")).size());
        // the region is part of the file name
        assertEquals(5, all(dao.searchByConsolesAndName(new String[]{"PS", "PSP", "NDS"}, "(USA")).size());
    }

    @Test
    public void favouritesNewestFirstAndDeletingAGameKeepsItInTheCatalogue() {
        List<Game> gb = all(dao.filterByTitle("GB", "", "", ""));
        // Timestamps 100 and 200 give the second game the newer favourite time.
        dao.setFavorite(gb.get(0).getUuuId(), 100L);
        dao.setFavorite(gb.get(1).getUuuId(), 200L);
        List<Game> favorites = all(dao.getFavorites());
        // Newest first: the game favourited at 200 comes before the one at 100.
        assertEquals(gb.get(1).getUuuId(), favorites.get(0).getUuuId());
        assertEquals(200L, favorites.get(0).favTimeStamp);
        // Un-favouriting one of the two leaves only the other in the list.
        dao.removeFavorite(gb.get(1).getUuuId());
        assertEquals(1, all(dao.getFavorites()).size());

        String id = gb.get(2).getUuuId();
        // The download time is written by link, so the link has to be stored first or the next
        // update matches no row.
        dao.updateFetchLink(id, "http://127.0.0.1/x.zip");
        dao.updateDownloadTimeByLink("http://127.0.0.1/x.zip", 500L);
        dao.updateRealGameFile(id, "/sdcard/UltraDS/GB/x.gb");
        // A last-play time is what puts the game in the recently-played list, which this test
        // expects to hold only this game.
        dao.updateLastPlayTime(id, 600L);
        Game played = all(dao.getAllRecentlyPlayed()).get(0);
        assertEquals("/sdcard/UltraDS/GB/x.gb", played.getRealGameFile());
        assertEquals(500L, played.getDownloadTimeStamp());

        // Reset drops the game from recently played and clears its file and download time but
        // leaves the row in the catalogue.
        dao.resetGame(id);
        assertEquals(0, all(dao.getAllRecentlyPlayed()).size());
        // The reset game keeps its uuid and its place, index 2 in title order.
        Game reset = all(dao.filterByTitle("GB", "", "", "")).get(2);
        assertEquals(id, reset.getUuuId());
        assertEquals(null, reset.getRealGameFile());
        assertEquals(0L, reset.getDownloadTimeStamp());
    }
}
