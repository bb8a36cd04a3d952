/*
 * Calls CarteleraAppRepository's getters directly, over the real service, an AdaFrameworkDDBB and
 * a ThreadFacade on MainThreadImpl and ThreadExecutor. The ListingsServer returned by freshStart()
 * is switched off and on with setAvailable. This shows what each read returns while the service
 * fails and what it keeps afterwards.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;

import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.executor.MainThreadImpl;
import com.jcminarro.android.tools.executor.ThreadExecutor;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.repository.CarteleraAppRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import listings.ListingsServer;

/**
 * The repository as the app's graph builds it, over the listings API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private ListingsServer listings;
    private AdaFrameworkDDBB ddbb;
    private CarteleraAppRepository repository;

    @Before
    public void setUp() {
        listings = freshStart();
        ddbb = new AdaFrameworkDDBB(RuntimeEnvironment.getApplication());
        repository = new CarteleraAppRepository(CarteleraAppService.getService(), ddbb,
                new ThreadFacade(new MainThreadImpl(), new ThreadExecutor()));
    }

    @Test
    public void nearbyPutsFavouritesFirstOnceAndPagesByTheWholePage() {
        Cine callao = repository.getCineByValue(103);
        repository.setFavoriteCine(callao, true);

        // Callao, made a favourite above, leads the first page of 10. The loop checks that it does
        // not appear again on that page.
        List<Cine> first = repository.getNearbyCines(LAT, LNG);
        assertEquals(10, first.size());
        assertEquals("Cines Callao", first.get(0).getName());
        assertEquals("Cines Gran Vía", first.get(1).getName());
        for (Cine cine : first.subList(1, 10)) {
            assertNotEquals(103, cine.getValue());
        }
        // The next page holds 3 cinemas, and the page after it is empty.
        assertEquals(3, repository.getNextNearbyCines().size());
        assertTrue(repository.getNextNearbyCines().isEmpty());
    }

    @Test
    public void aFailedPageOfFilmsLeavesTheOffsetAndPremieresPageOnTheirOwn() {
        assertEquals(10, repository.getFilms().size());
        listings.setAvailable(false);
        // The failed page comes back empty and leaves the offset where it was. Once the service
        // returns, that same next page is fetched, starting with El último tren.
        assertTrue(repository.getNextFilms().isEmpty());
        listings.setAvailable(true);
        assertEquals("El último tren", repository.getNextFilms().get(0).getTitle());
        // Premieres keep a paging of their own: 4 films, then an empty next page.
        assertEquals(4, repository.getPremiereFilms().size());
        assertTrue(repository.getNextPremiereFilms().isEmpty());
    }

    @Test
    public void provincesAreKeptOnceLoadedAndAskedAgainWhileNoneAre() {
        listings.setAvailable(false);
        assertTrue(repository.getProvinces().isEmpty());
        listings.setAvailable(true);
        assertEquals(3, repository.getProvinces().size());
        listings.setAvailable(false);
        // Loaded provinces are kept, so 3 come back even with the service down. Before any were
        // loaded, the failing call gave none.
        assertEquals(3, repository.getProvinces().size());
    }

    @Test
    public void aStoredWeekWithoutTodayIsFetchedAgain() {
        // A stored week that lacks today is fetched again, giving 7 days that start with today.
        ddbb.addOrUpdateDay(new Day("2000-01-01"));
        List<Day> days = repository.getLast7Days();
        assertEquals(7, days.size());
        assertEquals(Day.getValueToday(), days.get(0).getDay());

        listings.setAvailable(false);
        // With the service down, the same days come back, now from storage.
        assertEquals(days, repository.getLast7Days());
    }
}
