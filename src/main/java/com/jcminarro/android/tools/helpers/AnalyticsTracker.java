/*
 * Every Tracker call becomes one hit on a single Analytics tracker built in the constructor from
 * the track ID constant. trackView sends a screen view, and each other method passes trackEvent a
 * fixed category and action string, plus the film title or cinema name as label when it takes one.
 */
package com.jcminarro.android.tools.helpers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.jcminarro.android.tools.carteleraApp.helpers.AnalyticsConstantHelper;

/**
 * Reports to Google Analytics: a screen as a screen view, an action as an event of its screen's
 * category, labelled with the film or cinema it concerns.
 */
public class AnalyticsTracker implements Tracker {

    /**
     * Changing one of these strings, or an action string below, files new hits under a different
     * name from the hits already sent.
     */
    private static final String CATEGORY_APP = "app";
    private static final String CATEGORY_RATE_APP = "rate_app";
    private static final String CATEGORY_FILM = "film";
    private static final String CATEGORY_CINE = "cine";

    private final com.google.android.gms.analytics.Tracker tracker;

    public AnalyticsTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(AnalyticsConstantHelper.ANALYTICS_TRACK_ID);
    }

    @Override
    public void trackView(String viewName) {
        // The screen name stays set on the tracker, so every later hit, events included, carries
        // the last screen shown until the next trackView.
        tracker.setScreenName(viewName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackSearchClick() {
        // Actions that concern no film or cinema pass a null label, so the event is sent without
        // one.
        trackEvent(CATEGORY_APP, "search", null);
    }

    @Override
    public void trackRateApp() {
        trackEvent(CATEGORY_RATE_APP, "rate", null);
    }

    @Override
    public void trackFeatureRequestClick() {
        trackEvent(CATEGORY_APP, "feature_request", null);
    }

    @Override
    public void trackShowRateApp() {
        trackEvent(CATEGORY_RATE_APP, "show", null);
    }

    @Override
    public void trackRateAppFromDialog() {
        trackEvent(CATEGORY_RATE_APP, "dialog_rate", null);
    }

    @Override
    public void trackRateLaterFromDialog() {
        trackEvent(CATEGORY_RATE_APP, "dialog_later", null);
    }

    @Override
    public void trackNoRateFromDialog() {
        trackEvent(CATEGORY_RATE_APP, "dialog_never", null);
    }

    @Override
    public void trackOpenFilm(String filmTitle) {
        trackEvent(CATEGORY_FILM, "open", filmTitle);
    }

    @Override
    public void trackAmazonClick(String filmTitle) {
        trackEvent(CATEGORY_FILM, "amazon", filmTitle);
    }

    @Override
    public void trackOpenCine(String cineName) {
        trackEvent(CATEGORY_CINE, "open", cineName);
    }

    @Override
    public void trackCineInfoClick(String cineName) {
        trackEvent(CATEGORY_CINE, "info", cineName);
    }

    @Override
    public void trackCallToCineClick(String cineName) {
        trackEvent(CATEGORY_CINE, "call", cineName);
    }

    @Override
    public void trackMapCineClick(String cineName) {
        trackEvent(CATEGORY_CINE, "map", cineName);
    }

    /**
     * All event methods go through here, so category, action and label always leave together in
     * one hit.
     */
    private void trackEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
