package app.apk.util;

/**
 * Names of the slice data files ("N-NAM.dat") that the checkpoint manager writes.
 */
public final class SliceFileNames {
    private SliceFileNames() {
    }

    public static boolean isSliceFileName(String name) {
        return name.matches("[0-9]+-NAM\\.dat");
    }

    /**
     * Digits before the dash: "12-NAM.dat" gives 12; too many digits throw.
     */
    static int sliceNumber(String name) {
        return Integer.parseInt(name.substring(0, name.indexOf('-')));
    }
}
