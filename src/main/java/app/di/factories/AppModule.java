/*
 * Builds each service of the embedded emulator from the services it depends on. Every method is
 * static, takes its dependencies as parameters and returns a newly constructed object. Whether an
 * instance is shared is therefore decided by the caller, here the AppModule_* factories. The graph
 * starts from Context and the application object. DirectoriesManager, RetrogradeDatabase and the
 * Retrofit client feed many of the other services. The storage providers, the game library and the
 * save and state managers all end up in provideGameLoader.
 */
package app.di.factories;

import android.content.Context;

import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.retro.emulator.app.mobile.feature.launch.GameLauncher;
import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.app.shared.main.MainActivityDelegate;
import org.retro.emulator.app.shared.settings.BiosPreferences;
import org.retro.emulator.app.shared.settings.CoresSelection;
import org.retro.emulator.ext.impl.cores.CoreUpdater;
import org.retro.emulator.ext.impl.savesync.SaveSyncManagerImpl;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.game.GameLoader;
import org.retro.emulator.lib.library.GameLibrary;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;
import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.storage.LocalStorageProvider;
import org.retro.emulator.lib.storage.StorageAccessFrameworkProvider;
import org.retro.emulator.lib.storage.StorageProvider;
import org.retro.emulator.lib.storage.StorageProviderRegistry;
import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The providers of AppComponent: the embedded emulator's services, one instance each. */
public final class AppModule {
  /**
   * Opens the game database through RetrogradeDatabase.build. The result feeds the activity
   * delegate, the game library and the game loader, so they work on one database only if the
   * caller passes them the same instance.
   */
  public static RetrogradeDatabase provideRetrogradeDatabase(Context context) {
    return RetrogradeDatabase.build(context);
  }

  public static MainActivityDelegate provideMainActivityDelegate(RetrogradeDatabase retrogradeDb) {
    return new MainActivityDelegate(retrogradeDb);
  }

  /**
   * DirectoriesManager is an input to the save sync, BIOS, states, states preview, saves and core
   * updater services, and to the internal storage provider. Calling this method twice gives two
   * separate managers.
   */
  public static DirectoriesManager provideDirectoriesManager(Context context) {
    return new DirectoriesManager(context);
  }

  public static SaveSyncManagerImpl provideSaveSyncManager(Context context, DirectoriesManager directoriesManager) {
    return new SaveSyncManagerImpl(context, directoriesManager);
  }

  /**
   * Each call builds a new Retrofit backed by a new OkHttpClient with no custom timeouts,
   * interceptors or cache. The game launcher and the core updater each take a Retrofit as a
   * parameter.
   */
  public static Retrofit provideRemoteClient() {
    // Every request of the cores names its full URL; the base only completes the builder
    return new Retrofit.Builder()
        .baseUrl("https://example.com/")
        .client(new OkHttpClient.Builder().build())
        .build();
  }

  public static GameLauncher provideGameLauncher(Context context, Retrofit retrofit) {
    return new GameLauncher(context, retrofit);
  }

  public static GamePadManager provideGamePadManager(Context context) {
    return new GamePadManager(context);
  }

  public static GamePadSettingsPreferences provideGamePadSettingsPreferences(GamePadManager gamePadManager) {
    return new GamePadSettingsPreferences(gamePadManager);
  }

  public static BiosManager provideBiosManager(DirectoriesManager directoriesManager) {
    return new BiosManager(directoriesManager);
  }

  public static BiosPreferences provideBiosPreferences(BiosManager biosManager) {
    return new BiosPreferences(biosManager);
  }

  public static CoresSelection provideCoresSelection() {
    return new CoresSelection();
  }

  public static SettingsManager provideSettingsManager(Context context) {
    return new SettingsManager(context);
  }

  public static StatesManager provideStatesManager(DirectoriesManager directoriesManager) {
    return new StatesManager(directoriesManager);
  }

