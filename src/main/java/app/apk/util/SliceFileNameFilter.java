package app.apk.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filter that accepts the file names matched by {@link SliceFileNames}.
 */
public final class SliceFileNameFilter implements FilenameFilter {
    /**
     * The filter holds no state, so one shared instance serves all callers.
     */
    public static final FilenameFilter INSTANCE = new SliceFileNameFilter();

    @Override
    public final boolean accept(File file, String name) {
        return SliceFileNames.isSliceFileName(name);
    }
}
