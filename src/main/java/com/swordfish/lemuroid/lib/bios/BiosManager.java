package com.swordfish.lemuroid.lib.bios;

import org.retro.emulator.lib.storage.DirectoriesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The BIOS files the cores look for in the system directory, found by name while indexing. */
public class BiosManager {
    /**
     * Each row is a file name and then a system id. Lookups go row by row, so the first row with a
     * matching name wins. "nds" needs three files.
     */
    public static final String[][] SUPPORTED_BIOS = {
            {"gba_bios.bin", "gba"},
            {"gb_bios.bin", "gb"},
            {"gbc_bios.bin", "gbc"},
            {"bios7.bin", "nds"},
            {"bios9.bin", "nds"},
            {"firmware.bin", "nds"},
    };

    public final DirectoriesManager directoriesManager;

    public BiosManager(DirectoriesManager directoriesManager) {
        this.directoriesManager = directoriesManager;
    }

    /**
     * The match ignores case, so "GBA_BIOS.BIN" gives "gba". An unknown name gives null.
     */
    public static String systemOf(String fileName) {
        for (String[] bios : SUPPORTED_BIOS) {
            if (bios[0].equalsIgnoreCase(fileName)) {
                return bios[1];
            }
        }
        return null;
    }

    public File getBiosFile(String fileName) {
        return new File(directoriesManager.getSystemDirectory(), fileName);
    }

    /** BIOS files known to the cores that are already in the system directory. */
    public List<String> getAvailableBios() {
        List<String> result = new ArrayList<>();
        for (String[] bios : SUPPORTED_BIOS) {
            if (getBiosFile(bios[0]).exists()) {
                result.add(bios[0]);
            }
        }
        return result;
    }

    /** Copies the file into the system directory when its name is a known BIOS; false otherwise. */
    public boolean tryAddBios(String fileName, InputStream input) throws IOException {
        if (systemOf(fileName) == null) {
            return false;
        }
        // The file is stored under its lower-cased name, so "GBA_BIOS.BIN" lands as
        // "gba_bios.bin", which is the exact name getAvailableBios checks. An existing file is
        // overwritten. The input is closed here, but it stays open when false is returned.
        try (InputStream in = input; OutputStream out = new FileOutputStream(getBiosFile(fileName.toLowerCase()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return true;
    }
}
