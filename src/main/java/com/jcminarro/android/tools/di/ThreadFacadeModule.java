/*
 * Builds one ThreadFacade per object graph from the MAINTHREAD-named MainThread and an Executor;
 * the Executor must come from some other module, which complete = false allows.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.Executor;
import com.jcminarro.android.tools.executor.MainThread;
import com.jcminarro.android.tools.executor.ThreadFacade;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true
)
public class ThreadFacadeModule {

    @Provides
    @Singleton
    ThreadFacade provideThreadFacade(@Named(MainThreadModule.MAINTHREAD) MainThread mainThread, Executor executor) {
        return new ThreadFacade(mainThread, executor);
    }
}
