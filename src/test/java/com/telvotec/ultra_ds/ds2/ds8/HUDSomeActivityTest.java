/*
 * Robolectric tests for the home activity: its bottom navigation and view pager tabs, the title
 * each tab sets, the activities its buttons and search menu start, the main-thread handoff of
 * reloaded home games to the list adapter, and the console filter on recently played games. Each
 * test builds a fresh activity with setup(). The database singleton and the static games list of
 * the home fragment are reset before and after every test, so catalogue state cannot leak from one
 * test into the next. Lists filled in the background are awaited with waitFor, and the main looper
 * is idled after a tab switch so posted work runs before the checks.
 */
package com.telvotec.ultra_ds.ds2.ds8;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.db.dao.GameDao;
import app.db.entity.Game;
import app.launcher.AppExecutors;
import app.launcher.GameDataUtils;
import app.launcher.GameLauncher;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds11.SUDSearchActivity;
import com.telvotec.ultra_ds.ds2.ds5.FUDSavoriteActivity;
import com.telvotec.ultra_ds.ds2.ds7.GUDSameListActivity;
import com.telvotec.ultra_ds.ds2.ds8.ds2.HomeFragment;
import com.telvotec.ultra_ds.ds2.ds8.ds2.HomeRandomAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HUDSomeActivityTest {

    /**
     * Annotated for both before and after, so the shared static state is cleared on each side of
     * every test, including the last one.
     */
    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
        HomeFragment.games = new ArrayList<>();
    }

    @Test
    public void homeTabsMenuAndConsoleButtons() throws Exception {
        // setup() drives the activity through create, start and resume. The pager must hold five
        // pages, and the first title must be the home title.
        HUDSomeActivity activity = Robolectric.buildActivity(HUDSomeActivity.class).setup().get();
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        assertEquals(activity.getString(StringIds.titleHome), activity.getTitle().toString());

        // Discover: the console header, then popular games of the free consoles (the app is unpaid)
        RecyclerView home = activity.findViewById(ViewIds.homeRecyclerView);
        // waitFor polls until the condition holds, because the home list is filled asynchronously.
        waitFor(() -> home.getAdapter().getItemCount() > 1);
        // Every game the adapter holds must have more than 10000 views and belong to a console in
        // ONLINE_CONSOLE_NAMES.
        for (Game game : ((HomeRandomAdapter) home.getAdapter()).items) {
            assertTrue(game.views > 10000);
            assertTrue(Arrays.asList(GameLauncher.ONLINE_CONSOLE_NAMES).contains(game.getConsole()));
        }

        // The recent tab is pager page 2. With no filter chosen yet, its title is "All" joined to
        // the recent-played string.
        activity.bottomNavigation.setSelectedItemId(ViewIds.navRecent);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("All " + activity.getString(StringIds.recentPlayed), activity.getTitle().toString());

        activity.bottomNavigation.setSelectedItemId(ViewIds.navConsole);
        // Idling runs the main-looper work posted by the tab switch, so the title is read only
        // after the tab has updated it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(StringIds.titleConsole), activity.getTitle().toString());
        // getNextStartedActivity also removes the intent from the queue, so later checks see only
        // activities started after this click.
        activity.findViewById(ViewIds.buttonGba).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GUDSameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("GBA", list.getStringExtra("extra_console"));

        activity.bottomNavigation.setSelectedItemId(ViewIds.navInitialized);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(StringIds.titleInitialized), activity.getTitle().toString());
        activity.bottomNavigation.setSelectedItemId(ViewIds.navMe);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(StringIds.titleMe), activity.getTitle().toString());
        activity.findViewById(ViewIds.favoritesItem).performClick();
        assertEquals(FUDSavoriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The search menu item must open search with the console extra "All".
        shadowOf(activity).clickMenuItem(ViewIds.actionSearch);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SUDSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("All", search.getStringExtra("extra_console"));
    }

    @Test
    public void refreshedHomeGamesReachTheListOnTheMainThreadOnly() throws Exception {
        HUDSomeActivity activity = Robolectric.buildActivity(HUDSomeActivity.class).setup().get();
        RecyclerView home = activity.findViewById(ViewIds.homeRecyclerView);
        waitFor(() -> home.getAdapter().getItemCount() > 1);
        HomeRandomAdapter adapter = (HomeRandomAdapter) home.getAdapter();
        Game shown = adapter.items.get(0);

        // Reloads the first pager fragment, which is the home fragment. The reload replaces
        // HomeFragment.games in the background.
        HomeFragment.reload((HomeFragment) ((HUDSomeActivity.FragmentListAdapter) activity.viewPager.getAdapter()).fragments.get(0));
        CountDownLatch loaded = new CountDownLatch(1);
        // The test waits up to 30 seconds for a task queued on the disk executor behind the
        // reload.
        AppExecutors.getInstance().getDiskExecutor().execute(loaded::countDown);
        assertTrue(loaded.await(30, TimeUnit.SECONDS));
        // The main looper has not been idled yet. So the adapter must still hold the old first
        // game while the static list already holds a new one. Any change to the adapter's list off
        // the main thread fails here.
        assertSame("the list the RecyclerView reads changed off the main thread", shown, adapter.items.get(0));
        assertNotSame(shown, HomeFragment.games.get(0));

        // Idling runs the posted handoff. After it, the adapter's first game is the same object as
        // the static list's first game.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(HomeFragment.games.get(0), adapter.items.get(0));
    }

    @Test
    public void recentlyPlayedFilteredByConsole() throws Exception {
        GameDao dao = GameDataUtils.getGameDao(RuntimeEnvironment.getApplication());
        // The recent list is later awaited at 3 entries: this GBA game plus the NES games that
        // getRandomGames returns here.
        dao.updateLastPlayTime("9005f6c6-c48b-5c7c-8a16-fa68e8811c05", 1000L); // Star Courier, GBA
        for (Game game : dao.getRandomGames(new String[]{"NES"})) {
            dao.updateLastPlayTime(game.getUuuId(), 2000L);
        }
        HUDSomeActivity activity = Robolectric.buildActivity(HUDSomeActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(ViewIds.navRecent);
        RecyclerView recent = activity.findViewById(ViewIds.recentList);
        waitFor(() -> recent.getAdapter().getItemCount() == 3);

        // The filter dialog lists "All" and then the consoles among the played games. Choosing
        // position 1 (GBA) leaves one entry, changes the title, and sets getRecentFilter to "GBA".
        activity.findViewById(ViewIds.filterButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount()); // All, GBA, NES
        assertEquals("GBA", dialog.getListView().getItemAtPosition(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        waitFor(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals("GBA " + activity.getString(StringIds.recentPlayed), activity.getTitle().toString());
        assertEquals("GBA", activity.getRecentFilter());
    }
}