  public static StatesPreviewManager provideStatesPreviewManager(DirectoriesManager directoriesManager) {
    return new StatesPreviewManager(directoriesManager);
  }

  public static SavesManager provideSavesManager(DirectoriesManager directoriesManager) {
    return new SavesManager(directoriesManager);
  }

  public static CoreVariablesManager provideCoreVariablesManager(Context context) {
    return new CoreVariablesManager(context);
  }

  public static CoreUpdater provideCoreUpdater(DirectoriesManager directoriesManager, Retrofit retrofit) {
    return new CoreUpdater(directoriesManager, retrofit);
  }

  /**
   * A single worker thread means submitted tasks run one after another in submission order, so one
   * long task delays every task queued behind it. Each call starts a separate executor.
   */
  public static ExecutorService provideExecutorService() {
    return Executors.newSingleThreadExecutor();
  }

  /**
   * The application object and the single-thread executor are the only inputs. The resulting
   * manager is the only input of provideLibretroDBMetadataProvider.
   */
  public static LibretroDBManager provideLibretroDBManager(
      LemuroidApplication application, ExecutorService executorService) {
    return new LibretroDBManager(application, executorService);
  }

  public static LibretroDBMetadataProvider provideLibretroDBMetadataProvider(
      LibretroDBManager libretroDBManager) {
    return new LibretroDBMetadataProvider(libretroDBManager);
  }

  /**
   * Both storage provider methods declare the return type StorageProvider, so the type alone
   * cannot tell them apart. This one builds a StorageAccessFrameworkProvider from the context and
   * metadata provider.
   */
  public static StorageProvider provideExternalStorageProvider(
      Context context, LibretroDBMetadataProvider metadataProvider) {
    return new StorageAccessFrameworkProvider(context, metadataProvider);
  }

  /**
   * Builds a LocalStorageProvider. Unlike the external provider, it also needs the
   * DirectoriesManager.
   */
  public static StorageProvider provideInternalStorageProvider(
      Context context, DirectoriesManager directoriesManager, LibretroDBMetadataProvider metadataProvider) {
    return new LocalStorageProvider(context, directoriesManager, metadataProvider);
  }

  /**
   * The providers arrive as a Set, so two providers that are equal by equals reach the registry
   * only once.
   */
  public static StorageProviderRegistry provideStorageProviderRegistry(
      Context context, Set<StorageProvider> providers) {
    return new StorageProviderRegistry(context, providers);
  }

  /**
   * Combines the database, the storage registry and BiosManager. The library in turn is one of the
   * inputs of provideGameLoader.
   */
  public static GameLibrary provideGameLibrary(
      RetrogradeDatabase retrogradeDb, StorageProviderRegistry registry, BiosManager biosManager) {
    return new GameLibrary(retrogradeDb, registry, biosManager);
  }

  public static ControllerConfigsManager provideControllerConfigsManager(Context context) {
    return new ControllerConfigsManager(context);
  }

  /**
   * Built from the saves and states managers it is given. provideGameLoader also receives those
   * two managers directly, beside this engine.
   */
  public static SavesCoherencyEngine provideSavesCoherencyEngine(
      SavesManager savesManager, StatesManager statesManager) {
    return new SavesCoherencyEngine(savesManager, statesManager);
  }

  /**
   * Takes eight services, each produced by another method of this class, and passes them to the
   * GameLoader constructor in the same order they arrive.
   */
  public static GameLoader provideGameLoader(
      CoreUpdater coreUpdater,
      GameLibrary gameLibrary,
      StatesManager statesManager,
      SavesManager savesManager,
      CoreVariablesManager coreVariablesManager,
      RetrogradeDatabase retrogradeDb,
      ControllerConfigsManager controllerConfigsManager,
      SavesCoherencyEngine savesCoherencyEngine) {
    return new GameLoader(coreUpdater, gameLibrary, statesManager, savesManager, coreVariablesManager,
        retrogradeDb, controllerConfigsManager, savesCoherencyEngine);
  }
}
