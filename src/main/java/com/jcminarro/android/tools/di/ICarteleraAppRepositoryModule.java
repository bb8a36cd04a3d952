/*
 * Provides two singleton repositories that share the same service and ThreadFacade but are built
 * over different IDDBB backends, told apart by @Named qualifiers.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.ddbb.IDDBB;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.net.ICarteleraAppService;
import com.jcminarro.android.tools.repository.CarteleraAppRepository;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false)
public class ICarteleraAppRepositoryModule {

    /**
     * The value names CarteleraAppRepositoryModule, not this class. The adapter's binding keys
     * embed this exact text, so changing it changes the key every injection point must use.
     */
    public static final String REPOSITORY = "com.jcminarro.android.tools.di.CarteleraAppRepositoryModule.API_REPOSITORY";
    public static final String ORMLITE_REPOSITORY = "com.jcminarro.android.tools.di.CarteleraAppRepositoryModule" +
            ".ORMLITE_REPOSITORY";

    @Named(REPOSITORY)
    @Provides @Singleton ICarteleraAppRepository provideRepository(
            @Named(ICarteleraAppServiceModule.API) ICarteleraAppService service,
            @Named(IDDBBModule.ADA_FRAMEWORK) IDDBB ddbb,
            ThreadFacade threadFacade
    ) {
        return new CarteleraAppRepository(service, ddbb, threadFacade);
    }

    @Named(ORMLITE_REPOSITORY)
    @Provides @Singleton ICarteleraAppRepository provideORMLiteRepository(
            @Named(ICarteleraAppServiceModule.API) ICarteleraAppService service,
            @Named(IDDBBModule.ORMLITE) IDDBB ddbb,
            ThreadFacade threadFacade
    ) {
        // Construction is the same as in provideRepository, and only the injected IDDBB differs,
        // so callers choose the backend by the qualifier they request.
        return new CarteleraAppRepository(service, ddbb, threadFacade);
    }

}
