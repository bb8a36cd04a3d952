/*
 * Binds one MainThreadImpl per object graph as the MainThread qualified by the MAINTHREAD name,
 * which ThreadFacadeModule uses to pick this implementation.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.MainThread;
import com.jcminarro.android.tools.executor.MainThreadImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true
)
public class MainThreadModule {

    /**
     * This value also appears as literal text in the binding keys of the adapters.
     */
    public final static String MAINTHREAD = "com.jcminarro.android.tools.di.MainThreadModule.MAINTHREAD";

    @Provides
    @Singleton
    @Named(MAINTHREAD)
    MainThread provideMainThread() {
        return new MainThreadImpl();
    }
}
