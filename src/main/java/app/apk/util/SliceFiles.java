package app.apk.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The files a slice archive is made of: the base file, then the slice files in their order.
 */
public final class SliceFiles {
    private SliceFiles() {
    }

    public static List<File> getSliceFiles(File baseFile, File sliceDirectory) {
        List<File> files = new ArrayList<>();
        // Base file first, and only when it exists as a regular file.
        if (baseFile != null && baseFile.isFile()) {
            files.add(baseFile);
        }
        // A missing directory lists null, and then no slices are added.
        File[] slices = sliceDirectory.listFiles(SliceFileNameFilter.INSTANCE);
        if (slices != null) {
            List<File> sorted = new ArrayList<>(Arrays.asList(slices));
            // Numeric order, so 10-NAM.dat comes after 2-NAM.dat, not before as text order would
            // put it.
            Collections.sort(sorted, (a, b) -> Integer.compare(SliceFileNames.sliceNumber(a.getName()), SliceFileNames.sliceNumber(b.getName())));
            files.addAll(sorted);
        }
        return files;
    }
}
