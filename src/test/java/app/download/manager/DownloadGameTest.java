/*
 * Runs the download flow of the app against an HttpServer on a free local port, with the app's
 * download base URL pointed at it in setUp. The handler sends a 64 KiB body in two halves; setting
 * hold parks each response after the first half on the release latch, which keeps downloads in the
 * DOWNLOADING state until tearDown opens it, and responseCode switches every response to a
 * body-less error. Tests drive the game page, the downloads list and the downloaded-games tab
 * through their bindings, and read the download library's own records through download() and
 * waitForDownload(), which poll until the wanted state shows up.
 */
package app.download.manager;

import static com.telvotec.ultra_ds.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.Game;
import app.launcher.DownloadHelper;
import app.launcher.FileUtils;

import com.sun.net.httpserver.HttpServer;
import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;
import com.telvotec.ultra_ds.ds2.ds1.BaseListViewHolder;
import com.telvotec.ultra_ds.ds2.ds3.DUDSownloadingListActivity;
import com.telvotec.ultra_ds.ds2.ds6.GUDSameDetailActivity;
import com.telvotec.ultra_ds.ds2.ds8.ds3.InitializedFragment;
import com.telvotec.ultra_ds.ds4.ds1.DownloadMenuItemView;
import com.telvotec.ultra_ds.nds.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Games of the shipped catalogue downloaded from a server on 127.0.0.1: from the game page to the downloaded-games
// tab, without network, failed and retried, and paused, resumed and removed in the downloads list
@RunWith(RobolectricTestRunner.class)
public class DownloadGameTest {
    /**
     * 64 KiB of zeros; only the size matters, and a file of exactly this length shows both halves
     * arrived.
     */
    private static final byte[] ROM = new byte[64 * 1024];

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts every request the server receives, including error responses.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Opened only in tearDown, so a held response never finishes during its test.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Volatile because the test thread writes it and server threads read it.
     */
    private volatile int responseCode = 200;
    private volatile boolean hold = false;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Forces the database singleton to be rebuilt, so downloads and state from an earlier test
        // do not show here.
        GamesDatabase.INSTANCE = null;
        // Port 0 lets the system pick a free port; the chosen one is read back below for the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each request its own thread, so two held responses can wait at the
        // same time, as the two-download test needs.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            if (responseCode != 200) {
                // A length of -1 sends the status with no body at all.
                exchange.sendResponseHeaders(responseCode, -1);
                exchange.close();
                return;
            }
            // The full length is announced up front, so a client that stops at the first half sees
            // a download still in progress.
            exchange.sendResponseHeaders(200, ROM.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(ROM, 0, ROM.length / 2);
                out.flush();
                // Only with hold set does the response stop here; an interrupt also ends the wait,
                // and the catch then leaves the body short.
                if (hold) release.await();
                out.write(ROM, ROM.length / 2, ROM.length / 2);
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        // What MUDSainActivity reads from the cached config {"gb_mode":1,"gb_host":"http://127.0.0.1:PORT/","gb_gg":0}
        DownloadHelper.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DownloadHelper.setSourceType(1);
    }

    @After
    public void tearDown() {
        // Opened before stopping so any held handler writes its second half and its thread can
        // finish.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void downloadsAGameAndShowsItInTheDownloadedTab() throws Exception {
        GUDSameDetailActivity page = openGamePage("9005f6c6-c48b-5c7c-8a16-fa68e8811c05");
        page.binding.progressButtonDownload.performClick();
        // First download: the agreement, once
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Accepting stores the agreement flag, so later downloads skip that dialog; the other
        // tests store it up front with agreed().
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.telvotec.ultra_ds.ndsagreem", false));

        // The install button only appearing once the download has finished is the signal used for
        // completion.
        waitFor(() -> page.binding.buttonInstall.getVisibility() == View.VISIBLE);
        Game game = page.viewModel.gameData.getValue();
        assertTrue(game.getFetchLink().startsWith(DownloadHelper.BASE_URL));
        File rom = new File(FileUtils.getGameDirectory(game));
        // Reading the whole file and comparing its length with ROM proves both halves of the body
        // were saved.
        assertEquals(ROM.length, Files.readAllBytes(rom.toPath()).length);

        // The downloaded-games tab of home (hosted alone: home itself also reaches outside hosts)
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InitializedFragment tab = InitializedFragment.newInstance();
        // commitNow creates the fragment's view at once, so its binding can be used on the next
        // line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.binding.recyclerView;
        // Exactly one item, because only this game has been downloaded since the database was
        // reset.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(game.getUuuId(), ((Game) ((PagedListAdapter) list.getAdapter()).getCurrentList().get(0)).getUuuId());
    }

    @Test
    public void withoutNetworkTheWifiDialogShowsAndNothingIsDownloaded() throws Exception {
        agreed();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow connectivity manager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        GUDSameDetailActivity page = openGamePage("ce2d7f92-50d5-5ad0-9718-7e9408ca70ec");
        page.binding.progressButtonDownload.performClick();
        // With the agreement already stored, the latest dialog is the no-network one, and its
        // positive button opens Wi-Fi settings.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // No download request was created and the server never saw a request.
        assertNull(page.fetchRequest);
        assertEquals(0, requests.get());
    }

    @Test
    public void aFailedDownloadShowsFailedAndIsRetried() throws Exception {
        agreed();
        responseCode = 404;
        GUDSameDetailActivity page = openGamePage("6bad1ec6-0b79-5da8-8fa8-062c19dcbc05");
        page.binding.progressButtonDownload.performClick();
        // The download library maps the server's 404 to HTTP_NOT_FOUND on the failed record.
        Download failed = waitForDownload(page, Status.FAILED);
        assertEquals(Error.HTTP_NOT_FOUND, failed.getError());
        // The status change reaches the button through the main looper, so it is idled before the
        // state is read.
        idle();
        assertEquals(4, page.binding.progressButtonDownload.state);

        // A second click on the same button restarts the download, which now gets the full body.
        responseCode = 200;
        page.binding.progressButtonDownload.performClick();
        waitFor(() -> page.binding.buttonInstall.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRunningDownloadIsPausedResumedAndRemovedFromTheList() throws Exception {
        agreed();
        // Held, so the download stays DOWNLOADING while the list is opened and the rows are
        // clicked.
        hold = true;
        GUDSameDetailActivity page = openGamePage("cdbd9253-7ee3-5f24-b84c-e4a1baf48b37");
        page.binding.progressButtonDownload.performClick();
        Download running = waitForDownload(page, Status.DOWNLOADING);
        // The file path is taken now, because once the download is removed its record can no
        // longer be read.
        File rom = new File(running.getFile());

        // The downloads badge of the home menu shows, and opens the list
        ActivityController<FragmentActivity> menu = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity home = menu.get();
        DownloadMenuItemView badge = (DownloadMenuItemView) LayoutInflater.from(home).inflate(R.layout.abc_nds_menu_download_item, null);
        // The badge is set as content before the activity is started and resumed, so it is
        // attached to a window when those lifecycle calls run.
        home.setContentView(badge);
        menu.start().resume().visible().windowFocusChanged(true);
        waitFor(() -> badge.badgeDrawable.visible);
        // The click records a start request on the activity; Robolectric does not run it, so the
        // list activity is built from that intent next.
        badge.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        DUDSownloadingListActivity downloads = Robolectric.buildActivity(DUDSownloadingListActivity.class, open).setup().get();
        RecyclerView list = downloads.binding.recyclerDownloads;
        // The row exists only after the list has laid it out, and the button state has to reach 1
        // before clicking means pause.
        waitFor(() -> row(list) != null && row(list).binding.downloadButton.state == 1);

        // Clicking the running row's button pauses the download; the next click, once state 2 is
        // shown, resumes it.
        row(list).binding.downloadButton.performClick();
        waitForDownload(page, Status.PAUSED);
        waitFor(() -> row(list).binding.downloadButton.state == 2);
        row(list).binding.downloadButton.performClick();
        waitForDownload(page, Status.DOWNLOADING);

        // A long press opens the remove dialog, and confirming it removes the download.
        row(list).binding.getRoot().performLongClick();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Both the library's record and the partly written file are gone after the removal.
        assertNull(download(page.fetchRequest.getId()));
        assertFalse(rom.exists());
    }

    @Test
    public void removingADownloadWhileAnotherSendsProgressRemovesTheLongPressedGame() throws Exception {
        agreed();
        // Both responses are held, so both downloads stay running while the dialog is open.
        hold = true;
        GUDSameDetailActivity moonlit = openGamePage("8d3170fb-224d-51a8-b86b-fa1262d31db9");
        moonlit.binding.progressButtonDownload.performClick();
        Download pressed = waitForDownload(moonlit, Status.DOWNLOADING);
        GUDSameDetailActivity rune = openGamePage("29e5f867-c17f-58f0-9504-fa667d360ef0");
        rune.binding.progressButtonDownload.performClick();
        Download running = waitForDownload(rune, Status.DOWNLOADING);
        // Built without an intent; the list loads every download itself.
        DUDSownloadingListActivity downloads = Robolectric.buildActivity(DUDSownloadingListActivity.class).setup().get();
        RecyclerView list = downloads.binding.recyclerDownloads;
        // Both rows must be in the adapter and the first one laid out before it can be
        // long-pressed.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list) != null);

        // Moonlit Garden, the first row, is long-pressed while both downloads' progress keeps coming
        row(list).binding.getRoot().performLongClick();
        // Five rounds of progress for both downloads, each followed by 500 ms of looper time, so
        // the list refreshes while the remove dialog is still open.
        for (int i = 0; i < 5; i++) {
            downloads.fetchListener.onProgress(pressed, 1000, 1000);
            downloads.fetchListener.onProgress(running, 1000, 1000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        // Confirming now must still act on the long-pressed download, even though the list has
        // been refreshed in between.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("29e5f867-c17f-58f0-9504-fa667d360ef0",
                ((Game) ((PagedListAdapter) list.getAdapter()).getCurrentList().get(0)).getUuuId());
        // Only the long-pressed download is gone from the library; the other one is still there.
        assertNull(download(pressed.getId()));
        assertNotNull(download(running.getId()));
    }

    /**
     * Null while position 0 has no laid-out row, which is why callers check for null first.
     */
    private static BaseListViewHolder row(RecyclerView list) {
        return (BaseListViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /**
     * Stores the accepted agreement so the first-download dialog does not appear and the latest
     * dialog is the one the test expects.
     */
    private void agreed() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("com.telvotec.ultra_ds.ndsagreem", true).commit();
    }

    /**
     * Opens the game page for a catalogue uuid and returns once its view model has loaded the
     * game, which is read on a background path.
     */
    private GUDSameDetailActivity openGamePage(String uuid) throws Exception {
        Intent intent = new Intent(app, GUDSameDetailActivity.class).putExtra("EXTRA_GAME_UID", uuid);
        GUDSameDetailActivity page = Robolectric.buildActivity(GUDSameDetailActivity.class, intent).setup().get();
        waitFor(() -> page.viewModel.gameData.getValue() != null);
        return page;
    }

    /**
     * Idles first so a dialog shown by a posted task exists, then idles again so the click's own
     * posted work has run before the caller checks anything.
     */
    private void clickLatestDialog(int which) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
        idle();
    }

    /**
     * The library answers getDownload through a callback on another thread, so the answer is kept
     * in a reference and a latch marks that the callback ran; null means no such download.
     */
    private Download download(int id) throws Exception {
        AtomicReference<Download> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        FetchRegistry.Companion.getInstance().getDownload(id, d -> {
            result.set(d);
            done.countDown();
        });
        waitFor(() -> done.getCount() == 0);
        return result.get();
    }

    /**
     * Waits first for the page to create its request, then reads the library's record again on
     * each poll until it has the wanted status, and returns that record.
     */
    private Download waitForDownload(GUDSameDetailActivity page, Status status) throws Exception {
        waitFor(() -> page.fetchRequest != null);
        AtomicReference<Download> seen = new AtomicReference<>();
        waitFor(() -> {
            try {
                seen.set(download(page.fetchRequest.getId()));
            } catch (Exception e) {
                // Rethrown unchecked so a failed read ends the wait with the original error
                // attached.
                throw new RuntimeException(e);
            }
            return seen.get() != null && seen.get().getStatus() == status;
        });
        return seen.get();
    }

    /**
     * Runs every task now due on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
