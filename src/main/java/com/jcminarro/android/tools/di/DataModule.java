/*
 * Binds Data to one SharedPreferencesData per graph, built from the Context named
 * ApplicationContext, which another module must supply, and declares AdsFragment as injectable.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.data.SharedPreferencesData;
import com.jcminarro.android.tools.views.fragments.AdsFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false, injects = {
    AdsFragment.class
})
public class DataModule {

    @Provides @Singleton Data provideSharedPreferenceData(@Named("ApplicationContext") Context context) {
        return new SharedPreferencesData(context);
    }
}
