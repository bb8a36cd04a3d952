/*
 * Drives the cinema schedule screen the way a user reaches it: each test starts the app fresh with
 * a position, opens the home screen, taps the first nearby cinema and builds CineScheduleActivity
 * from the intent the home screen started. setUp waits first for the address and the day pager's
 * adapter, then for today's list to hold its three sessions, so every test begins with loaded
 * data. The tests then check the title, address, day tabs and session rows, the info dialog's
 * texts, the map intent and the film intent a session row starts, three of them also checking the
 * analytics hit logged under the cinema's name.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.views.activities.CineScheduleActivity;
import com.jcminarro.android.tools.views.activities.FilmActivity;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CineScheduleTest {

    /**
     * Built in setUp from the intent the home screen started, and shared by all four tests.
     */
    private CineScheduleActivity schedule;
    /**
     * The session list of the page the pager opens on, found through its current item rather than
     * a fixed position.
     */
    private ListView today;

    /**
     * Picks the nearest cinema, Cines Callao, from the nearby list and waits for today's sessions.
     */
    @Before
    public void setUp() {
        freshStart();
        giveLocation(LAT, LNG);
        HomeActivity home = launchHome();
        // Row 0 of the nearby list is the nearest cinema, Cines Callao at 491 m, and the shadow
        // only records the intent that the tap starts, so the next line builds the activity from
        // it by hand.
        click((ListView) page(home, 0).findViewById(R.id.lv_cines), 0);
        schedule = Robolectric.buildActivity(CineScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The address and the adapter both arrive after background loading, and page() would fail
        // while the pager still has no adapter.
        waitFor(() -> ((TextView) schedule.findViewById(R.id.tv_address)).length() > 0
                && ((ViewPager) schedule.findViewById(R.id.pager)).getAdapter() != null);
        ViewPager pager = (ViewPager) schedule.findViewById(R.id.pager);
        today = (ListView) page(schedule, pager.getCurrentItem()).findViewById(R.id.lv_films);
        // Three is the number of sessions the server gives for this cinema today, so the count
        // signals that the list has finished loading.
        waitFor(() -> today.getCount() == 3);
    }

    @Test
    public void pickingACinemaShowsItsAddressDaysAndTodaysSessions() {
        assertEquals("Cines Callao", schedule.getSupportActionBar().getTitle());
        assertEquals("Plaza del Callao 3, Madrid", ((TextView) schedule.findViewById(R.id.tv_address)).getText().toString());
        ViewPager pager = (ViewPager) schedule.findViewById(R.id.pager);
        // Seven day tabs, and the pager opens on the one whose title is the Day built from today's
        // value.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(new Day(Day.getValueToday()).toString(), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Each row joins the shown texts with " | ": title, director with year, length, room, then
        // the session times.
        assertEquals(Arrays.asList(
                "Noche en Triana | Javier Morales (2014) | 104 min | Sala 1 | 16:00 18:30 21:00",
                "Viaje a ninguna parte | Michel Laurent (2014) | 121 min | Sala 2 | 17:15 19:45 22:15",
                "El reloj de arena | Nicolás Pardo (2014) | 95 min | Sala 3 | 12:00 16:30 20:00"), rows(today));
        // Hits are read from the log lines tagged GoogleAnalytics, and the label carries the
        // cinema's name.
        assertTrue(hits().contains("action=open, label=Cines Callao"));
        // The map image loads on its own after the sessions, so the test ends only once its
        // spinner is hidden.
        waitFor(() -> !schedule.findViewById(R.id.pb_map_loading).isShown());
    }

    @Test
    public void infoShowsThePricesRoomsAddressAndPromotionAndHidesRowsWithoutData() {
        shadowOf(schedule).clickMenuItem(R.id.action_info);
        Dialog info = ShadowDialog.getLatestDialog();
        // Labels and values come in pairs, and a row the server gave no data for adds nothing,
        // because texts() skips views that are not VISIBLE and TextViews that are empty.
        assertEquals(Arrays.asList("Dirección", "Plaza del Callao 3, Madrid", "Promociones", "Martes con palomitas gratis",
                "Precio normal", "7.50 €", "Fin de semana", "8.50 €", "Sesión golfa", "6.00 €", "Día del espectador", "5.50 €",
                "Salas", "4"), texts(info.getWindow().getDecorView()));
        assertTrue(hits().contains("action=info, label=Cines Callao"));
    }

    @Test
    public void tappingTheMapOpensTheCinemaOnAMap() {
        schedule.findViewById(R.id.iv_map_cine).performClick();
        Intent map = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI uses the cinema's own position to six decimals, not LAT/LNG, and repeats it
        // in q with the name in parentheses.
        assertEquals("geo:40.419900,-3.705800?q=40.419900,-3.705800(Cines Callao)", map.getDataString());
        assertTrue(hits().contains("action=map, label=Cines Callao"));
    }

    @Test
    public void pickingASessionOpensItsFilm() {
        // Row 1 is Viaje a ninguna parte, and the film screen is opened with the film's url slug
        // and title as extras.
        click(today, 1);
        Intent film = shadowOf(schedule).getNextStartedActivity();
        assertEquals(FilmActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("viaje-a-ninguna-parte", film.getStringExtra(FilmActivity.INTENT_EXTRA_FILM_URL));
        assertEquals("Viaje a ninguna parte", film.getStringExtra(FilmActivity.INTENT_EXTRA_FILM_TITLE));
    }
}
