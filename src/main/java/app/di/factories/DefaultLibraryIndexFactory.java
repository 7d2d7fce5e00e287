package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultLibraryIndexFactory implements Factory<OooOOOo.o00Oo0> {
    public static final DefaultLibraryIndexFactory INSTANCE = new DefaultLibraryIndexFactory();

    @Override
    public OooOOOo.o00Oo0 get() {
        return provide();
    }

    public static DefaultLibraryIndexFactory create() {
        return INSTANCE;
    }

    public static OooOOOo.o00Oo0 provide() {
        return provideLibraryIndexFactory();
    }

    public static OooOOOo.o00Oo0 provideLibraryIndexFactory() {
        OooOOOo.o00Oo0 instance = AppModule.provideLibraryIndexFactory();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
