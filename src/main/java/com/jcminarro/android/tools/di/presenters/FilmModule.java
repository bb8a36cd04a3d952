/*
 * Makes one FilmPresenter per object graph from the repository named by
 * ICarteleraAppRepositoryModule.REPOSITORY and the ThreadFacade, and declares FilmFragment as the
 * class the graph may inject with it.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.FilmPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.fragments.FilmFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        injects = FilmFragment.class
)
public class FilmModule {

    /**
     * Both parameters are resolved from other modules, since this incomplete module binds neither.
     */
    @Provides
    @Singleton
    public FilmPresenter provideFilmPresenter(@Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        return new FilmPresenter(repository, threadFacade);
    }
}
