package com.jcminarro.android.tools;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import listings.ListingsServer;

/**
 * What the tests share: the listings API stand-in on loopback, which the app is pointed at, a
 * position given through the host's LocationManager, and waiting for work that runs on the app's
 * background threads.
 */
public final class AppTestSupport {

    public static final double LAT = 40.4200;
    public static final double LNG = -3.7000;

    private static ListingsServer server;

    private AppTestSupport() {
    }

    /**
     * Started once; each test begins with it available.
     */
    public static synchronized ListingsServer listings() {
        try {
            if (server == null) {
                server = ListingsServer.start(0);
                System.setProperty(CarteleraAppService.END_POINT_PROPERTY, server.getBaseUrl());
                System.setProperty(CineSchedulePresenter.MAPS_END_POINT_PROPERTY, server.getBaseUrl());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        server.setAvailable(true);
        return server;
    }

    public static void giveLocation(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(location);
    }

    /**
     * The texts that each row of the list shows, footers left out, e.g. "Cines Callao | Plaza del
     * Callao 3, Madrid | 491 m".
     */
    public static List<String> rows(ListView listView) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getAdapter().getCount() - listView.getFooterViewsCount(); i++) {
            rows.add(TextUtils.join(" | ", texts(listView.getAdapter().getView(i, null, listView))));
        }
        return rows;
    }

    /**
     * The texts of the shown, non-empty TextViews in the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs the main looper until the condition holds, while the app's background threads work.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("Timed out waiting");
    }
}
