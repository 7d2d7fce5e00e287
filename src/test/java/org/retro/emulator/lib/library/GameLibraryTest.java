package org.retro.emulator.lib.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.di.factories.AppComponent;

import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.app.shared.library.LibraryIndexWork;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The library index: the games folder scanned into the emulator's database by the index worker
@RunWith(RobolectricTestRunner.class)
public class GameLibraryTest {
    private final LemuroidApplication app = (LemuroidApplication) RuntimeEnvironment.getApplication();

    @Test
    public void indexesTheGamesOfTheFolderAndDropsTheOnesGone() throws Exception {
        AppComponent component = (AppComponent) AppComponent.builder().create(app);
        File roms = component.directoriesManagerProvider.get().getInternalRomsDirectory();
        File second = new File(roms, "sub/Second Quest.nes");
        second.getParentFile().mkdirs();
        for (File file : new File[] {new File(roms, "First Run.gba"), second, new File(roms, "readme.txt"),
                new File(roms, "gba_bios.bin")}) {
            Files.write(file.toPath(), new byte[] {7});
        }

        runIndexWork();
        RetrogradeDatabase db = component.retrogradeDatabaseProvider.get();
        assertEquals("[First Run/gba, Second Quest/nes]", titles(db.gameDao().selectAll()));
        // A BIOS is known by its name: it goes to the system directory, not into the library
        assertTrue(new File(component.directoriesManagerProvider.get().getSystemDirectory(), "gba_bios.bin").isFile());

        Game first = db.gameDao().selectAll().get(0);
        first.isFavorite = true;
        db.gameDao().update(first);
        assertTrue(second.delete());
        Thread.sleep(5);
        runIndexWork();
        List<Game> games = db.gameDao().selectAll();
        assertEquals("[First Run/gba]", titles(games));
        assertEquals(first.id, games.get(0).id);
        assertTrue(games.get(0).isFavorite);
    }

    private int runs;

    private void runIndexWork() throws Exception {
        LibraryIndexWork.enqueueUniqueWork(app);
        runs++;
        WorkManager workManager = WorkManager.getInstance(app);
        for (int i = 0; i < 200; i++) {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(LibraryIndexWork.UNIQUE_WORK_ID).get();
            boolean finished = infos.size() == runs;
            for (WorkInfo info : infos) {
                finished &= info.getState() == WorkInfo.State.SUCCEEDED;
            }
            if (finished) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("LibraryIndexWork did not finish");
    }

    private static String titles(List<Game> games) {
        List<String> result = new ArrayList<>();
        for (Game game : games) {
            result.add(game.title + "/" + game.systemId);
        }
        return result.toString();
    }
}
