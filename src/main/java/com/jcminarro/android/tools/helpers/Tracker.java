package com.jcminarro.android.tools.helpers;

/**
 * What the screens report: each screen shown and each action taken on it.
 */
public interface Tracker {

    void trackView(String viewName);

    void trackSearchClick();

    void trackRateApp();

    void trackFeatureRequestClick();

    void trackShowRateApp();

    void trackRateAppFromDialog();

    void trackRateLaterFromDialog();

    void trackNoRateFromDialog();

    void trackOpenFilm(String filmTitle);

    void trackAmazonClick(String filmTitle);

    void trackOpenCine(String cineName);

    void trackCineInfoClick(String cineName);

    void trackCallToCineClick(String cineName);

    void trackMapCineClick(String cineName);
}
