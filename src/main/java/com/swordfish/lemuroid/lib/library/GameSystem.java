/*
 * Maps each supported system id to its title, core name and file extensions, and finds a system
 * either by its exact id or by a file name's extension.
 */
package com.swordfish.lemuroid.lib.library;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The systems the embedded emulator runs, by the ids the launcher's "extra_system" uses. */
public enum GameSystem {
    GBA("gba", "Game Boy Advance", "mgba", "gba"),
    GBC("gbc", "Game Boy Color", "gambatte", "gbc"),
    GB("gb", "Game Boy", "gambatte", "gb"),
    MD("md", "Sega Genesis", "genesis_plus_gx", "md", "gen", "smd"),
    SMS("sms", "Sega Master System", "genesis_plus_gx", "sms"),
    NES("nes", "Nintendo", "fceumm", "nes"),
    SNES("snes", "Super Nintendo", "snes9x", "smc", "sfc"),
    ATARI2600("atari2600", "Atari 2600", "stella", "a26"),
    NDS("nds", "Nintendo DS", "desmume", "nds"),
    GG("gg", "Sega Game Gear", "genesis_plus_gx", "gg");

    public final String id;

    public final String title;

    public final String coreName;

    public final List<String> extensions;

    GameSystem(String id, String title, String coreName, String... extensions) {
        this.id = id;
        this.title = title;
        this.coreName = coreName;
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.extensions = Arrays.asList(extensions);
    }

    public static GameSystem findById(String id) {
        for (GameSystem system : values()) {
            // The match is exact and case-sensitive. An unknown or null id returns null.
            if (system.id.equals(id)) {
                return system;
            }
        }
        return null;
    }

    public static GameSystem findByFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Takes the text after the last dot and lowercases it with Locale.US. Example: "game.GBA"
        // gives "gba" and so GBA, while a name with no dot gives "", which matches no system.
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.US);
        for (GameSystem system : values()) {
            if (system.extensions.contains(extension)) {
                return system;
            }
        }
        return null;
    }
}
