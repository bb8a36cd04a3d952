/*
 * Makes one FilmsPresenter per object graph from the repository named by
 * ICarteleraAppRepositoryModule.REPOSITORY and the ThreadFacade, and declares FilmsFragment and
 * PremiereFilmsFragment as classes the graph may inject.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.FilmsPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.fragments.FilmsFragment;
import com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        injects = {
                FilmsFragment.class,
                PremiereFilmsFragment.class,
        }
)
public class FilmsModule {

    // With @Singleton, every FilmsPresenter injected from one graph is the instance built by the
    // first call here.
    @Provides
    @Singleton
    public FilmsPresenter provideFilmsPresenter(@Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        return new FilmsPresenter(repository, threadFacade);
    }
}
