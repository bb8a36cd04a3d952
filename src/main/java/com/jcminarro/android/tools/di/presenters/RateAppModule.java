/*
 * Supplies one singleton RateAppPresenter for HomeActivity, built from the Data and ThreadFacade
 * bindings. Because complete is false, other modules can bind both of those dependencies.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.RateAppPresenter;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { HomeActivity.class })
public class RateAppModule {

    @Provides @Singleton public RateAppPresenter provideRateAppPresenter(Data data, ThreadFacade threadFacade) {
        return new RateAppPresenter(data, threadFacade);
    }
}
