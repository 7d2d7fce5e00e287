/*
 * Builds download URLs and Fetch requests for games, and removes a game's download, files and
 * database state. The URL builders map a platform tag and a relative game name to a mirror
 * subdirectory, choosing among repositories by the name's leading prefix, and return null for tags
 * they do not know. createRequest, getQueueId and deleteFromQueue all pair the game's fetch link
 * with FileUtils.getGameDirectory, so the id used for deletion comes from the same inputs as the
 * request. deleteFromQueue does its work on the shared disk executor and reports back on the main
 * executor.
 */
package app.launcher;

import app.db.entity.Game;
import app.download.manager.FetchRegistry;

import timber.log.Timber;

import android.content.Context;
import android.text.TextUtils;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.FetchCoreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 下载包管理类
 */

public class DownloadHelper {

    public static int sourceType = 1;

    public static String BASE_URL = "https://downloads.example/files/";

    /**
     * A null game makes the callback fire at once on the calling thread. Otherwise three steps run
     * in order on the disk executor: remove the queued download when there is a link, delete the
     * game's folder, then reset its database record; the callback follows on the main thread. The
     * disk executor has one thread, so this work never overlaps other disk tasks.
     */
    public static void deleteFromQueue(final Context context, final Game game, final AgreementCallback callback) {
        if (game == null) {
            if (callback != null) {
                callback.onAgreed();
            }
            return;
        }
        Timber.d("Delete Frome Queue t2 = %s", System.currentTimeMillis());
        AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Timber.d("Delete Frome Queue t3 = %s", System.currentTimeMillis());
                String filePath = FileUtils.getGameDirectory(game);
                //有下载链接时，从下载队列中删除
                if (hasValidUrl(game)) {
                    // The id comes from the same fetch link and game directory that createRequest
                    // hands to Request and that getQueueId uses, so it targets this game's queued
                    // entry.
                    FetchRegistry.Companion.getInstance().getFetch().delete(FetchCoreUtils.getUniqueId(game.getFetchLink(), filePath));
                }
                //删除游戏目录
                FileUtils.deletePath(FileUtils.getUltraDsSubdir(game.getConsole(), game.getUuuId()).getAbsolutePath());
                //删除数据库记录
                try {
                    // Any Exception or Error from the reset is discarded, so the callback below
                    // still fires when the record could not be reset.
                    GameDataUtils.getGameDao(context).resetGame(game.getUuuId());
                } catch (Error | Exception ex) {

                }

                if (callback != null) {
                    // Posted only after all three steps have finished, and on the main thread, so
                    // the callback can touch the UI.
                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAgreed();
                        }
                    });
                }
            }
        });

    }

    public static boolean hasValidUrl(Game game) {
        return game != null && !TextUtils.isEmpty(game.getFetchLink());
    }

    /**
     * Returns -1 for a null game; otherwise the same id deleteFromQueue removes.
     */
    public static int getQueueId(Game game) {
        if (game == null) {
            return -1;
        }
        return FetchCoreUtils.getUniqueId(game.getFetchLink(), FileUtils.getGameDirectory(game));
    }

    /**
     * Picks a mirror subdirectory from the tag, compared case-insensitively, and for N64, SNES and
     * GBA also from how gameName starts; branches are tested top to bottom and the first matching
     * prefix wins. An unlisted or null tag gives null. gameName must be non-null for those three
     * tags, since startsWith is called on it.
     */
    public static String getRomDownloadUrl(String tag, String gameName) {
        String subDir = null;
        if ("Genesis".equalsIgnoreCase(tag)) {
            subDir = "/sg1/master/g/";
        } else if ("GB".equalsIgnoreCase(tag)) {
            subDir = "/gn1/master/g/";
        } else if ("NES".equalsIgnoreCase(tag)) {
            subDir = "/gn1/master/n/";
        } else if ("GBC".equalsIgnoreCase(tag)) {
            subDir = "/g1c/master/g/";
        } else if ("N64".equalsIgnoreCase(tag)) {
            // N64 names that match no prefix here fall through to 6, e.g. A.z64 ends up under
            // /opgrp/master/6/.
            if (gameName.startsWith("E-G") || gameName.startsWith("K-O")) {
                subDir = "/axx6/master/5/";
            } else if (gameName.startsWith("P-S")) {
                subDir = "/opas7/master/7/";
            } else if (gameName.startsWith("T-X")) {
                subDir = "/u8xme/master/8/";
            } else if (gameName.startsWith("Neter")) {
                // Letter buckets after the prefix: T, V, W, X and Z go to 9, K through S go to 11,
                // and any other letter, such as Neter/A or Neter/U, goes to 10.
                if (gameName.startsWith("Neter/T")
                        || gameName.startsWith("Neter/V")
                        || gameName.startsWith("Neter/W")
                        || gameName.startsWith("Neter/X")
                        || gameName.startsWith("Neter/Z")) {
                    subDir = "/tep9/master/9/";
                } else if (gameName.startsWith("Neter/K")
                        || gameName.startsWith("Neter/L")
                        || gameName.startsWith("Neter/M")
                        || gameName.startsWith("Neter/N")
                        || gameName.startsWith("Neter/O")
                        || gameName.startsWith("Neter/P")
                        || gameName.startsWith("Neter/Q")
                        || gameName.startsWith("Neter/R")
                        || gameName.startsWith("Neter/S")) {
                    subDir = "/ri1t1/master/11/";
                } else {
                    subDir = "/vio1p0/master/10/";
                }
            } else {
                subDir = "/opgrp/master/6/";
            }
        } else if ("SNES".equalsIgnoreCase(tag)) {
            // Any of these seven prefixes sends the name to 13p; names under Neter split by the
            // next letter, P through Z to 15 and the rest to 14; every other SNES name goes to 12.
            if (gameName.startsWith("Iyvsti")
                    || gameName.startsWith("Osvie")
                    || gameName.startsWith("P-S")
                    || gameName.startsWith("Yrpmgirwih")
                    || gameName.startsWith("RmrxirhsTsaiv")
                    || gameName.startsWith("SW-Gstmivw")
                    || gameName.startsWith("T-X")) {
                subDir = "/se1n3/master/13p/";
            } else if (gameName.startsWith("Neter")) {
                if (gameName.startsWith("Neter/P")
                        || gameName.startsWith("Neter/Q")
                        || gameName.startsWith("Neter/R")
                        || gameName.startsWith("Neter/S")
                        || gameName.startsWith("Neter/T")
                        || gameName.startsWith("Neter/U")
                        || gameName.startsWith("Neter/V")
                        || gameName.startsWith("Neter/W")
                        || gameName.startsWith("Neter/X")
                        || gameName.startsWith("Neter/Y")
                        || gameName.startsWith("Neter/Z")) {
                    subDir = "/vky1p5/master/15/";
                } else {
                    subDir = "/ww1l4/master/14/";
                }
            } else {
                subDir = "/sn1e2/master/12/";
            }
        } else if ("GBA".equalsIgnoreCase(tag)) {
            // GBA prefixes are tried in this order and the first hit decides; names matching none
            // of them land in 16.
            if (gameName.startsWith("H-J")
                    || gameName.startsWith("Kivqerc")
                    || gameName.startsWith("Mxepc")) {
                subDir = "/poa1l7/master/17/";
            } else if (gameName.startsWith("P-S")
                    || gameName.startsWith("Y-D")) {
                subDir = "/pob1l8/master/18/";
            } else if (gameName.startsWith("Jvergi")
                    || gameName.startsWith("K-O")) {
                subDir = "/poc1l9/master/19/";
            } else if (gameName.startsWith("T-X")) {
                // Only the W bucket under T-X has its own subdirectory (21); every other T-X name
                // goes to 20.
                if (gameName.startsWith("T-X/W")) {
                    subDir = "/asd2l1/master/21/";
                } else {
                    subDir = "/oko2l0/master/20/";
                }
            } else if (gameName.startsWith("Neter")) {
                // G to J go to 23, K to P to 24, Q to T to 25, V to Z to 26; U is in no list, so
                // Neter/U names join A to F in 22.
                if (gameName.startsWith("Neter/G") || gameName.startsWith("Neter/H") || gameName.startsWith("Neter/I") || gameName.startsWith("Neter/J")) {
                    subDir = "/kjs2x3/master/23/";
                } else if (gameName.startsWith("Neter/K") || gameName.startsWith("Neter/L") || gameName.startsWith("Neter/M") || gameName.startsWith("Neter/N") || gameName.startsWith("Neter/O") || gameName.startsWith("Neter/P")) {
                    subDir = "/jsu2x4/master/24/";
                } else if (gameName.startsWith("Neter/Q") || gameName.startsWith("Neter/R") || gameName.startsWith("Neter/S") || gameName.startsWith("Neter/T")) {
                    subDir = "/sa2x5/master/25/";
                } else if (gameName.startsWith("Neter/V") || gameName.startsWith("Neter/W") || gameName.startsWith("Neter/X") || gameName.startsWith("Neter/Y") || gameName.startsWith("Neter/Z")) {
                    subDir = "/jia2x6/master/26/";
                } else {
                    subDir = "/gyo2x2/master/22/";
                }
            } else if (gameName.startsWith("Iyvsti")) {
                // G to L go to 28, M to T plus V go to 29, W to Z go to 30; U and A to F fall to
                // 27.
                if (gameName.startsWith("Iyvsti/G")
                        || gameName.startsWith("Iyvsti/H")
                        || gameName.startsWith("Iyvsti/I")
                        || gameName.startsWith("Iyvsti/J")
                        || gameName.startsWith("Iyvsti/K")
                        || gameName.startsWith("Iyvsti/L")) {
                    subDir = "/oaieu2x8/master/28/";
                } else if (gameName.startsWith("Iyvsti/M")
                        || gameName.startsWith("Iyvsti/N")
                        || gameName.startsWith("Iyvsti/O")
                        || gameName.startsWith("Iyvsti/P")
                        || gameName.startsWith("Iyvsti/Q")
                        || gameName.startsWith("Iyvsti/R")
                        || gameName.startsWith("Iyvsti/S")
                        || gameName.startsWith("Iyvsti/T")
                        || gameName.startsWith("Iyvsti/V")) {
                    subDir = "/poqw2i9/master/29/";
                } else if (gameName.startsWith("Iyvsti/W")
                        || gameName.startsWith("Iyvsti/X")
                        || gameName.startsWith("Iyvsti/Y")
                        || gameName.startsWith("Iyvsti/Z")) {
                    subDir = "/wety3l0/master/30/";
                } else {
                    subDir = "/iaus2i7/master/27/";
                }
            } else {
                subDir = "/po16sd/master/16/";
            }
        }

        if (TextUtils.isEmpty(subDir)) {
            return null;
        }

        String url = "https://raw.githubusercontent.com/sample-mirror" + subDir + gameName;
        // Every % becomes %25, so a name that is already percent-encoded is encoded a second time:
        // tag GB with a%20b.zip yields a URL ending in /gn1/master/g/a%2520b.zip.
        return url.replace("%", "%25");
    }

    /**
     * Maps a tag either to a subfolder of one shared repository or, for N64, SNES and GBA, to a
     * full repository base URL; unknown or null tags give null. Only GBA looks at gameName, and
     * only at how it starts.
     */
    public static String getGitlabDownloadUrl(String tag, String gameName) {
        String mainUrl = "https://gitlab.com/sample-group/hddc/raw/master/ss/";
        String subDir = null;
        if ("Genesis".equalsIgnoreCase(tag)) {
            subDir = "sg/";
        } else if ("GB".equalsIgnoreCase(tag)) {
            subDir = "gb/";
        } else if ("NES".equalsIgnoreCase(tag)) {
            subDir = "ndo/";
        } else if ("GBC".equalsIgnoreCase(tag)) {
            subDir = "gc/";
        }  else if ("N64".equalsIgnoreCase(tag)) {
            subDir = "https://gitlab.com/sample-group/mjjc/raw/master/ss/";
        } else if ("SNES".equalsIgnoreCase(tag)) {
            subDir = "https://gitlab.com/sample-group/lloox/raw/master/ss/";
        } else if ("GBA".equalsIgnoreCase(tag)) {
            if (gameName.startsWith("T-X") || gameName.startsWith("Nether")) {
                subDir = "https://gitlab.com/sample-group/uiki/raw/master/ss/";
            } else {
                subDir = "https://gitlab.com/sample-group/hiko/raw/master/ss/";
            }
        }

        if (TextUtils.isEmpty(subDir)) {
            return null;
        }
        //没有单独仓库的平台放在公共仓库的子目录下
        String url = subDir.contains("/master/") ? subDir + gameName : mainUrl + subDir + gameName;
        return url.replace("%", "%25");
    }

    /**
     * Returns a fixed replacement URL for exactly two game names, compared case-insensitively as
     * given, and null for any other name; unlike the builders above it does not rewrite %.
     */
    public static String getSpecialDownloadUrl(String gameName) {
        String translatUrl = null;
        if ("T-X/1%29%20%5F%21%5H.zip".equalsIgnoreCase(gameName)) {
            translatUrl = "https://raw.githubusercontent.com/sample-owner/patches/master/nn6644/ssttaarrffooxxuussaa.zip";
        } else if ("T-X/%20%28Y%29%20%5F%21%5H.zip".equalsIgnoreCase(gameName)) {
            translatUrl = "https://raw.githubusercontent.com/sample-owner/patches/master/nn6644/sssssmmmmmbro.zip";
        }
        return translatUrl;
    }

    /**
     * The fetch link is not checked here, so callers check hasValidUrl before queueing; a null
     * game gives null.
     */
    public static Request createRequest(Game game) {
        if (game == null) {
            return null;
        }

        return new Request(game.getFetchLink(), FileUtils.getGameDirectory(game));
    }

    /**
     * Six statuses counted as not finished; PAUSED and FAILED are included here, while isActive
     * treats them as inactive.
     */
    public static final Status[] UNFINISHED_STATUSES = {Status.NONE,
            Status.ADDED,
            Status.QUEUED,
            Status.PAUSED,
            Status.FAILED,
            Status.DOWNLOADING};
    /**
     * A separate mutable list copy of the array for APIs that take a List; changing it leaves the
     * array as it is.
     */
    public static final ArrayList<Status> UNFINISHED_STATUS_LIST = new ArrayList<>(Arrays.asList(UNFINISHED_STATUSES));


    /**
     * True only for NONE, ADDED, QUEUED and DOWNLOADING; a null download and every other status
     * give false.
     */
    public static boolean isActive(Download download) {
        if (download == null) {
            return false;
        }
        switch (download.getStatus()) {
            case NONE:
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                return true;
            default:
                return false;
        }
    }


    /**
     * Keeps input order and duplicates and skips null entries; the list itself must be non-null.
     */
    public static ArrayList<String> collectUrls(List<Download> downloads) {
        ArrayList<String> urls = new ArrayList<>();
        for (Download download : downloads) {
            if (download == null) continue;
            urls.add(download.getUrl());
        }
        return urls;
    }

    public static void setBaseUrl(String baseUrl) {
        DownloadHelper.BASE_URL = baseUrl;
    }

    public static void setSourceType(int sourceType) {
        DownloadHelper.sourceType = sourceType;
    }
}
