/*
 * Describes how CineScheduleFragment's presenter is built: one singleton SchedulePresenter from
 * the named repository and the thread facade. Because complete is false, other modules can provide
 * both dependencies.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.SchedulePresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.fragments.CineScheduleFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { CineScheduleFragment.class})
public class ScheduleModule {

    @Provides @Singleton public SchedulePresenter provideSchedulePresenter(
            @Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository,
            ThreadFacade threadFacade) {
        return new SchedulePresenter(repository, threadFacade);
    }
}
