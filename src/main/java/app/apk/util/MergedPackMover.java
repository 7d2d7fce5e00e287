/*
 * Moves a pack's merged data file and merged metadata file, both located by pack name, version and
 * pack version, into their final directories, then queues cleanup on an executor and reports the
 * move. Both source files are checked before either is renamed. The pack file is moved before the
 * metadata file. The listener call, progress reset and state update run only after both renames
 * succeed. The executor and extraction request are taken from suppliers on each call.
 */
package app.apk.util;

import com.google.android.play.core.assetpacks.bv;

import app.oblanex.internal.tasks.Supplier;
import app.settings.store.SettingsStore;

import java.io.File;
import java.util.concurrent.Executor;

public final class MergedPackMover {

  public final AssetPackStorage storage;
  public final Supplier<ExtractionRequest> stateProvider;
  public final ExtractionSessions listener;
  public final Supplier<Executor> executorProvider;
  public final ProgressTracker cleaner;
  public final SettingsStore featureFlags;

  public MergedPackMover(
      AssetPackStorage storage,
      Supplier<ExtractionRequest> stateProvider,
      ExtractionSessions listener,
      Supplier<Executor> executorProvider,
      ProgressTracker cleaner,
      SettingsStore featureFlags) {
    this.storage = storage;
    this.stateProvider = stateProvider;
    this.listener = listener;
    this.executorProvider = executorProvider;
    this.cleaner = cleaner;
    this.featureFlags = featureFlags;
  }

  public final void moveMergedPack(MovePackTask task) {
    File mergedPackFile =
        storage.mergedPackFile(task.packName, task.version, task.packVersion);
    File mergedMetadataFile = storage.mergedMetadataFile(task.packName, task.version, task.packVersion);
    // Both files must exist before anything moves, so a missing metadata file is caught before the
    // pack file is renamed.
    if (!mergedPackFile.exists() || !mergedMetadataFile.exists()) {
      throw new bv(
          String.format(
              "Cannot find pack files to move for pack %s.", task.packName),
          task.sessionId);
    }
    File finalPackDir = storage.packDirectory(task.packName, task.version, task.packVersion);
    finalPackDir.mkdirs();
    // Each failing step throws with the task's session id. A failure after this rename leaves the
    // pack file already in its final place.
    if (!mergedPackFile.renameTo(finalPackDir)) {
      throw new bv("Cannot move merged pack files to final location.", task.sessionId);
    }
    // Removes any leftover merge.tmp in the final pack directory. The result of delete is ignored,
    // so a missing file is not an error.
    File tempFile = new File(storage.packDirectory(task.packName, task.version, task.packVersion), "merge.tmp");
    tempFile.delete();
    File finalMetadataDir = storage.metadataDirectory(task.packName, task.version, task.packVersion);
    finalMetadataDir.mkdirs();
    if (!mergedMetadataFile.renameTo(finalMetadataDir)) {
      throw new bv("Cannot move metadata files to final location.", task.sessionId);
    }
    // Cleanup is queued and not awaited. With asset-only updates, cleanUpMergedPack runs for this
    // pack; otherwise a task built from storage alone is queued.
    if (featureFlags.isAssetOnlyUpdates()) {
      executorProvider.get().execute(() -> storage.cleanUpMergedPack(task.packName, task.version, task.packVersion));
    } else {
      executorProvider.get().execute(
          PackTaskRunnable.of(
              storage));
    }
    listener.onPackMoved(task.packName, task.version, task.packVersion);
    cleaner.resetProgress(task.packName);
    stateProvider.get().markMoved(task.sessionId, task.packName);
  }
}
