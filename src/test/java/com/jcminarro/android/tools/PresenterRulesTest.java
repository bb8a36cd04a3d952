/*
 * Checks the rules of the app's presenters with a ThreadFacade that runs every task inline, so a
 * presenter's result reaches its view before the call returns and each assert can follow the call
 * directly. The tests cover argument and view checks, the rate prompt's launch and day thresholds,
 * the what's-new prompt per version code, the rating badge of each film, and the map and geo URIs
 * of a cinema under a German default locale. Rate and what's-new state is read and set through
 * SharedPreferencesData to put a presenter at a chosen point.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.freshStart;
import static org.junit.Assert.*;

import com.jcminarro.android.tools.data.SharedPreferencesData;
import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Director;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Guionista;
import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.presenters.CineSchedulePresenter;
import com.jcminarro.android.tools.presenters.FilmPresenter;
import com.jcminarro.android.tools.presenters.FilmsPresenter;
import com.jcminarro.android.tools.presenters.RateAppPresenter;
import com.jcminarro.android.tools.presenters.SchedulePresenter;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.presenters.WhatsNewPresenter;
import com.jcminarro.android.tools.repository.CarteleraAppRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The presenters with their work run at once on the caller's thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Both the normal and the high-priority executor run the runnable at once on the calling
     * thread, ignoring the priority flag, so no test has to wait for a result.
     */
    private final ThreadFacade now = new ThreadFacade(runnable -> runnable.run(), (runnable, hiPriority) -> runnable.run());
    private SharedPreferencesData data;
    /**
     * Counts how often a prompt view is shown; JUnit 4 makes a new instance for each test, so it
     * starts at zero every time.
     */
    private int shown;

    @Before
    public void setUp() {
        data = new SharedPreferencesData(RuntimeEnvironment.getApplication());
    }

    @Test
    public void presentersRefuseANullViewAWrongArgumentAndWorkBeforeTheirView() {
        final FilmsPresenter films = new FilmsPresenter(null, now);
        assertThrows(IllegalArgumentException.class, () -> films.setView(null));
        assertThrows(IllegalArgumentException.class, () -> films.needFilms());
        final SchedulePresenter schedule = new SchedulePresenter(null, now);
        assertThrows(IllegalArgumentException.class, () -> schedule.setDay(""));
        assertThrows(IllegalArgumentException.class, () -> schedule.setCineValue(-1));
        schedule.setView(schedules -> { });
        // The view is set now, yet needSchedules is still expected to throw, because neither a day
        // nor a cine value has been accepted.
        assertThrows(IllegalArgumentException.class, () -> schedule.needSchedules());
        final CineSchedulePresenter cine = new CineSchedulePresenter(null, now);
        assertThrows(IllegalArgumentException.class, () -> cine.loadCine(-1));
        // Zero is refused as well as -1, so cine values of 0 and below cannot be loaded.
        assertThrows(IllegalArgumentException.class, () -> cine.loadCine(0));
        final SearchPresenter search = new SearchPresenter(null, now);
        assertThrows(IllegalArgumentException.class, () -> search.getProvinces());
        assertThrows(IllegalArgumentException.class, () -> search.onCityClicked(null));
        assertThrows(IllegalArgumentException.class, () -> new RateAppPresenter(data, now).checkIfShowRateApp());
        assertThrows(IllegalArgumentException.class, () -> new WhatsNewPresenter(data, now).checkIfShowWhatsNew(1));
    }

    @Test
    public void ratePromptNeedsMoreThanFiveLaunchesAndThreeDaysSinceTheFirst() {
        RateAppPresenter rate = new RateAppPresenter(data, now);
        rate.setRateAppView(() -> shown++);
        rate.checkIfShowRateApp();
        assertTrue(data.getFirstLaunch() > 0);
        data.setLaunches(5);
        // There are five launches but only two days since the first launch, so the day rule alone
        // keeps the prompt hidden.
        data.setFirstLaunch(System.currentTimeMillis() - 2 * DAY);
        rate.checkIfShowRateApp();
        assertEquals(0, shown);

        // The two checks below differ only in what the first one stores. From 4 launches, the
        // first check brings the count to 5, which is not more than five, so nothing shows. The
        // second check makes it 6, and with three days and a second gone the prompt shows.
        data.setLaunches(4);
        data.setFirstLaunch(System.currentTimeMillis() - 3 * DAY - 1000);
        rate.checkIfShowRateApp();
        assertEquals(0, shown);
        rate.checkIfShowRateApp();
        assertEquals(1, shown);
    }

    @Test
    public void laterAsksAgainAfterFiveMoreLaunchesAndNeverStopsIt() {
        RateAppPresenter rate = new RateAppPresenter(data, now);
        rate.setRateAppView(() -> shown++);
        data.setFirstLaunch(System.currentTimeMillis() - 4 * DAY);
        // After showLater the prompt waits: five checks pass with nothing shown, and the sixth
        // shows it.
        rate.showLater();
        for (int launch = 1; launch <= 5; launch++) {
            rate.checkIfShowRateApp();
        }
        assertEquals(0, shown);
        rate.checkIfShowRateApp();
        assertEquals(1, shown);

        // After dontShowAgain the count stays at 1, even though the day and launch rules were
        // already met.
        rate.dontShowAgain();
        rate.checkIfShowRateApp();
        assertEquals(1, shown);
    }

    @Test
    public void whatsNewShowsForEachVersionCodeThatDiffersFromTheStoredOne() {
        WhatsNewPresenter whatsNew = new WhatsNewPresenter(data, now);
        whatsNew.setWhatsNewView(() -> shown++);
        // Nothing is stored yet, so version 1 differs and shows the prompt; the repeated 1 matches
        // the stored code, so it does not.
        whatsNew.checkIfShowWhatsNew(1);
        whatsNew.checkIfShowWhatsNew(1);
        assertEquals(1, shown);
        whatsNew.checkIfShowWhatsNew(2);
        // Going back from 2 to 1 also shows the prompt, so any different code counts, not only a
        // higher one.
        whatsNew.checkIfShowWhatsNew(1);
        assertEquals(3, shown);
        assertEquals(1, data.getVersionCode());
    }

    @Test
    public void eachRatingGetsItsBadgeAndAnyOtherNone() {
        AdaFrameworkDDBB ddbb = new AdaFrameworkDDBB(RuntimeEnvironment.getApplication());
        // The repository's service is null, so each film is first written to the database, where
        // loadFilm is expected to find it by the key given as Film's third argument.
        FilmPresenter presenter = new FilmPresenter(new CarteleraAppRepository(null, ddbb, now), now);
        final List<Integer> badges = new ArrayList<Integer>();
        presenter.setView(new FilmView() {
            @Override
            public void showCalification(int calificationDrawableRes) {
                badges.add(calificationDrawableRes);
            }
        });
        String[] ratings = {Film.CALIFICATION_TP, Film.CALIFICATION_7, Film.CALIFICATION_12, Film.CALIFICATION_13,
                Film.CALIFICATION_16, Film.CALIFICATION_18, "Mayores de 99 años", ""};
        for (int i = 0; i < ratings.length; i++) {
            Film film = new Film("Film " + i, "", "film-" + i);
            film.setCalification(ratings[i]);
            ddbb.addOrUpdateFilm(film);
            presenter.loadFilm("film-" + i);
        }
        // There is one badge per load, in load order: the six ratings map to their drawables, and
        // both unmatched values map to a transparent color.
        assertEquals(Arrays.asList(R.drawable.calification_tp, R.drawable.calification_7, R.drawable.calification_12,
                R.drawable.calification_13, R.drawable.calification_16, R.drawable.calification_18,
                android.R.color.transparent, android.R.color.transparent), badges);
    }

    @Test
    public void theGeoUriKeepsItsDecimalPointInAnyLocaleAndTheMapComesFromItsService() {
        String base = freshStart().getBaseUrl();
        Locale locale = Locale.getDefault();
        // A German default locale formats decimals with a comma, so a coordinate formatted by
        // locale would read 40,4199 and fail the asserts. The finally block puts the earlier
        // locale back for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertMapAndGeoUri(base);
        } finally {
            Locale.setDefault(locale);
        }
    }

    private void assertMapAndGeoUri(String base) {
        final List<String> shownUris = new ArrayList<String>();
        CineSchedulePresenter presenter = new CineSchedulePresenter(new CarteleraAppRepository(CarteleraAppService.getService(),
                new AdaFrameworkDDBB(RuntimeEnvironment.getApplication()), now), now);
        presenter.setView(new CineSchedulePresenter.CineScheduleView() {
            public void showCineAddress(String address) { }
            public void showMapImage(String imageMapUrl) { shownUris.add(imageMapUrl); }
            public void showGeoUri(String geoUri) { shownUris.add(geoUri); }
            public void showLast7Days(List<Day> days) { }
        });
        presenter.loadCine(103);
        // The map URL comes first, with four-decimal coordinates and the | separators encoded as
        // %7C.
        assertEquals(base + "maps/api/staticmap?&size=630x315&scale=2&markers=color:red%7Clabel:C%7C40.4199,-3.7058&zoom=15",
                shownUris.get(0));
        // The geo URI comes second, with six-decimal coordinates and the cinema's name as its
        // label.
        assertEquals("geo:40.419900,-3.705800?q=40.419900,-3.705800(Cines Callao)", shownUris.get(1));
    }

    /**
     * A film screen that only notes what it is asked to show of interest here.
     */
    private static class FilmView implements FilmPresenter.FilmView {
        public void showCover(String linkImage) { }
        public void showHeader(String linkImage) { }
        public void showSinopsis(String sinopsis) { }
        public void showReleaseDate(String releaseDate) { }
        public void showCalification(int calificationDrawableRes) { }
        public void showActors(List<Actor> actors) { }
        public void showDirectors(List<Director> directors) { }
        public void showGuionistas(List<Guionista> guionistas) { }
        public void showDuration(String duration) { }
        public void showGenre(String genre) { }
    }
}
