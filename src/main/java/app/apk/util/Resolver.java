package app.apk.util;

/**
 * Maps a pack status reported for a pack to the one the app sees.
 */
public interface Resolver {
    /**
     * Given an id and a pack name, returns the status code to report.
     */
    int resolve(int id, String pack);
}
