package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.jcminarro.android.tools.views.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: Robolectric stands in for the phone. It creates
 * CarteleraApp from the manifest, with the listings API stand-in serving on this machine, grants
 * the location permission, gives a position through the LocationManager, launches HomeActivity
 * and prints what its tabs list once they have loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final int[] LISTS = {R.id.lv_cines, R.id.lv_films, R.id.lv_films};

    @Test
    public void start() {
        System.out.println("Listings API stand-in: " + listings().getBaseUrl());
        giveLocation(LAT, LNG);
        HomeActivity home = launchHome();
        System.out.println(home.getSupportActionBar().getTitle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
        }
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        for (int i = 0; i < LISTS.length; i++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(i));
            for (String row : rows((ListView) page(home, i).findViewById(LISTS[i]))) {
                System.out.println("   " + row);
            }
        }
    }
}
