/*
 * Supplies the graph's Executor as a single ThreadExecutor; it needs no other bindings, so its
 * adapter does no linking.
 */
package com.jcminarro.android.tools.di;

import com.jcminarro.android.tools.executor.Executor;
import com.jcminarro.android.tools.executor.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false)
public class ExecutorModule {

    @Provides @Singleton Executor provideExecutor() {
        return new ThreadExecutor();
    }

}
