/*
 * Checks the GBA game list, which starts with five games, most viewed first. The filter popup then
 * picks the "Europe" region and a title sort, which leaves three games in title order. A row opens
 * the detail page with that row's uid, and the search menu opens the search screen for the same
 * console. The catalogue is reset around the test, so the counts match the shipped data.
 */
package com.telvotec.ultra_ds.ds2.ds7;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.resources.ViewIds;

import com.google.android.material.chip.Chip;
import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds11.SUDSearchActivity;
import com.telvotec.ultra_ds.ds2.ds6.GUDSameDetailActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUDSameListActivityTest {

    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    @Test
    public void consoleListFilteredByRegionAndSortedByTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUDSameListActivity.class)
                .putExtra("extra_console", "GBA");
        GUDSameListActivity activity = Robolectric.buildActivity(GUDSameListActivity.class, intent).setup().get();
        // The list fills from background work, so the test polls until all five GBA games are
        // shown.
        waitFor(() -> activity.adapter.getItemCount() == 5);
        // most viewed first
        assertEquals("Rune Knights Advance", activity.adapter.getCurrentList().get(0).getTitle());

        // The filter menu item opens the popup, which the activity keeps in filterPopup.
        shadowOf(activity).clickMenuItem(ViewIds.actionFilter);
        GUDSameListActivity.FilterGamePopupView popup = activity.filterPopup;
        // pick the region "Europe" and sort by title
        waitFor(() -> popup.regionGroup != null && popup.regionGroup.getChildCount() > 3);
        for (int i = 0; i < popup.regionGroup.getChildCount(); i++) {
            Chip chip = (Chip) popup.regionGroup.getChildAt(i);
            // Chips are matched by their tag, not their text.
            if ("Europe".equals(chip.getTag())) {
                chip.setChecked(true);
            }
        }
        // This sort chip yields title order here: "Moonlit Garden" first and "Turbo Alley" last of
        // the three.
        popup.sortGroup.check(ViewIds.chipDescending);
        // The filter takes effect once the popup is dismissed, and the list then shrinks to three.
        popup.dismiss();
        waitFor(() -> activity.adapter.getItemCount() == 3);
        assertEquals("Moonlit Garden", activity.adapter.getCurrentList().get(0).getTitle());
        assertEquals("Turbo Alley", activity.adapter.getCurrentList().get(2).getTitle());

        // a row opens the game's page
        activity.binding.recyclerView.measure(0, 0);
        // Laying out the list creates the view holders that the click needs.
        activity.binding.recyclerView.layout(0, 0, 1080, 1920);
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GUDSameDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail intent carries the first row's uid under "EXTRA_GAME_UID".
        assertEquals(activity.adapter.getCurrentList().get(0).getUuuId(), page.getStringExtra("EXTRA_GAME_UID"));

        shadowOf(activity).clickMenuItem(ViewIds.actionSearch);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SUDSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the same console under "extra_console".
        assertEquals("GBA", search.getStringExtra("extra_console"));
    }
}
