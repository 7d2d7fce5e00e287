/*
 * Accepts only file names that start with the prefix plus a hyphen and end in .apk.
 */
package app.apk.util;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkNameFilter implements FilenameFilter {

    public final String prefix;

    public ApkNameFilter(String str) {
        prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        // For prefix "base", "base-2.apk" passes, but "base.apk" fails because it lacks the
        // hyphen.
        return str.startsWith(prefix + "-" ) && str.endsWith(".apk");
    }

}
