package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.ListView;

import com.jcminarro.android.tools.views.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        listings();
        giveLocation(LAT, LNG);
    }

    @Test
    public void homeOpensWithItsThreeTabs() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ((ListView) home.findViewById(R.id.lv_films)) != null && ((ListView) home.findViewById(R.id.lv_films)).getAdapter().getCount() > 1);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
