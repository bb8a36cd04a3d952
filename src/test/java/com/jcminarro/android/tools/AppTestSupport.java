package com.jcminarro.android.tools;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jcminarro.android.tools.helpers.BusHelper;
import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import com.squareup.otto.Bus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
     * Each test is a fresh start of the app, as on a phone. BusHelper's bus is static, so it is
     * emptied of the presenters that earlier tests' apps registered.
     */
    public static ListingsServer freshStart() {
        try {
            Field bus = BusHelper.class.getDeclaredField("BUS");
            Field handlers = Bus.class.getDeclaredField("handlersByType");
            bus.setAccessible(true);
            handlers.setAccessible(true);
            ((Map<?, ?>) handlers.get(bus.get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return listings();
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
     * HomeActivity started as the launcher starts it, with its three tabs' first lists shown.
     */
    public static HomeActivity launchHome() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !page(home, 0).findViewById(R.id.rl_loading).isShown()
                && !page(home, 1).findViewById(R.id.rl_loading).isShown()
                && !page(home, 2).findViewById(R.id.rl_loading).isShown());
        return home;
    }

    /**
     * The view of the pager's page at that position.
     */
    public static View page(FragmentActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /**
     * Picks the row as a user's tap does: a row that is not enabled takes no tap.
     */
    public static void click(ListView listView, int position) {
        if (!listView.getAdapter().isEnabled(position)) return;
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls to the last row, as a user does, until the next pages make the list that many rows.
     */
    public static void scrollTo(final ListView listView, final int rowCount) {
        listView.setSelection(rows(listView).size() - 1);
        waitFor(() -> rows(listView).size() == rowCount);
    }

    /**
     * The hits that reached the analytics stand-in.
     */
    public static String hits() {
        return ShadowLog.getLogsForTag("GoogleAnalytics").toString();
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
     * The clock moves on too, so that work delayed on other loopers (Picasso's batches) runs.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
