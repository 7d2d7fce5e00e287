package app.launcher;

import app.ads.resources.StringIds;
import app.db.entity.Game;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {
    /**
     * Null for a null, empty or whitespace-only path.
     */
    public static File toFile(String path) {
         return !isBlank(path) ? new File(path) : null;
    }

    public static boolean isBlank(String text) {
        if (text == null) return true;
        int length = text.length();

        for(int i=0; i<length; ++i) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }

        return true;
    }

    /**
     * Uses mkdir, not mkdirs, so the parent must already exist. The File is returned whether or
     * not it was created.
     */
    public static File createDirectory(File parent, String name) {
        File dir = new File(parent, name);
        if (!fileExists(dir)) dir.mkdir();
        return dir;
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * An asset path that lists children is copied as a folder, recursively, with "a/b" going to
     * "target/b". Otherwise it is opened as a single file. Every child is attempted; the result is
     * false if any child failed.
     */
    public static boolean copyAssets(Context context, String assetPath, String targetPath) {
        boolean result = false;

        try {
            String[] names = context.getAssets().list(assetPath);
            if (names.length > 0) {
                boolean allCopied = true;
                String childAsset;
                for(String name : names) {
                    childAsset = assetPath + "/" + name;
                    String childTarget = targetPath + "/" + name;
                    allCopied &= copyAssets(context, childAsset, childTarget);
                }
                result = allCopied;
            } else {
                result = writeStreamToPath(targetPath, context.getAssets().open(assetPath), false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean ensureDirectory(File dir) {
        // True if dir already is a directory or every missing level was created. False for null or
        // for a plain file in the way.
        return dir != null && (dir.exists()? dir.isDirectory():dir.mkdirs());
    }

    public static boolean createFile(File file) {
        if (file == null) return false;
        // An existing path counts as success only if it is a regular file.
        if (file.exists()) return file.isFile();
        if (!ensureDirectory(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Input is closed on every path after the null check, including when the file can't be
     * created. With append, bytes are added after existing content instead of replacing it.
     */
    public static boolean writeStream(File file, InputStream input, boolean append) {
        if (input == null) return false;
        boolean success = false;
        OutputStream output = null;

        try {
            // inside the try, so that the finally below closes the input when the file can't be made
            if (!createFile(file)) return false;
            output = new BufferedOutputStream(new FileOutputStream(file, append));
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];

            int read;
            while((read = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, read);
            }

            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return success;
    }

    public static boolean writeStreamToPath(String path, InputStream input, boolean append) {
        return writeStream(toFile(path), input, append);
    }

    public static boolean pathExists(String path) {
        return TextUtils.isEmpty(path)?false:fileExists(toFile(path));
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // False for directories and for missing paths.
        return file.isFile() && file.exists() ? file.delete():false;
    }

    /**
     * Deletes depth-first and stops at the first child that can't be deleted. The remaining
     * children and the directory itself are left in place.
     */
    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) return false;
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }

        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for(File child : files) {
                if (child.isFile()) {
                    success = deleteFile(child.getAbsolutePath());
                    if (!success) break;
                } else {
                    success = deleteDirectory(child.getAbsolutePath());
                    if (!success) break;
                }
            }
        }

        return !success ? false:dir.delete();
    }

    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        if (!file.exists()) return false;
        else return file.isFile()?deleteFile(path):deleteDirectory(path);
    }

    public static String getStorageSummary(Context context) {
        File storage = new File(Environment.getExternalStorageDirectory().getPath());
        return context.getString(StringIds.storageSpaceFormat, formatSize(storage.getUsableSpace()), formatSize(storage.getTotalSpace()));
    }

    /**
     * Returns the suffix from the last dot, dot included: "game.nds" -> ".nds". With no dot,
     * substring(-1) throws and the whole name is returned.
     */
    public static String getExtension(String name) {
        try {
            return name.substring(name.lastIndexOf("."));
        } catch (Error ignored) {
        } catch (Exception ignored) {
        }
        return name;
    }

    /**
     * Builds <external storage>/UltraDS/<name> one level at a time and returns it even if creation
     * failed.
     */
    public static File getUltraDsDir(String name) {
        return createDirectory(createDirectory(Environment.getExternalStorageDirectory(),"UltraDS"), name);
    }

    public static File getUltraDsSubdir(String name, String subName) {
        return createDirectory(getUltraDsDir(name), subName);
    }

    public static String getGameDirectory(Game game) {
        return new File(new File(new File(new File(Environment.getExternalStorageDirectory(), "UltraDS"), game.getConsole()), game.getUuuId()), !"Neo Geo".equalsIgnoreCase(game.getConsole()) && !"MAME".equalsIgnoreCase(game.getConsole()) ? "UltraDS" + game.getDownloadLinkExtension() : game.getDownloadFileName()).getAbsolutePath();
    }

    /**
     * Keeps the leading slash: "/a/b.zip" -> "/b.zip". A path without a slash comes back
     * unchanged.
     */
    public static String getLastSegment(String path) {
        try {
            path = path.substring(path.lastIndexOf("/"));
        } catch (Error | Exception ignored) {}
        return path;
    }

    /**
     * Divides while the size is above 1024, up to TB. 1536 -> " 1.50 KB", while exactly 1024 stays
     * " 1024.00 B". The output starts with a space and uses the default locale's decimal mark.
     */
    public static String formatSize(float size) {
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int unit = 0;

        for(; size > 1024.0F && unit < 4; ++unit) {
            size /= 1024.0F;
        }

        return String.format(Locale.getDefault()," %.2f %s", size, units[unit]);
    }
}
