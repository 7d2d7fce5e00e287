/*
 * Helpers that connect the game list to the database, the launcher and dialogs. They cover paging
 * setup, guarded game opening, a help dialog and stamping the time when a download finishes.
 * Database writes go through the disk executor, so they stay off the calling thread.
 */
package app.launcher;

import app.ads.resources.StringIds;
import app.db.dao.GameDao;
import app.db.entity.Game;

import android.app.Activity;
import android.content.Context;

import androidx.paging.PagedList;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.telvotec.ultra_ds.ds1.ds1.GamesDatabase;

public class GameDataUtils {

    public static PagedList.Config getPagedListConfig() {
        // Pages of 50 rows with placeholders off, so the list grows as pages load instead of
        // reserving space for rows not yet loaded.
        return new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(50).build();
    }

    public static void openGame(Activity activity, Game game) {
        if (game!=null && activity != null) GameLauncher.openGame(activity, game);
    }

    // Names the emulator that plays the game's console and the folder the game is in.
    public static void showHelpDialog(Activity activity, Game game) {
        // The console must be one that EmulatorTypes recognises, because label is read directly
        // from the returned type.
        DialogUtils.showTipDialog(activity, activity.getString(StringIds.emulator_help_message,
                EmulatorTypes.fromPlatformName(game.getConsole()).label, GameLauncher.getGameDirectory(game)));
    }

    /**
     * Synchronized on the class, so concurrent callers fetch the DAO one at a time.
     */
    public static synchronized GameDao getGameDao(Context context) {
        return GamesDatabase.getInstance(context).gameDao();
    }

    public static void recordCompletedDownload(final Context context, final Download download) {
        if (download != null && context != null) {
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The status is read when the task runs, not when it is queued. Only a
                    // COMPLETED download passes its URL and the current time to
                    // updateDownloadTimeByLink.
                    if (download.getStatus()== Status.COMPLETED){
                        getGameDao(context).updateDownloadTimeByLink(download.getUrl(), System.currentTimeMillis());
                    }
                }
            });
        }
    }

}
