/*
 * Exercises the home screen's three tabs, starting each test with an emptied bus, the server up
 * and a position near central Madrid. Most tests call launchHome, which waits until all three tabs
 * have loaded, and several launch it again within the same test to see what a later start of the
 * app shows. On those later starts they check that what's new does not reappear, that a ticked
 * cinema moves to the top, that film details come from stored copies and that the rate prompt
 * stays away once rated. Other tests cover paging on scroll, the loading footer refusing taps, the
 * premieres tab and the menu's intents with their hits.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcminarro.android.tools.data.SharedPreferencesData;
import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.events.FavoriteCineEvent;
import com.jcminarro.android.tools.helpers.BusHelper;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.views.activities.HomeActivity;
import com.jcminarro.android.tools.views.activities.SearchActivity;

import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, which is more than the three days the rate prompt
     * waits for.
     */
    private static final long FOUR_DAYS = 4L * 24 * 60 * 60 * 1000;

    @Before
    public void setUp() {
        freshStart();
        giveLocation(LAT, LNG);
    }

    @Test
    public void startShowsTheThreeTabsAndWhatsNewOnlyOnTheFirstStart() {
        HomeActivity home = launchHome();
        PagerAdapter tabs = ((ViewPager) home.findViewById(R.id.pager)).getAdapter();
        assertEquals(Arrays.asList("Cines", "Películas", "Estrenos"),
                Arrays.asList(tabs.getPageTitle(0), tabs.getPageTitle(1), tabs.getPageTitle(2)));
        // On a first start, the latest dialog is the what's new dialog, which contains Novedades.
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertTrue(whatsNew.isShowing());
        assertTrue(texts(whatsNew.getWindow().getDecorView()).contains("Novedades"));
        assertTrue(hits().contains("screen=views.activities.HomeActivity"));

        // A second launch in the same test shows no further dialog, so the count of shown dialogs
        // stays at one.
        launchHome();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nearbyListsTheNearestCinemasWithTheirDistanceAndPagesOnScroll() {
        HomeActivity home = launchHome();
        final ListView cines = (ListView) page(home, 0).findViewById(R.id.lv_cines);
        List<String> rows = rows(cines);
        // Distances under a kilometre are shown in metres, and larger ones in kilometres with one
        // decimal, such as 1.3 km.
        assertEquals("Cines Callao | Plaza del Callao 3, Madrid | 491 m", rows.get(0));
        assertEquals("Cines Princesa | Calle Princesa 3, Madrid | 1.3 km", rows.get(2));

        // scrollTo selects the last row, which makes the list fetch further pages until it holds
        // 13 rows.
        scrollTo(cines, 13);
        // Row 12 lies 511.3 km away, so the list keeps going by distance beyond Madrid.
        assertEquals("Cines Badalona Port | Passeig del Port 1, Badalona | 511.3 km", rows(cines).get(12));
    }

    @Test
    public void aTickedCinemaIsStoredAndComesFirstInTheNextNearbyList() {
        // A closed home screen leaves nothing on the bus to hear the ticks of the next one.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        // Otto posts a DeadEvent when an event has no subscriber, so collecting them shows whether
        // anything still listens for FavoriteCineEvent.
        final List<DeadEvent> unheard = new ArrayList<DeadEvent>();
        BusHelper.register(new Object() {
            @Subscribe public void onUnheard(DeadEvent event) {
                unheard.add(event);
            }
        });
        BusHelper.post(new FavoriteCineEvent(new Cine(), true));
        // Exactly one DeadEvent means that the destroyed home screen left no listener registered.
        assertEquals(1, unheard.size());

        HomeActivity home = launchHome();
        ListView cines = (ListView) page(home, 0).findViewById(R.id.lv_cines);
        ((CheckBox) cines.getAdapter().getView(3, null, cines).findViewById(R.id.cb_favourite)).performClick();
        // Row 3 is Cines Retiro, and the store is polled because the save runs in the background.
        final AdaFrameworkDDBB ddbb = new AdaFrameworkDDBB(RuntimeEnvironment.getApplication());
        waitFor(() -> ddbb.getFavouritesCines().size() == 1);
        assertEquals("Cines Retiro", ddbb.getFavouritesCines().get(0).getName());

        List<String> rows = rows((ListView) page(launchHome(), 0).findViewById(R.id.lv_cines));
        // On the next launch, the ticked cinema comes first and shows Favorito in place of a
        // distance.
        assertEquals("Cines Retiro | Calle Narváez 42, Madrid | Favorito", rows.get(0));
        assertEquals("Cines Callao | Plaza del Callao 3, Madrid | 491 m", rows.get(1));
        // The favourite is not repeated among the rows sorted by distance.
        assertFalse(rows.subList(1, rows.size()).toString().contains("Retiro"));
    }

    @Test
    public void theLoadingRowOfTheNearbyListTakesNoTap() {
        // No position yet, so the nearby list shows only its loading row.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With no last known GPS location, the nearby list has no position to search from.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // launchHome is not used here because it waits for loading that never finishes without a
        // position.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView cines = (ListView) page(home, 0).findViewById(R.id.lv_cines);
        // The only footer is the loading row.
        assertEquals(1, cines.getFooterViewsCount());
        // click() skips rows the adapter reports as disabled, so tapping the loading row starts
        // nothing.
        click(cines, cines.getCount() - 1);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void filmsListsEachFilmWithDirectorYearAndDurationAndPagesOnScroll() {
        final ListView films = (ListView) page(launchHome(), 1).findViewById(R.id.lv_films);
        // Mar de fondo has no cover in the listing: its row shows no_picture, with no spinner.
        View coverless = films.getAdapter().getView(8, null, films);
        // Row 8 is Mar de fondo, which has no cover, so its cover view still shows while its
        // spinner is gone.
        assertEquals(View.VISIBLE, coverless.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, coverless.findViewById(R.id.pb_loading_cover).getVisibility());
        scrollTo(films, 12);
        // The listing holds no director or duration: they come from the stored copy of each film,
        // which is fetched in the background.
        final AdaFrameworkDDBB ddbb = new AdaFrameworkDDBB(RuntimeEnvironment.getApplication());
        // Sombras de invierno is the twelfth and last film, and its stored copy is taken as the
        // sign that the background fetches have finished.
        waitFor(() -> ddbb.getFilmByURL("sombras-de-invierno") != null);

        // A new launch reads director and duration from the stored copies, which the listing
        // itself lacks.
        ListView again = (ListView) page(launchHome(), 1).findViewById(R.id.lv_films);
        scrollTo(again, 12);
        List<String> rows = rows(again);
        assertEquals("El faro del norte | Irene Campos (2014) | 112 min", rows.get(0));
        assertEquals("Sombras de invierno | Mateo Ibarra (2014) | 90 min", rows.get(11));
    }

    @Test
    public void premieresListsOnlyThePremieres() {
        List<String> titles = new ArrayList<String>();
        for (String row : rows((ListView) page(launchHome(), 2).findViewById(R.id.lv_films))) {
            // The title is the part before the first " | ".
            titles.add(row.split(" \\| ")[0]);
        }
        assertEquals(Arrays.asList("El faro del norte", "La última función", "Noche en Triana", "Viaje a ninguna parte"), titles);
    }

    @Test
    public void ratePromptShowsAfterFiveLaunchesOverThreeDaysAndRatingStopsIt() {
        SharedPreferencesData data = new SharedPreferencesData(RuntimeEnvironment.getApplication());
        // Five launches, with the first one four days back, meet the prompt's conditions of five
        // launches over three days.
        data.setLaunches(5);
        data.setFirstLaunch(System.currentTimeMillis() - FOUR_DAYS);
        HomeActivity home = launchHome();
        MaterialDialog rate = null;
        // The rate dialog is found among all shown dialogs by its Valora CarteleraApp text, and
        // its positive button is used below.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (texts(dialog.getWindow().getDecorView()).contains("Valora CarteleraApp")) rate = (MaterialDialog) dialog;
        }

        rate.getActionButton(DialogAction.POSITIVE).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.jcminarro.android.tools", market.getDataString());
        // The preference is written in the background, so the test waits for isHaveToShow to turn
        // false.
        waitFor(() -> !new SharedPreferencesData(RuntimeEnvironment.getApplication()).isHaveToShow());
        assertTrue(hits().contains("action=show"));
        assertTrue(hits().contains("action=dialog_rate"));

        int shown = ShadowDialog.getShownDialogs().size();
        launchHome();
        // After rating, a further launch shows no new dialog at all.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void menuOpensSearchRateAppAndFeatureRequests() {
        HomeActivity home = launchHome();
        // Without an app store for market links, rating opens nothing and is not tracked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.action_rate_app);
        assertFalse(hits().contains("action=rate"));
        // With the check off again, the following starts are recorded even though no activity
        // resolves them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_rate_app);
        assertEquals("market://details?id=com.jcminarro.android.tools", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.action_feature_requests);
        assertEquals("http://feedback.carteleraapp.example/", shadowOf(home).getNextStartedActivity().getDataString());
        // Each menu action logs its own hit, and rate counts only from the successful start.
        assertTrue(hits().contains("action=search"));
        assertTrue(hits().contains("action=rate"));
        assertTrue(hits().contains("action=feature_request"));
    }
}
