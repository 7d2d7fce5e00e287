/*
 * Checks the search screen for each console: an empty query lists that console's games, and
 * submitting a query narrows the list. Lists fill from background work, so counts are polled with
 * waitFor. GamesDatabase.INSTANCE is cleared around each test, so the catalogue is opened fresh
 * each time.
 */
package com.telvotec.ultra_ds.ds2.ds11;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SUDSearchActivityTest {

    /**
     * Running both before and after each test keeps a cached database from carrying over between
     * tests.
     */
    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    /**
     * The console is passed under "extra_console"; "All" covers every console.
     */
    private static SUDSearchActivity start(String console) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SUDSearchActivity.class)
                .putExtra("extra_console", console);
        return Robolectric.buildActivity(SUDSearchActivity.class, intent).setup().get();
    }

    @Test
    public void emptyQueryListsTheConsolesGamesAndAQueryNarrowsThem() throws Exception {
        SUDSearchActivity all = start("All");
        // The "All" console gets the title "All Games".
        assertEquals("All Games", all.getTitle().toString());
        // every game of the shipped catalogue
        waitFor(() -> all.adapter.getItemCount() == 42);
        all.binding.searchView.setQuery("courier", true);
        waitFor(() -> all.adapter.getItemCount() == 1);
        assertEquals("Star Courier (USA)", all.adapter.getCurrentList().get(0).getFileName());

        SUDSearchActivity ps = start("PS");
        waitFor(() -> ps.adapter.getItemCount() == 3);
        // The same query under "PS" matches nothing, because the one match is a GBA game.
        ps.binding.searchView.setQuery("courier", true);
        waitFor(() -> ps.adapter.getItemCount() == 0);
    }
}
