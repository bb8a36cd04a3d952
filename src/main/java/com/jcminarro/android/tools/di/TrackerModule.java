/*
 * Supplies one Tracker per object graph, implemented by AnalyticsTracker built from the
 * ApplicationContext-named Context, and declares HomeActivity and FilmActivity as classes the
 * graph may inject.
 */
package com.jcminarro.android.tools.di;

import android.content.Context;

import com.jcminarro.android.tools.helpers.AnalyticsTracker;
import com.jcminarro.android.tools.helpers.Tracker;
import com.jcminarro.android.tools.views.activities.FilmActivity;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        injects = {
                HomeActivity.class,
                FilmActivity.class,
        }
)
public class TrackerModule {

    // Injection points ask for Tracker, so swapping the implementation only needs this method
    // changed.
    @Provides
    @Singleton
    Tracker provideAnalyticsTracker(@Named("ApplicationContext") Context context) {
        return new AnalyticsTracker(context);
    }
}
