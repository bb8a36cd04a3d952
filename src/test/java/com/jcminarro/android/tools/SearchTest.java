/*
 * Walks the search screen in Robolectric. HomeActivity's search menu item starts SearchActivity,
 * whose pager shows provinces, cities and cinemas on pages 0 to 2. Choosing a province moves to
 * page 1 with its cities and all its cinemas, and choosing a city moves to page 2 with only that
 * city's cinemas. Each back press steps back one page until the activity finishes.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.jcminarro.android.tools.views.activities.HomeActivity;
import com.jcminarro.android.tools.views.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        freshStart();
        giveLocation(LAT, LNG);
    }

    @Test
    public void aProvinceListsItsCitiesAndCinemasACityItsCinemasAndBackStepsBack() {
        HomeActivity home = launchHome();
        shadowOf(home).clickMenuItem(R.id.action_search);
        // The started intent is taken from HomeActivity's shadow and run through setup(), which
        // creates, starts and resumes the activity.
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) search.findViewById(R.id.pager);
        final ListView provinces = (ListView) page(search, 0).findViewById(R.id.lv_provinces);
        final ListView cities = (ListView) page(search, 1).findViewById(R.id.lv_cities);
        final ListView cines = (ListView) page(search, 2).findViewById(R.id.lv_cines);
        // The lists fill after these calls return, so each step waits for the expected counts with
        // waitFor before reading rows.
        waitFor(() -> provinces.getCount() == 3);
        assertEquals(Arrays.asList("Madrid", "Barcelona", "Sevilla"), rows(provinces));

        click(provinces, 2);
        waitFor(() -> cities.getCount() == 2 && cines.getCount() == 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Sevilla", search.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Sevilla", "Dos Hermanas"), rows(cities));
        assertEquals(Arrays.asList("Cines Nervión | Avenida Luis de Morales 3, Sevilla",
                "Cines Dos Hermanas | Avenida de España 10, Dos Hermanas"), rows(cines));

        click(cities, 1);
        waitFor(() -> cines.getCount() == 1);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("Cines Dos Hermanas | Avenida de España 10, Dos Hermanas"), rows(cines));

        search.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        search.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }
}
