/*
 * Checks that the search screen and a cinema's schedule still show data after the listings server
 * is set unavailable. setUp builds its own repository over the network service, the database and a
 * thread facade. It fetches the provinces, province 28's cities and cinemas, the last seven days
 * and today's sessions of cinema 103, and only then marks the server unavailable. The activities
 * are built after that point, so what they show has to come from what those fetches stored.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.executor.MainThreadImpl;
import com.jcminarro.android.tools.executor.ThreadExecutor;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.repository.CarteleraAppRepository;
import com.jcminarro.android.tools.views.activities.CineScheduleActivity;
import com.jcminarro.android.tools.views.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import listings.ListingsServer;

/**
 * An earlier run of the app, with the API up, stored Madrid's cities and cinemas, the week and a
 * day's sessions of Cines Callao; now the API is down.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Before
    public void setUp() {
        ListingsServer listings = freshStart();
        // Built directly, so that the data is stored before any activity exists.
        CarteleraAppRepository earlierRun = new CarteleraAppRepository(CarteleraAppService.getService(),
                new AdaFrameworkDDBB(RuntimeEnvironment.getApplication()), new ThreadFacade(new MainThreadImpl(), new ThreadExecutor()));
        earlierRun.getProvinces();
        earlierRun.getCities(28);
        earlierRun.getCinesOfProvince(28);
        earlierRun.getLast7Days();
        // Cinema 103 is Cines Callao, which the schedule test opens by this value.
        earlierRun.getSchedule(103, Day.getValueToday());
        // From here on, the activities must work from what was stored.
        listings.setAvailable(false);
    }

    @Test
    public void searchShowsTheStoredProvincesCitiesAndCinemas() {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ListView provinces = (ListView) page(search, 0).findViewById(R.id.lv_provinces);
        final ListView cities = (ListView) page(search, 1).findViewById(R.id.lv_cities);
        final ListView cines = (ListView) page(search, 2).findViewById(R.id.lv_cines);
        // Three provinces were stored, and they come back in this order.
        waitFor(() -> provinces.getCount() == 3);
        assertEquals(Arrays.asList("Madrid", "Barcelona", "Sevilla"), rows(provinces));

        // Tapping Madrid loads its two cities and all eight of its cinemas.
        click(provinces, 0);
        waitFor(() -> cities.getCount() == 2 && cines.getCount() == 8);
        assertEquals(Arrays.asList("Alcalá de Henares", "Madrid"), rows(cities));
        assertEquals("Cines Alcalá Centro | Calle Mayor 10, Alcalá de Henares", rows(cines).get(0));

        // Tapping the first city narrows the cinemas down to its two.
        click(cities, 0);
        waitFor(() -> cines.getCount() == 2);
        assertEquals(Arrays.asList("Cines Alcalá Centro | Calle Mayor 10, Alcalá de Henares",
                "Cines La Dehesa | Carretera de Madrid km 34, Alcalá de Henares"), rows(cines));
    }

    @Test
    public void aCinemasScheduleShowsTheStoredDaysAndSessions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CineScheduleActivity.class)
                .putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_VALUE, 103)
                .putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_NAME, "Cines Callao");
        final CineScheduleActivity schedule = Robolectric.buildActivity(CineScheduleActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) schedule.findViewById(R.id.tv_address)).length() > 0
                && ((ViewPager) schedule.findViewById(R.id.pager)).getAdapter() != null);
        // Seven days are offered, coming from the stored week.
        assertEquals(7, ((ViewPager) schedule.findViewById(R.id.pager)).getAdapter().getCount());
        final ListView today = (ListView) page(schedule, 0).findViewById(R.id.lv_films);
        waitFor(() -> today.getCount() == 3);
        // The same three sessions as in the online schedule for this cinema and day, though listed
        // in a different order.
        assertEquals(Arrays.asList(
                "El reloj de arena | Nicolás Pardo (2014) | 95 min | Sala 3 | 12:00 16:30 20:00",
                "Viaje a ninguna parte | Michel Laurent (2014) | 121 min | Sala 2 | 17:15 19:45 22:15",
                "Noche en Triana | Javier Morales (2014) | 104 min | Sala 1 | 16:00 18:30 21:00"), rows(today));
    }
}
