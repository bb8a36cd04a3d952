/*
 * Supplies one singleton SearchPresenter, built from the named repository and the thread facade,
 * for the search activity and its province, city and cinema fragments. Within one graph, these
 * screens share the same presenter instance. Because complete is false, other modules can bind
 * both dependencies.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.activities.SearchActivity;
import com.jcminarro.android.tools.views.fragments.CinesFragment;
import com.jcminarro.android.tools.views.fragments.CitiesFragment;
import com.jcminarro.android.tools.views.fragments.ProvincesFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { SearchActivity.class, ProvincesFragment.class, CitiesFragment.class, CinesFragment.class })
public class SearchModule {

    @Provides @Singleton public SearchPresenter provideSearchPresenter(
            @Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository,
            ThreadFacade threadFacade) {
        return new SearchPresenter(repository, threadFacade);
    }

}
