package app.apk.util;

/**
 * Where an installed asset pack is and how it is stored.
 */
public abstract class LocationBase {
    public abstract int getStorageMethod();

    public abstract String getPath();

    /**
     * The assets path is given separately from the pack's path.
     */
    public abstract String getAssetsPath();
}
