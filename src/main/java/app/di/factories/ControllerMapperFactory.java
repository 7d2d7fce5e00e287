package app.di.factories;

import android.content.Context;

import app.core.main.input.controller.mapping.ControllerMapper;
import app.core.main.resources.model.Controller;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerMapperFactory implements Factory<ControllerMapper> {
    public final Provider<Context> contextProvider;

    public final Provider<Controller> controllerProvider;

    public ControllerMapperFactory(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider) {
        this.contextProvider = contextProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public ControllerMapper get() {
        return provideFromProviders(contextProvider, controllerProvider);
    }

    public static ControllerMapperFactory create(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider) {
        return new ControllerMapperFactory(contextProvider, controllerProvider);
    }

    public static ControllerMapper provideFromProviders(Provider<Context> contextProvider,
            Provider<Controller> controllerProvider) {
        return provideControllerMapper(contextProvider.get(), controllerProvider.get());
    }

    public static ControllerMapper provideControllerMapper(Context context, Controller controller) {
        ControllerMapper instance = AppModule.provideControllerMapper(context, controller);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
