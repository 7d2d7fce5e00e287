/*
 * Locates a playable ROM file inside a game directory and runs archive extraction. A platform name
 * selects a space-separated list of *.ext patterns; collectFilesByType walks the directory tree
 * depth-first collecting files whose extension is in that list, and findSingleGamePath keeps the
 * first hit. Extraction builds a 7z command line, runs it through P7ZipApi, and a non-zero result
 * shows a toast posted on the main executor.
 */
package app.launcher;

import timber.log.Timber;

import android.content.Context;

import app.ads.resources.StringIds;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;
import java.util.ArrayList;

/**
 *
 * 游戏路径文件相关
 */

public class RomFiles {

    /**
     * With no extension list, the directory path itself is the game path; this happens for PS,
     * GameCube and Wii, which isSupportedPlatform accepts but getExtensionsForPlatform has no list
     * for.
     */
    public static String getGamePath(File gameDir, String extsByPlatform) {
        if (extsByPlatform == null) {
            return gameDir.getAbsolutePath();
        } else {
            return findSingleGamePath(gameDir, extsByPlatform);
        }
    }

    /**
     * Returns null when gameDir is null, is not an existing directory or holds no matching file,
     * or when the search throws; the catch also takes Error, so a failure in the walk is logged
     * and reported as null.
     */
    public static String findSingleGamePath(File gameDir, String extsByPlatform) {
        Timber.d("xxxxx getSinglePathByType ");
        String gamePath = null;
        if (gameDir == null) {
            return gamePath;
        }
        //匹配路径
        try {
            if (gameDir.exists() && gameDir.isDirectory()) {
                ArrayList<File> allFiles = new ArrayList<>();
                collectFilesByType(allFiles, gameDir.getAbsolutePath(), extsByPlatform);
                Timber.d("xxxxx getSingleGamePath allFiles.size() = " + allFiles.size());
                // File.listFiles gives no order guarantee, so with several matches the file taken
                // first can differ between file systems.
                if (allFiles.size() > 0) {
                    //只处理第一个匹配的路径
                    gamePath = allFiles.get(0).getAbsolutePath();
                }
            }
        } catch (Exception | Error ex) {
            Timber.d("xxxxx getSingleGamePath " + ex.getMessage());
        }

        return gamePath;
    }


    /**
     * Appends matches to fileList in place, descending into each subdirectory as it is met; a path
     * that listFiles returns null for is skipped.
     */
    public static void collectFilesByType(ArrayList<File> fileList, String path, String exts) {
        Timber.d("xxxxx getAllFilesByType ");
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collectFilesByType(fileList, f.getAbsolutePath(), exts);
            } else {
                String end = FileUtils.getExtension(f.getAbsolutePath());
                // The match is a case-sensitive text search, which is why the lists carry both
                // cases. The appended space lets the last pattern match and keeps a short pattern
                // from matching inside a longer one: if the extension comes back as .gb, the
                // search is for *.gb followed by a space, which *.gbc does not contain.
                if ((exts + " ").contains("*" + end + " ")) {
                    //匹配到
                    fileList.add(f);
                    Timber.d("xxxxx getAllFilesByType file.path = " + f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Accepts 16 platform names, case-insensitively; null or any other name gives false.
     */
    public static boolean isSupportedPlatform(String platform) {
        return "N64".equalsIgnoreCase(platform) ||
                "PSP".equalsIgnoreCase(platform) ||
                "NDS".equalsIgnoreCase(platform) ||
                "DC".equalsIgnoreCase(platform) ||
                "GameCube".equalsIgnoreCase(platform) ||
                "Wii".equalsIgnoreCase(platform) ||
                "Genesis".equalsIgnoreCase(platform) ||
                "SMS".equalsIgnoreCase(platform) ||
                "GG".equalsIgnoreCase(platform) ||
                "GBA".equalsIgnoreCase(platform) ||
                "GBC".equalsIgnoreCase(platform) ||
                "GB".equalsIgnoreCase(platform) ||
                "2600".equalsIgnoreCase(platform) ||
                "NES".equalsIgnoreCase(platform) ||
                "SNES".equalsIgnoreCase(platform) ||
                "PS".equalsIgnoreCase(platform);
    }

    /**
     * Returns null for a platform without a list. GBA's list also matches .gb and .gbc files, and
     * Genesis, SMS and GG share one list.
     */
    public static String getExtensionsForPlatform(String platform) {
        String exts = null;
        //暂时根据平台才判断支持的格式
        if ("N64".equalsIgnoreCase(platform)) {
            exts = "*.n64 *.N64 *.v64 *.V64 *.z64 *.Z64";
        } else if ("NDS".equalsIgnoreCase(platform)) {
            exts = "*.nds *.NDS *.bin *.BIN";
        } else if ("PSP".equalsIgnoreCase(platform)) {
            exts = "*.iso *.cso *.elf *.ISO *.CSO *.ELF";
        } else if ("DC".equalsIgnoreCase(platform)) {
            exts = "*.cdi *.CDI *.chd *.CHD *.gdi *.GDI";
        } else if ("Genesis".equalsIgnoreCase(platform) || "SMS".equalsIgnoreCase(platform) || "GG".equalsIgnoreCase(platform)) {
            //外挂的 .sms .gg .sg .68k 也支持
            exts = "*.mdx *.md *.smd *.gen *.bin *.cue *.iso *.sms *.gg *.sg *.68k *.chd *.MDX *.MD *.SMD *.GEN *.BIN *.CUE *.ISO *.SMS *.GG *.SG *.68K *.CHD";
        } else if ("GBA".equalsIgnoreCase(platform)) {
            exts = "*.gb *.gbc *.gba *.GB *.GBC *.GBA";
        } else if ("GBC".equalsIgnoreCase(platform) || "GB".equalsIgnoreCase(platform)) {
            exts = "*.gb *.gbc *.dmg *.GB *.GBC *.DMG";
        } else if ("2600".equalsIgnoreCase(platform)) {
            exts = "*.a26 *.bin *.A26 *.BIN";
        } else if ("NES".equalsIgnoreCase(platform)) {
            exts = "*.fds *.nes *.unif *.unf *.FDS *.NES *.UNIF *.UNF";
        } else if ("SNES".equalsIgnoreCase(platform)) {
            exts = "*.smc *.sfc *.swc *.fig *.bs *.st *.SMC *.SFC *.SWC *.FIG *.BS *.ST";
        }
        return exts;
    }

    public static String buildExtractCommand(String archivePath, String destPath) {
        // Wraps both paths in single quotes and rewrites each embedded quote as '\'' (close,
        // escaped quote, reopen), so it's.7z becomes 'it'\''s.7z'. x extracts keeping the
        // archive's paths, and -aoa overwrites existing files without prompting; both paths must
        // be non-null.
        return "7z x '" + archivePath.replace("'", "'\\''") + "' '-o" + destPath.replace("'", "'\\''") + "' -aoa";
    }

    public static int executeExtract(String command) {
        // Returns the native 7-Zip exit code; validateResult treats 0 as success.
        return P7ZipApi.executeCommand(command);
    }

    public static void showErrorToast(Context context) {
        // Posted through the main executor so it can be called from the disk thread.
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showLongToast(context, StringIds.zip_file_error);
            }
        });
    }

    /**
     * Returns true only for 0; any other value returns false at once, and the toast appears later
     * on the main thread.
     */
    public static boolean validateResult(Context context, int result) {
        if (result != 0) {
            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showLongToast(context, StringIds.operation_wrong);
                }
            });
            return false;
        }
        return true;
    }
}
