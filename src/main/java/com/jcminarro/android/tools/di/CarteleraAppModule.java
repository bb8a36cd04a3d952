package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.di.presenters.RateAppModule;
import com.jcminarro.android.tools.di.presenters.WhatsNewModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The root of the application's graph: the application Context, and every module that no screen
 * adds itself. HomeActivity adds no module, so the presenters it injects come from here too.
 */
@Module(
        library = true,
        includes = {
                ICarteleraAppServiceModule.class,
                ICarteleraAppRepositoryModule.class,
                IDDBBModule.class,
                DataModule.class,
                ExecutorModule.class,
                MainThreadModule.class,
                ThreadFacadeModule.class,
                LocationModule.class,
                AmazonModule.class,
                TrackerModule.class,
                WhatsNewModule.class,
                RateAppModule.class,
        }
)
public class CarteleraAppModule {

    private final Context context;

    public CarteleraAppModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton @Named("ApplicationContext") Context provideApplicationContext() {
        return context.getApplicationContext();
    }
}
