/*
 * Supplies the Retrofit client from AppModule.provideRemoteClient, which takes no inputs, so one
 * factory instance serves every caller.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteClientFactory implements Factory<retrofit2.Retrofit> {
    /**
     * create() hands out this same object on every call, which works because the factory holds no
     * state.
     */
    public static final AppModule_ProvideRemoteClientFactory INSTANCE = new AppModule_ProvideRemoteClientFactory();

    @Override
    public retrofit2.Retrofit get() {
        return provide();
    }

    public static AppModule_ProvideRemoteClientFactory create() {
        return INSTANCE;
    }

    public static retrofit2.Retrofit provide() {
        return provideRemoteClient();
    }

    /**
     * A null client fails here with NullPointerException rather than reaching its users.
     */
    public static retrofit2.Retrofit provideRemoteClient() {
        retrofit2.Retrofit instance = AppModule.provideRemoteClient();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
