/*
 * Builds one shared AmazonHelper per graph from the Context named ApplicationContext, which this
 * incomplete module expects another module to supply.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.AmazonHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(library = true, complete = false)
public class AmazonModule {

    @Provides @Singleton AmazonHelper provideAmazonHelper(@Named("ApplicationContext") Context context) {
        return new AmazonHelper(context);
    }
}
