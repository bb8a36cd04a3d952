/*
 * The database runs under Robolectric on the application context, is filled with objects from
 * CarteleraAppService, and is read back through its own queries. Each test starts with freshStart,
 * and parents are stored before the rows that point at them: province, city and cinema in
 * storeCine, films and days before schedules. The timestamp tests show that an add-or-update keeps
 * the stored row against a copy with an equal timestamp and takes a copy whose timestamp is
 * larger.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.freshStart;
import static org.junit.Assert.*;

import com.jcminarro.android.tools.ddbb.AdaFrameworkDDBB;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Schedule;
import com.jcminarro.android.tools.net.CarteleraAppService;
import com.jcminarro.android.tools.net.ICarteleraAppService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The local database as the app builds it, filled with answers of the listings API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaFrameworkDDBBTest {

    private ICarteleraAppService service;
    private AdaFrameworkDDBB ddbb;

    @Before
    public void setUp() {
        freshStart();
        service = CarteleraAppService.getService();
        ddbb = new AdaFrameworkDDBB(RuntimeEnvironment.getApplication());
    }

    /**
     * The city and province come from the service and are linked, and the province is stored
     * before the city. The cinema then gets the city read back from the database, so it points at
     * the stored row rather than the service copy.
     */
    private Cine storeCine(int value) {
        Cine cine = service.getCineByValue(value);
        City city = service.getCityByValue(cine.getCityValue());
        city.setProvince(service.getProvinceByValue(city.getProvinceValue()));
        ddbb.addOrUpdateProvince(city.getProvince());
        ddbb.addOrUpdateCity(city);
        cine.setCity(ddbb.getCityByValue(city.getValue()));
        ddbb.addOrUpdateCine(cine);
        return cine;
    }

    @Test
    public void aStoredCinemaIsFoundByValueAndByCityWithItsCityAndProvince() {
        // Two cinemas of city 2801 in province 28 are stored, 103 first and 101 second.
        storeCine(103);
        storeCine(101);
        Cine callao = ddbb.getCineByValue(103);
        assertEquals("Plaza del Callao 3, Madrid", callao.getAddress());
        assertEquals(7.5, callao.getPNormal(), 0);
        assertEquals(2801, callao.getCity().getValue());
        assertEquals(28, callao.getCity().getProvinceValue());
        assertEquals("Madrid", ddbb.getProvinceByValue(28).getName());
        List<Cine> madrid = ddbb.getCines(2801);
        // getCines must return Cines Callao before Cines Gran Vía, so a change in the query's
        // ordering fails this line.
        assertEquals(Arrays.asList("Cines Callao", "Cines Gran Vía"), Arrays.asList(madrid.get(0).getName(), madrid.get(1).getName()));
        assertEquals(2, ddbb.getCinesOfProvince(28).size());
        // A city with no cinemas must give an empty list, because a null result would throw here.
        assertTrue(ddbb.getCines(9999).isEmpty());
    }

    @Test
    public void onlyANewerCopyReplacesAStoredCinemaAndItKeepsTheFavouriteFlag() {
        Cine stored = storeCine(104);
        // The cinema is marked favourite first, so the later updates must carry the flag over.
        assertTrue(ddbb.setFavoriteCine(stored, true));

        Cine older = service.getCineByValue(104);
        // This fresh service copy has the same timestamp as the stored row, so the update leaves
        // the stored address in place.
        older.setAddress("older");
        ddbb.addOrUpdateCine(older);
        assertEquals("Calle Narváez 42, Madrid", ddbb.getCineByValue(104).getAddress());

        Cine newer = service.getCineByValue(104);
        newer.setAddress("newer");
        // One more than the stored timestamp makes this copy newer, so its address replaces the
        // stored one.
        newer.setTimestamp(stored.getTimestamp() + 1);
        ddbb.addOrUpdateCine(newer);
        assertEquals("newer", ddbb.getCineByValue(104).getAddress());
        // The flag set earlier must survive the newer copy replacing the row.
        assertTrue(ddbb.getCineByValue(104).isFavorite());
        assertEquals(Arrays.asList("Cines Retiro"), Arrays.asList(ddbb.getFavouritesCines().get(0).getName()));
        assertEquals(1, ddbb.getFavouritesCines().size());
    }

    @Test
    public void aFilmKeepsItsCastCrewAndGalleryAndLosesAnImageDroppedFromIt() {
        ddbb.addOrUpdateFilm(service.getFilmByUrlId("el-faro-del-norte"));
        Film film = ddbb.getFilmByURL("el-faro-del-norte");
        assertEquals("Mayores de 16 años", film.getCalification());
        assertEquals(6, film.getActors().size());
        // Index 5 is the sixth and last actor, so the cast must come back in the order the service
        // gave it.
        Actor actor = film.getActors().get(5);
        assertEquals(Arrays.asList("Jorge Llamas", "Padre Anselmo"), Arrays.asList(actor.getName(), actor.getCharacter()));
        assertEquals("Irene Campos", film.getDirectors().get(0).getName());
        assertEquals(2, film.getGuionistas().size());
        assertEquals(3, film.getGallery().size());

        // The second gallery image is dropped and the timestamp bumped so the update is taken; the
        // stored gallery must then shrink to two images, not keep the removed one.
        String dropped = film.getGallery().remove(1);
        film.setTimestamp(film.getTimestamp() + 1);
        ddbb.addOrUpdateFilm(film);
        List<String> gallery = ddbb.getFilmByURL("el-faro-del-norte").getGallery();
        assertEquals(2, gallery.size());
        assertFalse(gallery.contains(dropped));

        // Adding the image back with another bump shows that a removed entry can be stored again.
        film.getGallery().add(dropped);
        film.setTimestamp(film.getTimestamp() + 1);
        ddbb.addOrUpdateFilm(film);
        assertTrue(ddbb.getFilmByURL("el-faro-del-norte").getGallery().contains(dropped));
    }

    @Test
    public void aDaysSchedulesForACinemaComeBackThroughTheJoinedQuery() {
        String today = Day.getValueToday();
        // The days are stored first, because each schedule below takes its Day from getDayByValue.
        for (Day day : service.getLast7Days()) {
            ddbb.addOrUpdateDay(day);
        }
        assertEquals(7, ddbb.getLast7Days().size());
        Cine callao = storeCine(103);
        for (Schedule schedule : service.getSchedule(103, today)) {
            // Each film is stored and read back before its schedule is linked, so the schedule
            // points at the stored film.
            ddbb.addOrUpdateFilm(service.getFilmByUrlId(schedule.getFilmUrl()));
            schedule.setFilm(ddbb.getFilmByURL(schedule.getFilmUrl()));
            schedule.setCine(callao);
            schedule.setDay(ddbb.getDayByValue(schedule.getDayValue()));
            ddbb.addOrUpdateSchedule(schedule);
        }
        List<Schedule> schedules = ddbb.getSchedule(103, today);
        assertEquals(3, schedules.size());
        // The first schedule of the day at cinema 103 must be El reloj de arena in Sala 3, read
        // back through the joined films and days.
        assertEquals("El reloj de arena", schedules.get(0).getFilm().getTitle());
        assertEquals("Sala 3", schedules.get(0).getRoom());
        assertEquals(today, schedules.get(0).getDay().getDay());
        // No schedules are stored for cinema 101 in this test, so the same day gives it an empty
        // list.
        assertTrue(ddbb.getSchedule(101, today).isEmpty());
    }
}
