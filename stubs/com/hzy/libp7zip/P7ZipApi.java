// Stand-in for AndroidP7zip's P7ZipApi (com.hzy.libp7zip), a native 7-Zip not served here: runs the command
// line "7z x '<archive>' '-o<dir>' -aoa", its words quoted as in a shell, by handing zip archives to
// java.util.zip, 7z archives to commons-compress (read through a RandomAccessFile channel, not java.nio.file)
// and rar archives to junrar, and returns 7-Zip's exit codes (0 done, 2 fatal error, 7 command line error).
package com.hzy.libp7zip;

import com.github.junrar.Junrar;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class P7ZipApi {

    public static int executeCommand(String command) {
        List<String> args = new ArrayList<>();
        // shell words: 'quoted' parts, \-escaped and plain characters, joined up to a space
        Matcher matcher = Pattern.compile("(?:'[^']*'|\\\\.|[^\\s'\\\\])+").matcher(command == null ? "" : command);
        while (matcher.find()) {
            args.add(matcher.group().replaceAll("'([^']*)'|\\\\(.)", "$1$2"));
        }
        if (args.size() < 3 || !"7z".equals(args.get(0)) || !"x".equals(args.get(1))) {
            return 7;
        }
        File archive = null;
        File outDir = new File(".");
        // Switches other than -o are skipped, so files are always overwritten, whereas native
        // 7-Zip honours switches such as -aos.
        for (String arg : args.subList(2, args.size())) {
            if (arg.startsWith("-o")) {
                outDir = new File(arg.substring(2));
            } else if (!arg.startsWith("-")) {
                archive = new File(arg);
            }
        }
        if (archive == null) {
            return 7;
        }
        try {
            byte[] signature = new byte[4];
            try (InputStream in = new FileInputStream(archive)) {
                in.read(signature);
            }
            // Only zip, 7z and rar are recognised; formats that native 7-Zip also extracts, such
            // as tar or gzip, return 2 here.
            boolean rar = signature[0] == 'R' && signature[1] == 'a' && signature[2] == 'r' && signature[3] == '!';
            boolean sevenZ = signature[0] == '7' && signature[1] == 'z' && (signature[2] & 0xff) == 0xBC && (signature[3] & 0xff) == 0xAF;
            boolean zip = signature[0] == 'P' && signature[1] == 'K';
            if (!rar && !sevenZ && !zip || !outDir.isDirectory() && !outDir.mkdirs()) {
                return 2;
            }
            if (rar) {
                Junrar.extract(archive, outDir);
            } else if (sevenZ) {
                try (SevenZFile sevenZFile = new SevenZFile(new RandomAccessFile(archive, "r").getChannel())) {
                    SevenZArchiveEntry entry;
                    while ((entry = sevenZFile.getNextEntry()) != null) {
                        // In this and the zip branch, directory entries are skipped, so empty
                        // folders are not created, unlike native 7-Zip.
                        if (!entry.isDirectory()) {
                            write(sevenZFile.getInputStream(entry), new File(outDir, entry.getName()));
                        }
                    }
                }
            } else {
                try (ZipFile zipFile = new ZipFile(archive)) {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        if (!entry.isDirectory()) {
                            write(zipFile.getInputStream(entry), new File(outDir, entry.getName()));
                        }
                    }
                }
            }
            return 0;
        } catch (Exception | Error e) {
            return 2;
        }
    }

    private static void write(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
