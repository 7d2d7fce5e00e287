package app.di.factories;

import app.frontend.core.library.data.BiosFilesDao;
import app.frontend.core.library.data.GameInteractionsDao;
import app.frontend.core.library.game.GameDao;
import app.frontend.core.library.manager.LibraryManager;
import app.frontend.core.library.storage.DirectoriesDao;
import app.frontend.core.library.storage.RomFilesDao;
import app.frontend.core.library.storage.StorageRegistry;
import app.frontend.core.metadata.provider.local.MetadataManager;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryManagerFactory implements Factory<LibraryManager> {
  public final Provider<MetadataManager> firstProvider;

  public final Provider<GameDao> secondProvider;

  public final Provider<RomFilesDao> thirdProvider;

  public final Provider<DirectoriesDao> fourthProvider;

  public final Provider<BiosFilesDao> fifthProvider;

  public final Provider<RetrogradeDatabase> databaseProvider;

  public final Provider<GameInteractionsDao> sixthProvider;

  public final Provider<StorageRegistry> seventhProvider;

  public LibraryManagerFactory(
      Provider<MetadataManager> firstProvider,
      Provider<GameDao> secondProvider,
      Provider<RomFilesDao> thirdProvider,
      Provider<DirectoriesDao> fourthProvider,
      Provider<BiosFilesDao> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<GameInteractionsDao> sixthProvider,
      Provider<StorageRegistry> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.databaseProvider = databaseProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public LibraryManager get() {
    return provide(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        databaseProvider,
        sixthProvider,
        seventhProvider);
  }

  public static LibraryManagerFactory create(
      Provider<MetadataManager> firstProvider,
      Provider<GameDao> secondProvider,
      Provider<RomFilesDao> thirdProvider,
      Provider<DirectoriesDao> fourthProvider,
      Provider<BiosFilesDao> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<GameInteractionsDao> sixthProvider,
      Provider<StorageRegistry> seventhProvider) {
    return new LibraryManagerFactory(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        databaseProvider,
        sixthProvider,
        seventhProvider);
  }

  public static LibraryManager provide(
      Provider<MetadataManager> firstProvider,
      Provider<GameDao> secondProvider,
      Provider<RomFilesDao> thirdProvider,
      Provider<DirectoriesDao> fourthProvider,
      Provider<BiosFilesDao> fifthProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<GameInteractionsDao> sixthProvider,
      Provider<StorageRegistry> seventhProvider) {
    return provideChecked(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get(),
        databaseProvider.get(),
        sixthProvider.get(),
        seventhProvider.get());
  }

  public static LibraryManager provideChecked(
      MetadataManager metadataManager,
      GameDao gameDao,
      RomFilesDao romFilesDao,
      DirectoriesDao directoriesDao,
      BiosFilesDao biosFilesDao,
      RetrogradeDatabase database,
      GameInteractionsDao gameInteractionsDao,
      StorageRegistry roomDatabase) {
    LibraryManager manager =
        ApplicationModule.provideLibraryManager(
            metadataManager,
            gameDao,
            romFilesDao,
            directoriesDao,
            biosFilesDao,
            database,
            gameInteractionsDao,
            roomDatabase);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
