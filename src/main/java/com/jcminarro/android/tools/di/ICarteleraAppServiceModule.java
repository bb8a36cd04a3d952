/*
 * Binds the API-qualified service to whatever CarteleraAppService.getService() returns, kept once
 * per graph.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.net.ICarteleraAppService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false)
public class ICarteleraAppServiceModule {

    /**
     * Adapter binding keys embed this value verbatim.
     */
    public static final String API = "com.jcminarro.android.tools.di.ICarteleraAppServiceModule.API";

    @Named(API)
    @Provides @Singleton ICarteleraAppService provideCarteleraAppService() {
        return CarteleraAppService.getService();
    }

}
