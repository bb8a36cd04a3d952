/*
 * Offers two interchangeable IDDBB singletons, an AdaFrameworkDDBB and an ORMLiteDDBB, both built
 * from the Context named ApplicationContext and told apart by qualifier.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.ddbb.IDDBB;
import com.jcminarro.android.tools.ddbb.ORMLiteDDBB;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false)
public class IDDBBModule {

    /**
     * Binding keys use this value, which ends in AdaFrameworkDDBB rather than the constant's name,
     * so changing it changes every key built from it.
     */
    public static final String ADA_FRAMEWORK = "com.jcminarro.android.tools.di.IDDBBModule.AdaFrameworkDDBB";
    public static final String ORMLITE = "com.jcminarro.android.tools.di.IDDBBModule.ORMLITE";

    @Named(ADA_FRAMEWORK)
    @Provides @Singleton IDDBB provideAdaFrameworkDDBB(@Named("ApplicationContext") Context context) {
        return new AdaFrameworkDDBB(context);
    }

    @Named(ORMLITE)
    @Provides @Singleton IDDBB provideORMLiteDDBB(@Named("ApplicationContext") Context context) {
        return new ORMLiteDDBB(context);
    }

}
