/*
 * Builds and holds the application's object graph. The root builder takes the application
 * instance, and initialize wires one provider per shared service in dependency order.
 * injectLemuroidApplication then hands the application a set of dispatching injectors. Each
 * activity and worker is injected through its own small builder: seedInstance must run with a
 * non-null instance before build(), and the injector that results copies values from the
 * component's providers into the instance's fields. Every service provider except the application
 * instance and the storage-provider set is wrapped in DoubleCheck, so one object per service is
 * shared by all injected classes. The MainActivity and GameMenuActivity subcomponents add fragment
 * builders, and MainActivity's also adds interactors built from that activity.
 */
package app.di.factories;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.swordfish.lemuroid.app.LemuroidApplication;
import com.swordfish.lemuroid.app.mobile.feature.favorites.FavoritesFragment;
import com.swordfish.lemuroid.app.mobile.feature.game.GameActivity;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragment;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuFragment;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuLoadFragment;
import com.swordfish.lemuroid.app.mobile.feature.gamemenu.GameMenuSaveFragment;
import com.swordfish.lemuroid.app.mobile.feature.games.GamesFragment;
import com.swordfish.lemuroid.app.mobile.feature.home.HomeFragment;
import com.swordfish.lemuroid.app.mobile.feature.main.MainActivity;
import com.swordfish.lemuroid.app.mobile.feature.search.SearchFragment;
import com.swordfish.lemuroid.app.mobile.feature.settings.BiosSettingsFragment;
import com.swordfish.lemuroid.app.mobile.feature.settings.CoresSelectionFragment;
import com.swordfish.lemuroid.app.mobile.feature.settings.GamepadSettingsFragment;
import com.swordfish.lemuroid.app.mobile.feature.settings.SaveSyncFragment;
import com.swordfish.lemuroid.app.mobile.feature.settings.SettingsFragment;
import com.swordfish.lemuroid.app.mobile.feature.systems.MetaSystemsFragment;
import com.swordfish.lemuroid.app.shared.library.LibraryIndexWork;
import com.swordfish.lemuroid.app.shared.savesync.SaveSyncWork;
import com.swordfish.lemuroid.app.shared.settings.GamePadManager;
import com.swordfish.lemuroid.app.shared.settings.GamePadSettingsPreferences;
import com.swordfish.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.swordfish.lemuroid.lib.bios.BiosManager;
import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;
import com.swordfish.lemuroid.metadata.libretrodb.LibretroDBMetadataProvider;

import retrofit2.Retrofit;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.retro.emulator.app.mobile.feature.favorites.FavoritesFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuCoreOptionsFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuLoadFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuLoadFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuSaveFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.gamemenu.GameMenuSaveFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.games.GamesFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.home.HomeFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.launch.GameLauncher;
import org.retro.emulator.app.mobile.feature.main.BiosSettingsFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.CoresSelectionFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.FavoritesFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.GamepadSettingsFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.GamesFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.HomeFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.MainActivity_MembersInjector;
import org.retro.emulator.app.mobile.feature.main.MainModule_ProvideGameInteractorFactory;
import org.retro.emulator.app.mobile.feature.main.MainModule_ProvideSettingsInteractorFactory;
import org.retro.emulator.app.mobile.feature.main.MetaSystemsFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.SaveSyncFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.SearchFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.main.SettingsFragmentMembersInjector;
import org.retro.emulator.app.mobile.feature.search.SearchFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.BiosSettingsFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.CoresSelectionFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.GamepadSettingsFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.SaveSyncFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.SettingsFragment_MembersInjector;
import org.retro.emulator.app.mobile.feature.settings.SettingsManager;
import org.retro.emulator.app.mobile.feature.systems.MetaSystemsFragment_MembersInjector;
import org.retro.emulator.app.shared.GameInteractor;
import org.retro.emulator.app.shared.game.GameActivity_MembersInjector;
import org.retro.emulator.app.shared.library.LibraryIndexWork_MembersInjector;
import org.retro.emulator.app.shared.main.MainActivityDelegate;
import org.retro.emulator.app.shared.savesync.SaveSyncWork_MembersInjector;
import org.retro.emulator.app.shared.settings.BiosPreferences;
import org.retro.emulator.app.shared.settings.CoresSelection;
import org.retro.emulator.app.shared.settings.SettingsInteractor;
import org.retro.emulator.app.shared.settings.StorageFrameworkPickerLauncher_MembersInjector;
import org.retro.emulator.ext.impl.cores.CoreUpdater;
import org.retro.emulator.ext.impl.savesync.SaveSyncManagerImpl;
import org.retro.emulator.lib.cores.ControllerConfigsManager;
import org.retro.emulator.lib.cores.CoreVariablesManager;
import org.retro.emulator.lib.game.GameLoader;
import app.android.injection.BaseActivity_MembersInjector;
import app.android.injection.BaseAppCompatActivity_MembersInjector;
import org.retro.emulator.lib.library.GameLibrary;
import org.retro.emulator.lib.saves.SavesCoherencyEngine;
import org.retro.emulator.lib.saves.SavesManager;
import org.retro.emulator.lib.saves.StatesManager;
import org.retro.emulator.lib.saves.StatesPreviewManager;
import org.retro.emulator.lib.savesync.SaveSyncManager;
import org.retro.emulator.lib.storage.DirectoriesManager;
import org.retro.emulator.lib.storage.StorageProvider;
import org.retro.emulator.lib.storage.StorageProviderRegistry;
import org.retro.emulator.metadata.libretro.db.LibretroDBManager;

