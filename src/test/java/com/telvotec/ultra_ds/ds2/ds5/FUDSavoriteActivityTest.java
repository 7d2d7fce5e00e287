/*
 * Favourites a game on its page, then removes it from the favourites list with a long press. Both
 * activities stay alive, and the page's isFav turns false after the removal, so the page follows
 * the stored favourite state. The catalogue is reset around the test, so the favourites list
 * starts empty and holds exactly this game.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds6.GUDSameDetailActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FUDSavoriteActivityTest {

    // "Star Courier (USA)", GBA, in the shipped catalogue
    static final String STAR_COURIER = "9005f6c6-c48b-5c7c-8a16-fa68e8811c05";

    @Before
    @After
    public void freshCatalogue() {
        GamesDatabase.INSTANCE = null;
    }

    @Test
    public void favouriteFromGamePageThenRemoveByLongPress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUDSameDetailActivity.class)
                .putExtra("EXTRA_GAME_UID", STAR_COURIER);
        GUDSameDetailActivity page = Robolectric.buildActivity(GUDSameDetailActivity.class, intent).setup().get();
        waitFor(() -> page.binding.getGameDetail() != null);
        // Clicking fabPlay marks the game as a favourite here, and the binding shows it once the
        // change is stored.
        page.binding.fabPlay.performClick();
        waitFor(() -> page.binding.getGameDetail().isFav());

        FUDSavoriteActivity favorites = Robolectric.buildActivity(FUDSavoriteActivity.class).setup().get();
        waitFor(() -> favorites.adapter.getItemCount() == 1);
        // The list is measured and laid out at 1080×1920 so it creates view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        favorites.binding.recyclerView.measure(0, 0);
        favorites.binding.recyclerView.layout(0, 0, 1080, 1920);
        favorites.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press opens a confirmation dialog, and its positive button removes the
        // favourite.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> favorites.adapter.getItemCount() == 0);
        // The detail page that is still open sees the removal.
        waitFor(() -> !page.binding.getGameDetail().isFav());
    }
}
