/*
 * Stores one PNG screenshot for each game and slot in a flat previews folder, named with the same
 * base name and 1-based slot number as the state files, so slot index i has the preview
 * ".slot(i+1).png".
 */
package org.retro.emulator.lib.saves;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.retro.emulator.lib.storage.DirectoriesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The screenshots shown next to the save slots, as PNG files in the previews directory. */
public class StatesPreviewManager {
    public final DirectoriesManager directoriesManager;

    public StatesPreviewManager(DirectoriesManager directoriesManager) {
        this.directoriesManager = directoriesManager;
    }

    public File getPreviewFile(Game game, int index) {
        // Unlike the states, there is no core subfolder. Index 0 of "game.gb" gives
        // "game.slot1.png".
        return new File(directoriesManager.getStatesPreviewDirectory(),
                SavesManager.baseName(game.fileName) + ".slot" + (index + 1) + ".png");
    }

    public Bitmap getPreviewForSlot(Game game, int index) {
        File file = getPreviewFile(game, index);
        // Null when there is no file; BitmapFactory also returns null when it cannot decode the
        // file.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public void setPreviewForSlot(Game game, Bitmap bitmap, int index) throws IOException {
        try (FileOutputStream out = new FileOutputStream(getPreviewFile(game, index))) {
            // PNG is lossless, so the quality value 100 has no effect; the stream is closed even
            // if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
