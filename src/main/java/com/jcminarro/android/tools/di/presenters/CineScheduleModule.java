/*
 * Makes one CineSchedulePresenter per object graph from a repository qualified by the
 * ICarteleraAppRepositoryModule.REPOSITORY name and the shared ThreadFacade, and declares
 * CineScheduleActivity as the class that receives it.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.activities.CineScheduleActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        injects = CineScheduleActivity.class
)
public class CineScheduleModule {

    @Provides
    @Singleton
    public CineSchedulePresenter provideCineSchedulePresenter(@Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        return new CineSchedulePresenter(repository, threadFacade);
    }
}
