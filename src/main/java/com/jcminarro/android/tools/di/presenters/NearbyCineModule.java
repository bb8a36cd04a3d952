/*
 * Describes how the nearby-cinemas fragment's presenter is built: one singleton provider taking
 * the named repository, the thread facade and the location helper. Because complete is false,
 * other modules can supply those three dependencies.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.di.ICarteleraAppRepositoryModule;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.helpers.LocationHelper;
import com.jcminarro.android.tools.presenters.NearbyCinesPresenter;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.jcminarro.android.tools.views.fragments.NearbyCinesFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { NearbyCinesFragment.class })
public class NearbyCineModule {

    @Provides @Singleton public NearbyCinesPresenter provideNearbyCinesPresenter(
            @Named(ICarteleraAppRepositoryModule.REPOSITORY) ICarteleraAppRepository repository,
            ThreadFacade threadFacade,
            LocationHelper locationHelper) {
        // The presenter's constructor takes the location helper before the thread facade, which is
        // the reverse of this method's parameter order.
        return new NearbyCinesPresenter(repository, locationHelper, threadFacade);
    }
}
