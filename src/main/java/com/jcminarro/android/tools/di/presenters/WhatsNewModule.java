/*
 * Supplies one singleton WhatsNewPresenter for HomeActivity from the Data and ThreadFacade
 * bindings. Because complete is false, both dependencies can come from other modules.
 */
package com.jcminarro.android.tools.di.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.presenters.WhatsNewPresenter;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = { HomeActivity.class })
public class WhatsNewModule {

    @Provides @Singleton public WhatsNewPresenter provideWhatsNewPresenter(Data data, ThreadFacade threadFacade) {
        return new WhatsNewPresenter(data, threadFacade);
    }

}
