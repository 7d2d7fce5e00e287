/*
 * Maps platform names to a small fixed set of shared emulator descriptors, each pairing a short
 * name with a display label. Many handheld and console platforms share the ALL_IN_ONE descriptor,
 * while N64, PS, Wii or GameCube, DC and PSP each get their own.
 */
package app.launcher;

/**
 *
 * 模拟器类型
 */

public class EmulatorTypes {

    public static final EmulatorType N64 = new EmulatorType("N64", "Mupen64Plus FZ");

    public static final EmulatorType PSX = new EmulatorType("PS","ePSXe");

    public static final EmulatorType ALL_IN_ONE = new EmulatorType( "All","All-In-One");

    public static final EmulatorType PSP = new EmulatorType("PSP", "PPSSPP");

    public static final EmulatorType DREAMCAST = new EmulatorType("DC", "redream");

    public static final EmulatorType WII = new EmulatorType("Wii", "Dolphin(Wii/GameCube)");

    /**
     * Compares case-insensitively and returns the shared constant itself, so callers can compare
     * by identity; unknown names and null give null. For example, gba gives ALL_IN_ONE and
     * GameCube gives WII.
     */
    public static EmulatorType fromPlatformName(String platform) {
        EmulatorType emulatorType = null;
        if ("All".equalsIgnoreCase(platform)
                || "GB".equalsIgnoreCase(platform)
                || "GBC".equalsIgnoreCase(platform)
                || "GBA".equalsIgnoreCase(platform)
                || "SNES".equalsIgnoreCase(platform)
                || "NES".equalsIgnoreCase(platform)
                || "Genesis".equalsIgnoreCase(platform)
                || "SMS".equalsIgnoreCase(platform)
                || "NDS".equalsIgnoreCase(platform)
                || "2600".equalsIgnoreCase(platform)
                || "GG".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.ALL_IN_ONE;
        } else if ("N64".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.N64;
        } else if ("PS".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.PSX;
        } else if ("Wii".equalsIgnoreCase(platform)
                || "GameCube".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.WII;
        } else if ("DC".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.DREAMCAST;
        }  else if ("PSP".equalsIgnoreCase(platform)) {
            emulatorType = EmulatorTypes.PSP;
        }
        return emulatorType;
    }

    /**
     * Plain holder with public mutable fields; each constant above is one shared instance, so a
     * change to a field is seen by every caller.
     */
    public static class EmulatorType {
        public String name;
        public String label;

        public EmulatorType(String name, String label) {
            this.name = name;
            this.label = label;
        }
    }
}
