package org.retro.emulator.lib.saves;

import java.io.File;

/** Whether a save exists and when it was written. */
public class SaveInfo {
    public final boolean exists;

    public final long date;

    /**
     * For a missing file, exists is false and date is 0, since File.lastModified returns 0.
     */
    public SaveInfo(File file) {
        this.exists = file.exists();
        this.date = file.lastModified();
    }
}
