/*
 * Declares how one LocationHelper is made per object graph: from the Context bound under the name
 * ApplicationContext, which this incomplete module expects another module to supply.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.LocationHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true
)
public class LocationModule {

    @Provides
    @Singleton
    LocationHelper provideLocationHelper(@Named("ApplicationContext") Context context) {
        return new LocationHelper(context);
    }
}
