/*
 * Opens a game's page by its uid and checks the window title, the short title and the generated
 * description. It also checks that fabFavorite starts an intent with the game's web page as its
 * data. The catalogue is reset around each test so the page reads a freshly opened database.
 */
package com.telvotec.ultra_ds.ds2.ds6;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUDSameDetailActivityTest {

    // "Star Courier (USA)", GBA, in the shipped catalogue
    static final String STAR_COURIER = "9005f6c6-c48b-5c7c-8a16-fa68e8811c05";

    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    @Test
    public void gamePageShowsTheGameAndOpensItsWebPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUDSameDetailActivity.class)
                .putExtra("EXTRA_GAME_UID", STAR_COURIER);
        GUDSameDetailActivity activity = Robolectric.buildActivity(GUDSameDetailActivity.class, intent).setup().get();
        // The detail loads in the background, so the test waits for it and then idles so the
        // bindings are applied.
        waitFor(() -> activity.binding.getGameDetail() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Star Courier (USA)", activity.getTitle().toString());
        // The short title drops the region in parentheses, while the window title keeps the full
        // name.
        assertEquals("Star Courier", activity.binding.textTitle.getText().toString());
        // The description is built from the console, the region and the genre.
        assertEquals("Star Courier for GBA, USA release. Genre: Action.", activity.binding.textContent.getText().toString());

        activity.binding.fabFavorite.performClick();
        // fabFavorite starts a view intent, and its data string is the game's page address.
        assertEquals("https://www.gorser.com/star-courier",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