/**
 * The injector maps want Provider<AndroidInjector.Factory<?>> values, but each builder provider
 * has its own specific Builder type, and Java generics are not covariant. Every such provider is
 * therefore cast through raw Provider, and this annotation silences the unchecked and rawtypes
 * warnings those casts produce.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent implements AndroidComponent {
  // Each get() on these activity builder providers returns a new builder. Every activity handed to
  // the dispatcher therefore gets a fresh subcomponent and never shares one with an earlier
  // instance.
  public Provider<MainActivityMembersInjector.Builder> mainActivitySubcomponentBuilder;

  public Provider<GameActivityMembersInjector.Builder> gameActivitySubcomponentBuilder;

  public Provider<GameMenuActivityMembersInjector.Builder>
      gameMenuActivitySubcomponentBuilder;

  public Provider<StorageFrameworkPickerLauncherMembersInjector.Builder>
      storageFrameworkPickerLauncherBuilder;

  // The two worker builders are keyed in workerClassInjectorMap, not in the activity map, and
  // reach the application only through listenableWorkerInjector.
  public Provider<SaveSyncWork.Injector.Builder> saveSyncWorkBuilder;

  public Provider<LibraryIndexWork.Injector.Builder> libraryIndexWorkBuilder;

  // Always returns the exact instance seeded into the root builder, and every factory below that
  // needs the application reads it from here.
  public Provider<LemuroidApplication> lemuroidApplicationProvider;

  // One cached database is shared by MainActivityDelegate, GameLibrary, GameLoader, the
  // MainActivity GameInteractor and four of the main fragments.
  public Provider<RetrogradeDatabase> retrogradeDatabaseProvider;

  public Provider<MainActivityDelegate> mainActivityDelegateProvider;

  public Provider<DirectoriesManager> directoriesManagerProvider;

  public Provider<SaveSyncManagerImpl> saveSyncManagerProvider;

  // A single cached Retrofit client is passed both to GameLauncher and to CoreUpdater. Its factory
  // takes no inputs.
  public Provider<Retrofit> remoteClientProvider;

  public Provider<GameLauncher> gameLauncherProvider;

  public Provider<GamePadManager> gamePadManagerProvider;

  public Provider<GamePadSettingsPreferences> gamePadSettingsPreferencesProvider;

  public Provider<BiosManager> biosManagerProvider;

  public Provider<BiosPreferences> biosPreferencesProvider;

  public Provider<CoresSelection> coresSelectionProvider;

  public Provider<SettingsManager> settingsManagerProvider;

  public Provider<StatesManager> statesManagerProvider;

  public Provider<StatesPreviewManager> statesPreviewManagerProvider;

  public Provider<SavesManager> savesManagerProvider;

  public Provider<CoreVariablesManager> coreVariablesManagerProvider;

  public Provider<CoreUpdater> coreUpdaterProvider;

  // Consumed only by the LibretroDBManager factory in initialize.
  public Provider<ExecutorService> executorServiceProvider;

  public Provider<LibretroDBManager> libretroDBManagerProvider;

  public Provider<LibretroDBMetadataProvider> libretroDBMetadataProvider;

  // Both fields have the type StorageProvider and differ only in which factory fills them. Both
  // are added to setOfStorageProvider.
  public Provider<StorageProvider> externalStorageProvider;

  public Provider<StorageProvider> internalStorageProvider;

  // Not wrapped in DoubleCheck. SetFactory builds a new set on each get() by calling both member
  // providers, and those two are cached themselves, so repeated sets hold the same two objects.
  public Provider<Set<StorageProvider>> setOfStorageProvider;

  public Provider<StorageProviderRegistry> storageProviderRegistryProvider;

  public Provider<GameLibrary> gameLibraryProvider;

  public Provider<ControllerConfigsManager> controllerConfigsManagerProvider;

  public Provider<SavesCoherencyEngine> savesCoherencyEngineProvider;

  // Needs eight other providers, which is why its assignment is the last step of initialize.
  public Provider<GameLoader> gameLoaderProvider;

  // The root builder. Call seedInstance with the application, then build(), which constructs the
  // component and runs all provider wiring once.
  public static final class LemuroidApplicationBuilder extends AndroidComponent.Builder {
    public LemuroidApplication lemuroidApplication;

    /**
     * Checks for null at the moment of seeding, so a null application fails here with a
     * NullPointerException instead of surfacing later inside a provider.
     */
    @Override
    public void seedInstance(LemuroidApplication application) {
      this.lemuroidApplication = Preconditions.checkNotNull(application);
    }

    @Override
    public AndroidComponent build() {
      // Catches a build() call made without any seedInstance. The exception message is the
      // application class's canonical name followed by " must be set".
      if (lemuroidApplication == null) {
        throw new IllegalStateException(
            LemuroidApplication.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }
  }

  // The builder is read only for its application field. All providers exist once this constructor
  // returns, before any inject call can reach them.
  public AppComponent(LemuroidApplicationBuilder builder) {

    initialize(builder);
  }

  // The only way to start a component: obtain this builder, seed it with the application, and call
  // build().
  public static AndroidComponent.Builder builder() {
    return new LemuroidApplicationBuilder();
  }

  // Each factory's create call captures the provider objects it is given right away, so a field
  // must be assigned before any line that passes it. If a line were moved above its dependency,
  // the factory would hold a null provider and fail on its first get().
  public final void initialize(final LemuroidApplicationBuilder builder) {
    // Each anonymous provider keeps no state and returns a brand-new builder per get(). This is
    // what gives each activity or worker its own injector.
    this.mainActivitySubcomponentBuilder =
        new Provider<MainActivityMembersInjector.Builder>() {
          @Override
          public MainActivityMembersInjector.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.gameActivitySubcomponentBuilder =
        new Provider<GameActivityMembersInjector.Builder>() {
          @Override
          public GameActivityMembersInjector.Builder get() {
            return new GameActivitySubcomponentBuilder();
          }
        };
    this.gameMenuActivitySubcomponentBuilder =
        new Provider<GameMenuActivityMembersInjector.Builder>() {
          @Override
          public GameMenuActivityMembersInjector.Builder get() {
            return new GameMenuActivitySubcomponentBuilder();
          }
        };
    this.storageFrameworkPickerLauncherBuilder =
        new Provider<StorageFrameworkPickerLauncherMembersInjector.Builder>() {
          @Override
          public StorageFrameworkPickerLauncherMembersInjector.Builder get() {
            return new StorageFrameworkPickerLauncherBuilder();
          }
        };
    this.libraryIndexWorkBuilder =
        new Provider<LibraryIndexWork.Injector.Builder>() {
          @Override
          public LibraryIndexWork.Injector.Builder get() {
            return new LibraryIndexWorkBuilder();
          }
        };
    this.saveSyncWorkBuilder =
        new Provider<SaveSyncWork.Injector.Builder>() {
          @Override
          public SaveSyncWork.Injector.Builder get() {
            return new SaveSyncWorkBuilder();
          }
        };
    // InstanceFactory returns this same object on every get(). No DoubleCheck wrapper is needed
    // because there is nothing to create.
    this.lemuroidApplicationProvider = InstanceFactory.create(builder.lemuroidApplication);
    // DoubleCheck runs the wrapped factory on the first get() and returns that stored result from
    // then on. For example, the get() made for MainActivityDelegate and the one made for
    // GameLibrary receive the same database object.
    this.retrogradeDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrogradeDatabaseFactory.create(lemuroidApplicationProvider));
    // Depends on retrogradeDatabaseProvider, so it must come after the database assignment.
    this.mainActivityDelegateProvider =
        DoubleCheck.provider(
            AppModule_ProvideMainActivityDelegateFactory.create(retrogradeDatabaseProvider));
    // Feeds the most consumers of any service: save sync, BIOS, states, previews, saves, core
    // updates, internal storage, SettingsInteractor and three injected classes.
    this.directoriesManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDirectoriesManagerFactory.create(lemuroidApplicationProvider));
    // Takes both the application and the directories manager, so it has to follow both
    // assignments.
    this.saveSyncManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSaveSyncManagerFactory.create(
                lemuroidApplicationProvider, directoriesManagerProvider));
    // Built with no inputs, which lets it sit anywhere above its two users, GameLauncher and
    // CoreUpdater.
    this.remoteClientProvider =
        DoubleCheck.provider(AppModule_ProvideRemoteClientFactory.create());
    this.gameLauncherProvider =
        DoubleCheck.provider(
            AppModule_ProvideGameLauncherFactory.create(
                lemuroidApplicationProvider, remoteClientProvider));
    // GamePadSettingsPreferences, assigned next, wraps this same cached manager. GameActivity and
    // the gamepad settings fragment also receive this one instance.
    this.gamePadManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideGamePadManagerFactory.create(lemuroidApplicationProvider));
    this.gamePadSettingsPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideGamePadSettingsPreferencesFactory.create(gamePadManagerProvider));
    // The BIOS manager is read twice more: by biosPreferencesProvider just below and by
    // gameLibraryProvider further down.
    this.biosManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideBiosManagerFactory.create(directoriesManagerProvider));
    this.biosPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideBiosPreferencesFactory.create(biosManagerProvider));
    // Takes no inputs, and its only consumer is CoresSelectionFragment.
    this.coresSelectionProvider =
        DoubleCheck.provider(AppModule_ProvideCoresSelectionFactory.create());
    this.settingsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsManagerFactory.create(lemuroidApplicationProvider));
    // The states, previews and saves managers all derive from the directories manager. The states
    // and saves managers are later passed both to SavesCoherencyEngine and to GameLoader, which
    // therefore see the same objects.
    this.statesManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideStatesManagerFactory.create(directoriesManagerProvider));
    this.statesPreviewManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideStatesPreviewManagerFactory.create(directoriesManagerProvider));
    this.savesManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSavesManagerFactory.create(directoriesManagerProvider));
    this.coreVariablesManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreVariablesManagerFactory.create(lemuroidApplicationProvider));
    this.coreUpdaterProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoreUpdaterFactory.create(
                directoriesManagerProvider, remoteClientProvider));
    // Created with no inputs. Its single consumer, the LibretroDB manager, comes right after it.
    this.executorServiceProvider =
        DoubleCheck.provider(AppModule_ProvideExecutorServiceFactory.create());
    this.libretroDBManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLibretroDBManagerFactory.create(
                lemuroidApplicationProvider, executorServiceProvider));
    // Both storage providers below take this metadata provider, so it must be assigned before
    // either of them.
    this.libretroDBMetadataProvider =
        DoubleCheck.provider(
            AppModule_ProvideLibretroDBMetadataProviderFactory.create(libretroDBManagerProvider));
    // The external storage provider takes two inputs: the application and the metadata provider.
    this.externalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvideExternalStorageProviderFactory.create(
                lemuroidApplicationProvider, libretroDBMetadataProvider));
    // The internal storage provider also takes the directories manager, in addition to the inputs
    // the external one uses.
    this.internalStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvideInternalStorageProviderFactory.create(
                lemuroidApplicationProvider,
                directoriesManagerProvider,
                libretroDBMetadataProvider));
    // Both storage providers are collected into the set handed to the registry.
    SetFactory.Builder<StorageProvider> storageProvidersBuilder = SetFactory.builder(2, 0);
    // SetFactory.builder(2, 0) on the line above reserves room for two individual providers and no
    // collection providers. Adding a third StorageProvider means raising the first count and
    // adding another addProvider call here.
    storageProvidersBuilder.addProvider(externalStorageProvider);
    storageProvidersBuilder.addProvider(internalStorageProvider);
    this.setOfStorageProvider = storageProvidersBuilder.build();
    // The registry receives the set provider rather than a set. Because the registry itself is
    // cached, the set is built at most once through this path.
    this.storageProviderRegistryProvider =
        DoubleCheck.provider(
            AppModule_ProvideStorageProviderRegistryFactory.create(
                lemuroidApplicationProvider, setOfStorageProvider));
    // The library combines the database, the storage registry and the BIOS manager, so all three
    // must already be assigned.
    this.gameLibraryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGameLibraryFactory.create(
                retrogradeDatabaseProvider, storageProviderRegistryProvider, biosManagerProvider));
    this.controllerConfigsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideControllerConfigsManagerFactory.create(lemuroidApplicationProvider));
    // Built from the same cached saves and states managers that GameLoader is handed below.
    this.savesCoherencyEngineProvider =
        DoubleCheck.provider(
            AppModule_ProvideSavesCoherencyEngineFactory.create(
                savesManagerProvider, statesManagerProvider));
    // The last and widest dependency: every provider listed is already assigned above, so the
    // captured references are all non-null.
    this.gameLoaderProvider =
        DoubleCheck.provider(
            AppModule_ProvideGameLoaderFactory.create(
                coreUpdaterProvider,
                gameLibraryProvider,
                statesManagerProvider,
                savesManagerProvider,
                coreVariablesManagerProvider,
                retrogradeDatabaseProvider,
                controllerConfigsManagerProvider,
                savesCoherencyEngineProvider));
  }

  // Holds four entries, one per activity builder, and is rebuilt on each call. ImmutableMap.of
  // throws IllegalArgumentException on a duplicate key and NullPointerException on a null value,
  // so calling this before initialize has run would fail.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityClassInjectorMap() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(
            MainActivity.class, (Provider) mainActivitySubcomponentBuilder,
            GameActivity.class, (Provider) gameActivitySubcomponentBuilder,
            GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilder,
            StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherBuilder);
  }

  // Holds two entries, one per worker class. The key bound to ListenableWorker keeps activity
  // classes out of this map.
  public final Map<Class<? extends ListenableWorker>,
          Provider<AndroidInjector.Factory<? extends ListenableWorker>>>
      workerClassInjectorMap() {
    return ImmutableMap.<Class<? extends ListenableWorker>,
            Provider<AndroidInjector.Factory<? extends ListenableWorker>>>of(
            LibraryIndexWork.class, (Provider) libraryIndexWorkBuilder,
            SaveSyncWork.class, (Provider) saveSyncWorkBuilder);
  }

  // Entry point the framework calls on the application. It only forwards to
  // injectLemuroidApplication.
  @Override
  public void inject(LemuroidApplication lemuroidApplication) {
    injectLemuroidApplication(lemuroidApplication);
  }

  // Fills every injector field on the application and returns the same instance. setInjected is
  // called only after the five DaggerApplication injector fields are set. The support-fragment and
  // worker injectors follow through the application's own members injector.
  public final LemuroidApplication injectLemuroidApplication(LemuroidApplication instance) {

    // Each accessor called here builds a new DispatchingAndroidInjector around a newly built map.
    // The application ends up holding seven separate dispatcher objects.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, frameworkFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    // Called after the DaggerApplication injector fields above have been filled.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-fragment and worker injectors belong to the application subclass, so they are
    // set through its own members injector instead of DaggerApplication's.
    LemuroidApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector());
    LemuroidApplication_MembersInjector.injectWorkerInjector(instance, listenableWorkerInjector());
    return instance;
  }

  // Looks up the builder provider by the runtime class of the object being injected. The second,
  // empty map adds no further entries.
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // Built from the same four-entry activity map as activityInjector, so its lookups see exactly
  // those keys.
  public final DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // Uses activityClassInjectorMap as well. StorageFrameworkPickerLauncher and GameActivity receive
  // this component-level version, because they have no fragment map of their own.
  public final DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // Like the other component-level dispatchers, it wraps a freshly built activity map.
  public final DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // This application-level version is passed to the application, to GameActivity and to
  // StorageFrameworkPickerLauncher. The two subcomponents with fragment maps define their own
  // method with the same name.
  public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // The raw Map cast lets the worker map, whose keys are bounded to ListenableWorker, pass where a
  // map keyed by Class<?> is expected.
  public final DispatchingAndroidInjector<ListenableWorker> listenableWorkerInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        (Map) workerClassInjectorMap(), ImmutableMap.of());
  }

  // Shares the activity map with the other component-level dispatchers.
  public final DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityClassInjectorMap(), ImmutableMap.of());
  }

  // A non-static inner class, so it reads the outer component's provider fields directly. It keeps
  // nothing from the builder it receives.
  public final class SaveSyncWorkInjector implements SaveSyncWork.Injector {
    public SaveSyncWorkInjector(SaveSyncWorkBuilder builder) {}

    @Override
    public void inject(SaveSyncWork instance) {
      injectSaveSyncWork(instance);
    }

    /**
     * Injects the save sync manager and the settings manager. Both are cached, so every run of the
     * worker receives the same two objects.
     */
    public final SaveSyncWork injectSaveSyncWork(SaveSyncWork instance) {
      SaveSyncWork_MembersInjector.injectSaveSyncManager(
          instance, saveSyncManagerProvider.get());
      SaveSyncWork_MembersInjector.injectSettingsManager(
          instance, settingsManagerProvider.get());
      return instance;
    }
  }

  // Created fresh by saveSyncWorkBuilder for each worker instance, then seeded and built.
  public final class SaveSyncWorkBuilder extends SaveSyncWork.Injector.Builder {
    public SaveSyncWork saveSyncWork;

    @Override
    public SaveSyncWork.Injector build() {
      // Reached when build() is called without a prior seedInstance. No injector is created in
      // that case.
      if (saveSyncWork == null) {
        throw new IllegalStateException(SaveSyncWork.class.getCanonicalName() + " must be set");
      }
      return new SaveSyncWorkInjector(this);
    }

    @Override
    public void seedInstance(SaveSyncWork work) {
      // A null worker is rejected here with a NullPointerException from Preconditions.
      this.saveSyncWork = Preconditions.checkNotNull(work);
    }
  }

  // Created once per seeded LibraryIndexWork. Like the other inner injectors, it shares the
  // component's providers.
  public final class LibraryIndexWorkInjector implements LibraryIndexWork.Injector {
    public LibraryIndexWorkInjector(LibraryIndexWorkBuilder builder) {}

    @Override
    public void inject(LibraryIndexWork instance) {
      injectLibraryIndexWork(instance);
    }

    /**
     * The only dependency set is the cached GameLibrary, the same object GameLoader was built
     * with.
     */
    public final LibraryIndexWork injectLibraryIndexWork(LibraryIndexWork instance) {
      LibraryIndexWork_MembersInjector.injectGameLibrary(
          instance, gameLibraryProvider.get());
      return instance;
    }
  }

  // Follows the same seed-then-build order as the other builders. Skipping the seed makes build()
  // throw.
  public final class LibraryIndexWorkBuilder extends LibraryIndexWork.Injector.Builder {
    public LibraryIndexWork libraryIndexWork;

    @Override
    public LibraryIndexWork.Injector build() {
      // Reached when the builder was never seeded. The message names the worker's canonical class.
      if (libraryIndexWork == null) {
        throw new IllegalStateException(LibraryIndexWork.class.getCanonicalName() + " must be set");
      }
      return new LibraryIndexWorkInjector(this);
    }

    @Override
    public void seedInstance(LibraryIndexWork work) {
      // Null is rejected immediately rather than being stored.
      this.libraryIndexWork = Preconditions.checkNotNull(work);
    }
  }

  // Injects the picker launcher, which is keyed in the activity map alongside the three activity
  // types.
  public final class StorageFrameworkPickerLauncherInjector
      implements StorageFrameworkPickerLauncherMembersInjector {
    public StorageFrameworkPickerLauncherInjector(StorageFrameworkPickerLauncherBuilder builder) {}

    @Override
    public void inject(StorageFrameworkPickerLauncher instance) {
      injectStorageFrameworkPickerLauncher(instance);
    }

    /**
     * Inside this class, the two fragment-injector calls resolve to AppComponent's methods, which
     * are built from activityClassInjectorMap. The directories manager comes from the shared
     * cached provider.
     */
    public final StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher(
        StorageFrameworkPickerLauncher instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, frameworkFragmentInjector());
      StorageFrameworkPickerLauncher_MembersInjector.injectDirectoriesManager(
          instance, directoriesManagerProvider.get());
      return instance;
    }
  }

  // Builder for the picker launcher. Its build() throws if seedInstance has not run first.
  public final class StorageFrameworkPickerLauncherBuilder
      extends StorageFrameworkPickerLauncherMembersInjector.Builder {
    public StorageFrameworkPickerLauncher storageFrameworkPickerLauncher;

    @Override
    public StorageFrameworkPickerLauncherMembersInjector build() {
      // Guards against building without an instance. The exception text is the launcher's
      // canonical class name plus " must be set".
      if (storageFrameworkPickerLauncher == null) {
        throw new IllegalStateException(
            StorageFrameworkPickerLauncher.class.getCanonicalName() + " must be set");
      }
      return new StorageFrameworkPickerLauncherInjector(this);
    }

    @Override
    public void seedInstance(StorageFrameworkPickerLauncher launcher) {
      // Fails with a NullPointerException on a null launcher.
      this.storageFrameworkPickerLauncher = Preconditions.checkNotNull(launcher);
    }
  }

  // One instance exists per injected GameMenuActivity. It adds four fragment builder providers on
  // top of AppComponent's and serves fragment lookups from its own map.
  public final class GameMenuActivitySubcomponentImpl implements GameMenuActivityMembersInjector {
    /**
     * These four fields are assigned in initialize, which the constructor calls.
     * fragmentInjectorMap must not be built before that.
     */
    public Provider<GameMenuCoreOptionsFragmentMembersInjector.Builder>
        gameMenuCoreOptionsFragmentBuilder;

    public Provider<GameMenuFragmentMembersInjector.Builder> gameMenuFragmentBuilder;

    public Provider<GameMenuLoadFragmentMembersInjector.Builder> gameMenuLoadFragmentBuilder;

    public Provider<GameMenuSaveFragmentMembersInjector.Builder> gameMenuSaveFragmentBuilder;

    /**
     * The builder is passed on only so initialize can run. Every fragment builder provider is set
     * before this constructor returns.
     */
    public GameMenuActivitySubcomponentImpl(GameMenuActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Shadows the outer method of the same name. GameMenuActivity's dispatcher therefore resolves
     * its fragments through this subcomponent's eight-entry map.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Built from the same eight-entry map as the support-fragment version above.
     */
    public final DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Holds eight entries: the four activity builders from AppComponent plus the four game menu
     * fragment builders, which matches builderWithExpectedSize(8). Registering a fragment twice
     * makes build() throw IllegalArgumentException. A null provider, which would happen if this
     * ran before initialize, makes put throw NullPointerException.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
          .put(GameActivity.class, (Provider) gameActivitySubcomponentBuilder)
          .put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilder)
          .put(
              StorageFrameworkPickerLauncher.class,
              (Provider) storageFrameworkPickerLauncherBuilder)
          .put(
              GameMenuCoreOptionsFragment.class,
              (Provider) gameMenuCoreOptionsFragmentBuilder)
          .put(GameMenuFragment.class, (Provider) gameMenuFragmentBuilder)
          .put(
              GameMenuLoadFragment.class, (Provider) gameMenuLoadFragmentBuilder)
          .put(
              GameMenuSaveFragment.class, (Provider) gameMenuSaveFragmentBuilder)
          .build();
    }

    /**
     * Forwards to injectGameMenuActivity and discards the instance it returns.
     */
    @Override
    public void inject(GameMenuActivity activity) {
      injectGameMenuActivity(activity);
    }

    /**
     * Fills the four fragment builder fields. Each anonymous provider returns a new builder for
     * every fragment injected.
     */
    public final void initialize(final GameMenuActivitySubcomponentBuilder builder) {
      this.gameMenuCoreOptionsFragmentBuilder =
          new Provider<GameMenuCoreOptionsFragmentMembersInjector.Builder>() {
            @Override
            public GameMenuCoreOptionsFragmentMembersInjector.Builder get() {
              return new GameMenuCoreOptionsFragmentInjectorBuilder();
            }
          };
      this.gameMenuFragmentBuilder =
          new Provider<GameMenuFragmentMembersInjector.Builder>() {
            @Override
            public GameMenuFragmentMembersInjector.Builder get() {
              return new GameMenuFragmentInjectorBuilder();
            }
          };
      this.gameMenuLoadFragmentBuilder =
          new Provider<GameMenuLoadFragmentMembersInjector.Builder>() {
            @Override
            public GameMenuLoadFragmentMembersInjector.Builder get() {
              return new GameMenuLoadFragmentInjectorBuilder();
            }
          };
      this.gameMenuSaveFragmentBuilder =
          new Provider<GameMenuSaveFragmentMembersInjector.Builder>() {
            @Override
            public GameMenuSaveFragmentMembersInjector.Builder get() {
              return new GameMenuSaveFragmentInjectorBuilder();
            }
          };
    }

    /**
     * Sets only the two fragment-injector fields. Each call builds two new dispatchers over newly
     * built maps.
     */
    public final GameMenuActivity injectGameMenuActivity(GameMenuActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, frameworkFragmentInjector());
      return instance;
    }

    /**
     * Injects the save-state fragment from the outer component's cached managers.
     */
    public final class GameMenuSaveFragmentInjectorImpl
        implements GameMenuSaveFragmentMembersInjector {
      public GameMenuSaveFragmentInjectorImpl(GameMenuSaveFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GameMenuSaveFragment fragment) {
        injectGameMenuSaveFragment(fragment);
      }

      /**
       * Receives the same states and previews managers as GameActivity and the load fragment, so
       * state files and previews written in one place are seen in the others.
       */
      public final GameMenuSaveFragment injectGameMenuSaveFragment(GameMenuSaveFragment instance) {
        GameMenuSaveFragment_MembersInjector.injectStatesManager(
            instance, statesManagerProvider.get());
        GameMenuSaveFragment_MembersInjector.injectStatesPreviewManager(
            instance, statesPreviewManagerProvider.get());
        return instance;
      }
    }

    /**
     * Created per fragment by gameMenuSaveFragmentBuilder. It has to be seeded before build().
     */
    public final class GameMenuSaveFragmentInjectorBuilder
        extends GameMenuSaveFragmentMembersInjector.Builder {
      public GameMenuSaveFragment gameMenuSaveFragment;

      @Override
      public GameMenuSaveFragmentMembersInjector build() {
        // Reached when no fragment was seeded. No injector is returned in that case.
        if (gameMenuSaveFragment == null) {
          throw new IllegalStateException(
              GameMenuSaveFragment.class.getCanonicalName() + " must be set");
        }
        return new GameMenuSaveFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GameMenuSaveFragment fragment) {
        // A null fragment fails here rather than at build().
        this.gameMenuSaveFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Mirrors the save fragment's injector: two fields, both from outer cached providers.
     */
    public final class GameMenuLoadFragmentInjectorImpl
        implements GameMenuLoadFragmentMembersInjector {
      public GameMenuLoadFragmentInjectorImpl(GameMenuLoadFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GameMenuLoadFragment fragment) {
        injectGameMenuLoadFragment(fragment);
      }

      /**
       * Gets the same two manager objects as GameMenuSaveFragment, in the same order.
       */
      public final GameMenuLoadFragment injectGameMenuLoadFragment(GameMenuLoadFragment instance) {
        GameMenuLoadFragment_MembersInjector.injectStatesManager(
            instance, statesManagerProvider.get());
        GameMenuLoadFragment_MembersInjector.injectStatesPreviewManager(
            instance, statesPreviewManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the load fragment. It follows the seed-then-build order.
     */
    public final class GameMenuLoadFragmentInjectorBuilder
        extends GameMenuLoadFragmentMembersInjector.Builder {
      public GameMenuLoadFragment gameMenuLoadFragment;

      @Override
      public GameMenuLoadFragmentMembersInjector build() {
        // Fires when build() runs without a seeded load fragment.
        if (gameMenuLoadFragment == null) {
          throw new IllegalStateException(
              GameMenuLoadFragment.class.getCanonicalName() + " must be set");
        }
        return new GameMenuLoadFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GameMenuLoadFragment fragment) {
        // Stores the fragment only after the null check passes.
        this.gameMenuLoadFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Its inject method has an empty body. The dispatcher finds an entry for GameMenuFragment, but
     * this component sets no fields on it.
     */
    public final class GameMenuFragmentInjectorImpl implements GameMenuFragmentMembersInjector {
      public GameMenuFragmentInjectorImpl(GameMenuFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GameMenuFragment fragment) {}
    }

    /**
     * Even though its injector sets nothing, this builder still requires a seeded fragment before
     * build().
     */
    public final class GameMenuFragmentInjectorBuilder
        extends GameMenuFragmentMembersInjector.Builder {
      public GameMenuFragment gameMenuFragment;

      @Override
      public GameMenuFragmentMembersInjector build() {
        // The exception message is GameMenuFragment's canonical class name followed by " must be
        // set".
        if (gameMenuFragment == null) {
          throw new IllegalStateException(GameMenuFragment.class.getCanonicalName() + " must be set");
        }
        return new GameMenuFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GameMenuFragment fragment) {
        // A null fragment throws a NullPointerException at this point.
        this.gameMenuFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Like GameMenuFragment's injector, inject has an empty body, so the fragment passes through
     * the dispatcher unchanged.
     */
    public final class GameMenuCoreOptionsFragmentInjectorImpl
        implements GameMenuCoreOptionsFragmentMembersInjector {
      public GameMenuCoreOptionsFragmentInjectorImpl(
          GameMenuCoreOptionsFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GameMenuCoreOptionsFragment fragment) {}
    }

    /**
     * Builder for the core options fragment. It must be seeded before build().
     */
    public final class GameMenuCoreOptionsFragmentInjectorBuilder
        extends GameMenuCoreOptionsFragmentMembersInjector.Builder {
      public GameMenuCoreOptionsFragment gameMenuCoreOptionsFragment;

      @Override
      public GameMenuCoreOptionsFragmentMembersInjector build() {
        // Guards the unseeded case the same way the sibling builders do.
        if (gameMenuCoreOptionsFragment == null) {
          throw new IllegalStateException(
              GameMenuCoreOptionsFragment.class.getCanonicalName() + " must be set");
        }
        return new GameMenuCoreOptionsFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GameMenuCoreOptionsFragment fragment) {
        // Null input is rejected before it is stored.
        this.gameMenuCoreOptionsFragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  // Created per GameMenuActivity by gameMenuActivitySubcomponentBuilder. build() returns a new
  // subcomponent with its own fragment map.
  public final class GameMenuActivitySubcomponentBuilder
      extends GameMenuActivityMembersInjector.Builder {
    public GameMenuActivity gameMenuActivity;

    @Override
    public GameMenuActivityMembersInjector build() {
      // Reached when build() is called before seedInstance. The message names GameMenuActivity.
      if (gameMenuActivity == null) {
        throw new IllegalStateException(GameMenuActivity.class.getCanonicalName() + " must be set");
      }
      return new GameMenuActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameMenuActivity activity) {
      // A null activity fails immediately with a NullPointerException.
      this.gameMenuActivity = Preconditions.checkNotNull(activity);
    }
  }

  // Declares no fragment builders or fragment-injector methods of its own. Calls to
  // supportFragmentInjector and frameworkFragmentInjector inside it resolve to AppComponent's
  // versions.
  public final class GameActivitySubcomponentImpl implements GameActivityMembersInjector {
    public GameActivitySubcomponentImpl(GameActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(GameActivity activity) {
      injectGameActivity(activity);
    }

    /**
     * Makes ten injections: two fragment dispatchers and eight cached services. The states and
     * saves managers given here are the same objects inside the GameLoader it also receives.
     */
    public final GameActivity injectGameActivity(GameActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, frameworkFragmentInjector());
      GameActivity_MembersInjector.injectSettingsManager(
          instance, settingsManagerProvider.get());
      GameActivity_MembersInjector.injectStatesManager(
          instance, statesManagerProvider.get());
      GameActivity_MembersInjector.injectStatesPreviewManager(
          instance, statesPreviewManagerProvider.get());
      GameActivity_MembersInjector.injectSavesManager(
          instance, savesManagerProvider.get());
      GameActivity_MembersInjector.injectCoreVariablesManager(
          instance, coreVariablesManagerProvider.get());
      GameActivity_MembersInjector.injectGamePadManager(
          instance, gamePadManagerProvider.get());
      GameActivity_MembersInjector.injectGameLoader(
          instance, gameLoaderProvider.get());
      GameActivity_MembersInjector.injectControllerConfigsManager(
          instance, controllerConfigsManagerProvider.get());
      return instance;
    }
  }

  // One builder is made per GameActivity. It stores the seeded activity and checks it in build().
  public final class GameActivitySubcomponentBuilder extends GameActivityMembersInjector.Builder {
    public GameActivity gameActivity;

    @Override
    public GameActivityMembersInjector build() {
      // Reached if the builder was never seeded. The message is GameActivity's canonical name plus
      // " must be set".
      if (gameActivity == null) {
        throw new IllegalStateException(GameActivity.class.getCanonicalName() + " must be set");
      }
      return new GameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameActivity activity) {
      // Rejects null before storing the activity.
      this.gameActivity = Preconditions.checkNotNull(activity);
    }
  }

  // One instance exists per injected MainActivity. It adds ten fragment builders and two
  // interactors that are cached per subcomponent, so all fragments injected through the same
  // MainActivity share them.
  public final class MainActivitySubcomponentImpl implements MainActivityMembersInjector {
    public Provider<SaveSyncFragmentMembersInjector.Builder> saveSyncFragmentBuilder;

    public Provider<SettingsFragmentMembersInjector.Builder> settingsFragmentBuilder;

    public Provider<GamesFragmentMembersInjector.Builder> gamesFragmentBuilder;

    public Provider<MetaSystemsFragmentMembersInjector.Builder> metaSystemsFragmentBuilder;

    public Provider<HomeFragmentMembersInjector.Builder> homeFragmentBuilder;

    public Provider<FavoritesFragmentMembersInjector.Builder> favoritesFragmentBuilder;

    public Provider<SearchFragmentMembersInjector.Builder> searchFragmentBuilder;

    public Provider<GamepadSettingsFragmentMembersInjector.Builder> gamepadSettingsFragmentBuilder;

    public Provider<BiosSettingsFragmentMembersInjector.Builder> biosSettingsFragmentBuilder;

    public Provider<CoresSelectionFragmentMembersInjector.Builder> coresSelectionFragmentBuilder;

    /**
     * Wraps the seeded MainActivity. Both interactor factories capture it, so they must be created
     * after it.
     */
    public Provider<MainActivity> mainActivityProvider;

    /**
     * Cached within this subcomponent only. HomeFragment and SettingsFragment in the same activity
     * share one SettingsInteractor, while a new MainActivity gets a new one.
     */
    public Provider<SettingsInteractor> settingsInteractorProvider;

    /**
     * Shared within this subcomponent by the Favorites, Search, Home and Games fragments. It is
     * built from this activity, the database and the game launcher.
     */
    public Provider<GameInteractor> gameInteractorProvider;

    /**
     * initialize fills all fragment builders and interactors before any inject or map call can
     * run.
     */
    public MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Sets the two fragment dispatchers built from this subcomponent's map, plus the cached
     * MainActivityDelegate from the outer component.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      BaseAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, frameworkFragmentInjector());
      MainActivity_MembersInjector.injectMainActivityDelegate(
          instance, mainActivityDelegateProvider.get());
      return instance;
    }

    /**
     * Shadows AppComponent's method of the same name, so MainActivity's dispatcher resolves its
     * fragments through the fourteen-entry map below.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Holds fourteen entries: the four outer activity builders plus ten fragment builders, which
     * matches builderWithExpectedSize(14). A duplicate key makes build() throw. Adding a fragment
     * requires a field, an initialize entry and a put here.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
          .put(GameActivity.class, (Provider) gameActivitySubcomponentBuilder)
          .put(GameMenuActivity.class, (Provider) gameMenuActivitySubcomponentBuilder)
          .put(
              StorageFrameworkPickerLauncher.class,
              (Provider) storageFrameworkPickerLauncherBuilder)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilder)
          .put(GamesFragment.class, (Provider) gamesFragmentBuilder)
          .put(MetaSystemsFragment.class, (Provider) metaSystemsFragmentBuilder)
          .put(HomeFragment.class, (Provider) homeFragmentBuilder)
          .put(SearchFragment.class, (Provider) searchFragmentBuilder)
          .put(FavoritesFragment.class, (Provider) favoritesFragmentBuilder)
          .put(
              GamepadSettingsFragment.class,
              (Provider) gamepadSettingsFragmentBuilder)
          .put(BiosSettingsFragment.class, (Provider) biosSettingsFragmentBuilder)
          .put(SaveSyncFragment.class, (Provider) saveSyncFragmentBuilder)
          .put(
              CoresSelectionFragment.class, (Provider) coresSelectionFragmentBuilder)
          .build();
    }

    /**
     * Built from the same fourteen-entry map as the support-fragment version.
     */
    public final DispatchingAndroidInjector<Fragment> frameworkFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          fragmentInjectorMap(), ImmutableMap.of());
    }

    /**
     * Assigns the ten fragment builder providers first, then mainActivityProvider, then the two
     * interactors. The interactor factories capture mainActivityProvider when they are created, so
     * it must be set before them.
     */
    public final void initialize(final MainActivitySubcomponentBuilder builder) {
      this.settingsFragmentBuilder =
          new Provider<SettingsFragmentMembersInjector.Builder>() {
            @Override
            public SettingsFragmentMembersInjector.Builder get() {
              return new SettingsFragmentInjectorBuilder();
            }
          };
      this.gamesFragmentBuilder =
          new Provider<GamesFragmentMembersInjector.Builder>() {
            @Override
            public GamesFragmentMembersInjector.Builder get() {
              return new GamesFragmentInjectorBuilder();
            }
          };
      this.metaSystemsFragmentBuilder =
          new Provider<MetaSystemsFragmentMembersInjector.Builder>() {
            @Override
            public MetaSystemsFragmentMembersInjector.Builder get() {
              return new MetaSystemsFragmentInjectorBuilder();
            }
          };
      this.homeFragmentBuilder =
          new Provider<HomeFragmentMembersInjector.Builder>() {
            @Override
            public HomeFragmentMembersInjector.Builder get() {
              return new HomeFragmentInjectorBuilder();
            }
          };
      this.searchFragmentBuilder =
          new Provider<SearchFragmentMembersInjector.Builder>() {
            @Override
            public SearchFragmentMembersInjector.Builder get() {
              return new SearchFragmentInjectorBuilder();
            }
          };
      this.favoritesFragmentBuilder =
          new Provider<FavoritesFragmentMembersInjector.Builder>() {
            @Override
            public FavoritesFragmentMembersInjector.Builder get() {
              return new FavoritesFragmentInjectorBuilder();
            }
          };
      this.gamepadSettingsFragmentBuilder =
          new Provider<GamepadSettingsFragmentMembersInjector.Builder>() {
            @Override
            public GamepadSettingsFragmentMembersInjector.Builder get() {
              return new GamepadSettingsFragmentInjectorBuilder();
            }
          };
      this.biosSettingsFragmentBuilder =
          new Provider<BiosSettingsFragmentMembersInjector.Builder>() {
            @Override
            public BiosSettingsFragmentMembersInjector.Builder get() {
              return new BiosSettingsFragmentInjectorBuilder();
            }
          };
      this.saveSyncFragmentBuilder =
          new Provider<SaveSyncFragmentMembersInjector.Builder>() {
            @Override
            public SaveSyncFragmentMembersInjector.Builder get() {
              return new SaveSyncFragmentInjectorBuilder();
            }
          };
      this.coresSelectionFragmentBuilder =
          new Provider<CoresSelectionFragmentMembersInjector.Builder>() {
            @Override
            public CoresSelectionFragmentMembersInjector.Builder get() {
              return new CoresSelectionFragmentInjectorBuilder();
            }
          };
      // builder.mainActivity is non-null because the builder's build() refuses to run unseeded.
      this.mainActivityProvider = InstanceFactory.create(builder.mainActivity);
      // The factory combines the activity with the outer, shared directories manager. DoubleCheck
      // keeps one result per subcomponent.
      this.settingsInteractorProvider =
          DoubleCheck.provider(
              MainModule_ProvideSettingsInteractorFactory.create(
                  mainActivityProvider, directoriesManagerProvider));
      // Mixes the per-activity provider with two providers from the outer component. The first
      // get() from any of the four fragments creates the interactor.
      this.gameInteractorProvider =
          DoubleCheck.provider(
              MainModule_ProvideGameInteractorFactory.create(
                  mainActivityProvider, retrogradeDatabaseProvider, gameLauncherProvider));
    }

    /**
     * Forwards to injectMainActivity and ignores its return value.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Injects the cores selection fragment from the outer component's cached CoresSelection.
     */
    public final class CoresSelectionFragmentInjectorImpl
        implements CoresSelectionFragmentMembersInjector {
      public CoresSelectionFragmentInjectorImpl(CoresSelectionFragmentInjectorBuilder builder) {}

      @Override
      public void inject(CoresSelectionFragment fragment) {
        injectCoresSelectionFragment(fragment);
      }

      /**
       * Sets a single field, and the value does not depend on the MainActivity.
       */
      public final CoresSelectionFragment injectCoresSelectionFragment(
          CoresSelectionFragment instance) {
        CoresSelectionFragment_MembersInjector.injectCoresSelection(
            instance, coresSelectionProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the cores selection fragment. It must be seeded before build().
     */
    public final class CoresSelectionFragmentInjectorBuilder
        extends CoresSelectionFragmentMembersInjector.Builder {
      public CoresSelectionFragment coresSelectionFragment;

      @Override
      public CoresSelectionFragmentMembersInjector build() {
        // Fires when build() comes before seedInstance. No injector is made in that case.
        if (coresSelectionFragment == null) {
          throw new IllegalStateException(
              CoresSelectionFragment.class.getCanonicalName() + " must be set");
        }
        return new CoresSelectionFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(CoresSelectionFragment fragment) {
        // A null fragment fails here with a NullPointerException.
        this.coresSelectionFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the save sync settings fragment using two outer-component services.
     */
    public final class SaveSyncFragmentInjectorImpl implements SaveSyncFragmentMembersInjector {
      public SaveSyncFragmentInjectorImpl(SaveSyncFragmentInjectorBuilder builder) {}

      @Override
      public void inject(SaveSyncFragment fragment) {
        injectSaveSyncFragment(fragment);
      }

      /**
       * The directories manager passed here is also the input the save sync manager was built
       * from, so both fields refer to the same directory layout.
       */
      public final SaveSyncFragment injectSaveSyncFragment(SaveSyncFragment instance) {
        SaveSyncFragment_MembersInjector.injectDirectoriesManager(
            instance, directoriesManagerProvider.get());
        SaveSyncFragment_MembersInjector.injectSaveSyncManager(
            instance, saveSyncManagerProvider.get());
        return instance;
      }
    }

    /**
     * Created per fragment. Its build() requires a prior seed.
     */
    public final class SaveSyncFragmentInjectorBuilder
        extends SaveSyncFragmentMembersInjector.Builder {
      public SaveSyncFragment saveSyncFragment;

      @Override
      public SaveSyncFragmentMembersInjector build() {
        // The message names SaveSyncFragment's canonical class.
        if (saveSyncFragment == null) {
          throw new IllegalStateException(
              SaveSyncFragment.class.getCanonicalName() + " must be set");
        }
        return new SaveSyncFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(SaveSyncFragment fragment) {
        // Null is rejected before the fragment is stored.
        this.saveSyncFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the BIOS settings fragment.
     */
    public final class BiosSettingsFragmentInjectorImpl
        implements BiosSettingsFragmentMembersInjector {
      public BiosSettingsFragmentInjectorImpl(BiosSettingsFragmentInjectorBuilder builder) {}

      @Override
      public void inject(BiosSettingsFragment fragment) {
        injectBiosSettingsFragment(fragment);
      }

      /**
       * The BIOS preferences object wraps the same cached BIOS manager that GameLibrary uses.
       */
      public final BiosSettingsFragment injectBiosSettingsFragment(BiosSettingsFragment instance) {
        BiosSettingsFragment_MembersInjector.injectBiosPreferences(
            instance, biosPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the BIOS settings fragment. It follows the seed-then-build order.
     */
    public final class BiosSettingsFragmentInjectorBuilder
        extends BiosSettingsFragmentMembersInjector.Builder {
      public BiosSettingsFragment biosSettingsFragment;

      @Override
      public BiosSettingsFragmentMembersInjector build() {
        // Reached when the builder holds no fragment.
        if (biosSettingsFragment == null) {
          throw new IllegalStateException(
              BiosSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new BiosSettingsFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(BiosSettingsFragment fragment) {
        // Fails fast on null input.
        this.biosSettingsFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the gamepad settings fragment with two related gamepad services.
     */
    public final class GamepadSettingsFragmentInjectorImpl
        implements GamepadSettingsFragmentMembersInjector {
      public GamepadSettingsFragmentInjectorImpl(
          GamepadSettingsFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GamepadSettingsFragment fragment) {
        injectGamepadSettingsFragment(fragment);
      }

      /**
       * The preferences object was built from the same cached GamePadManager that is injected
       * second, so both fields refer to one manager.
       */
      public final GamepadSettingsFragment injectGamepadSettingsFragment(
          GamepadSettingsFragment instance) {
        GamepadSettingsFragment_MembersInjector.injectGamePadSettingsPreferences(
            instance,
            gamePadSettingsPreferencesProvider.get());
        GamepadSettingsFragment_MembersInjector.injectGamePadManager(
            instance, gamePadManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the gamepad settings fragment. It must be seeded before build().
     */
    public final class GamepadSettingsFragmentInjectorBuilder
        extends GamepadSettingsFragmentMembersInjector.Builder {
      public GamepadSettingsFragment gamepadSettingsFragment;

      @Override
      public GamepadSettingsFragmentMembersInjector build() {
        // Guards against an unseeded build() call.
        if (gamepadSettingsFragment == null) {
          throw new IllegalStateException(
              GamepadSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new GamepadSettingsFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GamepadSettingsFragment fragment) {
        // A null fragment throws here.
        this.gamepadSettingsFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the favorites fragment, mixing outer and subcomponent providers.
     */
    public final class FavoritesFragmentInjectorImpl implements FavoritesFragmentMembersInjector {
      public FavoritesFragmentInjectorImpl(FavoritesFragmentInjectorBuilder builder) {}

      @Override
      public void inject(FavoritesFragment fragment) {
        injectFavoritesFragment(fragment);
      }

      /**
       * The database comes from AppComponent. The GameInteractor comes from this MainActivity
       * subcomponent, so it is shared with the activity's other game lists.
       */
      public final FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        FavoritesFragment_MembersInjector.injectRetrogradeDb(
            instance, retrogradeDatabaseProvider.get());
        FavoritesFragment_MembersInjector.injectGameInteractor(
            instance, gameInteractorProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the favorites fragment. It stores the fragment in seedInstance and checks it in
     * build().
     */
    public final class FavoritesFragmentInjectorBuilder
        extends FavoritesFragmentMembersInjector.Builder {
      public FavoritesFragment favoritesFragment;

      @Override
      public FavoritesFragmentMembersInjector build() {
        // Reached when no fragment was seeded. The message names FavoritesFragment.
        if (favoritesFragment == null) {
          throw new IllegalStateException(
              FavoritesFragment.class.getCanonicalName() + " must be set");
        }
        return new FavoritesFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(FavoritesFragment fragment) {
        // Null input fails with a NullPointerException.
        this.favoritesFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the search fragment with the same pair of dependencies as the favorites fragment.
     */
    public final class SearchFragmentInjectorImpl implements SearchFragmentMembersInjector {
      public SearchFragmentInjectorImpl(SearchFragmentInjectorBuilder builder) {}

      @Override
      public void inject(SearchFragment fragment) {
        injectSearchFragment(fragment);
      }

      /**
       * The cached database and this activity's GameInteractor, in that order.
       */
      public final SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectRetrogradeDb(
            instance, retrogradeDatabaseProvider.get());
        SearchFragment_MembersInjector.injectGameInteractor(
            instance, gameInteractorProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the search fragment. It must be seeded first.
     */
    public final class SearchFragmentInjectorBuilder
        extends SearchFragmentMembersInjector.Builder {
      public SearchFragment searchFragment;

      @Override
      public SearchFragmentMembersInjector build() {
        // Throws IllegalStateException if the builder was never seeded.
        if (searchFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(SearchFragment fragment) {
        // The null check runs before the fragment is stored.
        this.searchFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the home fragment, which needs the most from this subcomponent.
     */
    public final class HomeFragmentInjectorImpl implements HomeFragmentMembersInjector {
      public HomeFragmentInjectorImpl(HomeFragmentInjectorBuilder builder) {}

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * Makes three injections: the cached database from AppComponent, and both of this
       * subcomponent's interactors. The interactors are the same objects the Games, Search,
       * Favorites and Settings fragments in this activity receive.
       */
      public final HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectRetrogradeDb(
            instance, retrogradeDatabaseProvider.get());
        HomeFragment_MembersInjector.injectGameInteractor(
            instance, gameInteractorProvider.get());
        HomeFragment_MembersInjector.injectSettingsInteractor(
            instance, settingsInteractorProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the home fragment. build() refuses to run unseeded.
     */
    public final class HomeFragmentInjectorBuilder extends HomeFragmentMembersInjector.Builder {
      public HomeFragment homeFragment;

      @Override
      public HomeFragmentMembersInjector build() {
        // The exception message is HomeFragment's canonical name followed by " must be set".
        if (homeFragment == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(HomeFragment fragment) {
        // Rejects a null fragment immediately.
        this.homeFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the systems fragment, which needs only the database.
     */
    public final class MetaSystemsFragmentInjectorImpl
        implements MetaSystemsFragmentMembersInjector {
      public MetaSystemsFragmentInjectorImpl(MetaSystemsFragmentInjectorBuilder builder) {}

      @Override
      public void inject(MetaSystemsFragment fragment) {
        injectMetaSystemsFragment(fragment);
      }

      /**
       * This is the only fragment in this subcomponent that takes no interactor.
       */
      public final MetaSystemsFragment injectMetaSystemsFragment(MetaSystemsFragment instance) {
        MetaSystemsFragment_MembersInjector.injectRetrogradeDb(
            instance, retrogradeDatabaseProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the systems fragment. Seed it, then build.
     */
    public final class MetaSystemsFragmentInjectorBuilder
        extends MetaSystemsFragmentMembersInjector.Builder {
      public MetaSystemsFragment metaSystemsFragment;

      @Override
      public MetaSystemsFragmentMembersInjector build() {
        // Reached when build() runs with no fragment stored.
        if (metaSystemsFragment == null) {
          throw new IllegalStateException(
              MetaSystemsFragment.class.getCanonicalName() + " must be set");
        }
        return new MetaSystemsFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(MetaSystemsFragment fragment) {
        // Fails with a NullPointerException on null.
        this.metaSystemsFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the games list fragment with the database and this activity's GameInteractor.
     */
    public final class GamesFragmentInjectorImpl implements GamesFragmentMembersInjector {
      public GamesFragmentInjectorImpl(GamesFragmentInjectorBuilder builder) {}

      @Override
      public void inject(GamesFragment fragment) {
        injectGamesFragment(fragment);
      }

      /**
       * Same pair and order as the search and favorites fragments.
       */
      public final GamesFragment injectGamesFragment(GamesFragment instance) {
        GamesFragment_MembersInjector.injectRetrogradeDb(
            instance, retrogradeDatabaseProvider.get());
        GamesFragment_MembersInjector.injectGameInteractor(
            instance, gameInteractorProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the games fragment. It needs a seeded fragment before build().
     */
    public final class GamesFragmentInjectorBuilder extends GamesFragmentMembersInjector.Builder {
      public GamesFragment gamesFragment;

      @Override
      public GamesFragmentMembersInjector build() {
        // Guards against building without a fragment.
        if (gamesFragment == null) {
          throw new IllegalStateException(GamesFragment.class.getCanonicalName() + " must be set");
        }
        return new GamesFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(GamesFragment fragment) {
        // A null fragment is rejected here.
        this.gamesFragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the settings fragment, mixing one interactor from the subcomponent with two outer
     * services.
     */
    public final class SettingsFragmentInjectorImpl implements SettingsFragmentMembersInjector {
      public SettingsFragmentInjectorImpl(SettingsFragmentInjectorBuilder builder) {}

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * The SettingsInteractor is the one HomeFragment shares within this activity. The
       * directories and save sync managers are the component-wide cached instances.
       */
      public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectSettingsInteractor(
            instance, settingsInteractorProvider.get());
        SettingsFragment_MembersInjector.injectDirectoriesManager(
            instance, directoriesManagerProvider.get());
        SettingsFragment_MembersInjector.injectSaveSyncManager(
            instance, saveSyncManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the settings fragment. build() throws if seedInstance never ran.
     */
    public final class SettingsFragmentInjectorBuilder
        extends SettingsFragmentMembersInjector.Builder {
      public SettingsFragment settingsFragment;

      @Override
      public SettingsFragmentMembersInjector build() {
        // The message names SettingsFragment's canonical class.
        if (settingsFragment == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment fragment) {
        // Null input throws a NullPointerException rather than being stored.
        this.settingsFragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  // The seeded activity is read by MainActivitySubcomponentImpl.initialize to build
  // mainActivityProvider, so seedInstance must precede build().
  public final class MainActivitySubcomponentBuilder extends MainActivityMembersInjector.Builder {
    public MainActivity mainActivity;

    @Override
    public void seedInstance(MainActivity activity) {
      // A null MainActivity fails here, which keeps mainActivityProvider from ever wrapping null.
      this.mainActivity = Preconditions.checkNotNull(activity);
    }

    @Override
    public MainActivityMembersInjector build() {
      // Reached when build() is called before seedInstance. No subcomponent is constructed.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }
}
