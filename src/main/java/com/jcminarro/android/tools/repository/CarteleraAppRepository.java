/*
 * Serves provinces, cities, cinemas, films, days and schedules by combining a remote service, a
 * local database and in-memory caches, and keeps paging state for the cinema and film lists.
 * Single lookups read the database first and fall back to the service, storing what they fetch so
 * the next call stays local. List reads go to the service first and store every item, and most of
 * them return the database copy when the service throws a RetrofitError. Paged lists keep an
 * offset per list: the first-page methods reset it and each next-page call advances it. Film
 * details are refreshed on low-priority background threads through the injected ThreadFacade.
 */
package com.jcminarro.android.tools.repository;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.jcminarro.android.tools.ddbb.IDDBB;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;
import com.jcminarro.android.tools.net.ICarteleraAppService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class CarteleraAppRepository implements ICarteleraAppRepository {

  private static final String TAG = CarteleraAppRepository.class.getSimpleName();

  private final IDDBB ddbb;
  private final ICarteleraAppService service;
  private final ThreadFacade threadFacade;
  /**
   * An empty list means provinces are not loaded yet, so the service is asked again until it
   * returns something.
   */
  private List<Province> provinces;
  /**
   * cityMap is keyed by province value, cineMap by city value and cineProcinceMap by province
   * value; an entry holding an empty list counts as a miss.
   */
  private Map<Integer, List<City>> cityMap;
  private Map<Integer, List<Cine>> cineMap;
  private Map<Integer, List<Cine>> cineProcinceMap;
  /**
   * Position of the last getNearbyCines call, reused by every later getNextNearbyCines page.
   */
  private double lat;
  private double lng;
  /**
   * Number of items already fetched for each paged list; the server treats it as the start of the
   * next page.
   */
  private int cinesOffset;
  private int filmOffset;
  private int premiereFilmsOffset;

  @Inject public CarteleraAppRepository(ICarteleraAppService service, IDDBB ddbb,
      ThreadFacade threadFacade) {
    this.service = service;
    this.ddbb = ddbb;
    this.threadFacade = threadFacade;
    this.lat = 0;
    this.lng = 0;
    this.cinesOffset = 0;
    this.filmOffset = 0;
    this.premiereFilmsOffset = 0;
    this.provinces = new ArrayList<>();
    // Background threads read and fill these at the same time.
    this.cityMap = Collections.synchronizedMap(new HashMap<Integer, List<City>>());
    this.cineMap = Collections.synchronizedMap(new HashMap<Integer, List<Cine>>());
    this.cineProcinceMap = Collections.synchronizedMap(new HashMap<Integer, List<Cine>>());
  }

  /**
   * Favourites come from the database and are listed first, so each page removes them to avoid
   * listing them twice.
   */
  @Override public List<Cine> getNearbyCines(double lat, double lng) {
    List<Cine> result = new ArrayList<>();
    cinesOffset = 0;
    this.lat = lat;
    this.lng = lng;
    final List<Cine> favouritesCines = ddbb.getFavouritesCines();
    final List<Cine> cines = getNextNearbyCines();
    result.addAll(favouritesCines);
    result.addAll(cines);
    return result;
  }

  @Override public List<Cine> getNextNearbyCines() {
    List<Cine> cines = new ArrayList<>();
    try {
      cines = service.getNearbyCinemas(lat, lng, cinesOffset);
      // The offset grows by the full page size before favourites are removed: a page of 20 holding
      // 3 favourites returns 17, yet the next request starts at 20.
      cinesOffset += cines.size();
      for (Iterator<Cine> iterator = cines.iterator(); iterator.hasNext(); ) {
        Cine cine = iterator.next();
        // Each cine is linked to its city, which may mean further service calls, and is stored
        // whether or not it is then dropped as a favourite.
        cine.setCity(getCityByValue(cine.getCityValue()));
        ddbb.addOrUpdateCine(cine);
        if (cine.isFavorite()) {
          iterator.remove();
        }
      }
    } catch (Exception e) {
      Crashlytics.log(Log.ERROR, TAG, "[CarteleraAppRepository - getNextNearbyCines] - (line 75): " + e);
      Crashlytics.logException(e);
      // A page that failed part way is dropped whole, so no favourite shows twice.
      cines = new ArrayList<>();
    }
    return cines;
  }

  @Override public City getCityByValue(int cityValue) {
    City city = ddbb.getCityByValue(cityValue);
    // On a miss the province is resolved before the city is stored, so the stored city carries its
    // province.
    if (city == null) {
      city = service.getCityByValue(cityValue);
      city.setProvince(getProvinceByValue(city.getProvinceValue()));
      ddbb.addOrUpdateCity(city);
    }
    return city;
  }

  @Override public Cine getCineByValue(int cineValue) {
    Cine cine = ddbb.getCineByValue(cineValue);
    if (cine == null) {
      cine = service.getCineByValue(cineValue);
      cine.setCity(getCityByValue(cine.getCityValue()));
      ddbb.addOrUpdateCine(cine);
    }
    return cine;
  }

  @Override public Province getProvinceByValue(int provinceValue) {
    Province province = ddbb.getProvinceByValue(provinceValue);
    if (province == null) {
      province = service.getProvinceByValue(provinceValue);
      ddbb.addOrUpdateProvince(province);
    }
    return province;
  }

  @Override public List<Film> getFilms() {
    this.filmOffset = 0;
    return this.getNextFilms();
  }

  /**
   * Shared by both film pagers. If an exception is thrown part way, the films gathered so far are
   * returned, and the caller's offset advances only by that count.
   */
  private List<Film> getNextFilms(int offset, boolean onlyPremieres) {
    List<Film> result = new ArrayList<>();
    try {
      List<Film> films = service.getFilmsId(offset, onlyPremieres);
      for (Film film : films) {
        final Film auxFilm = ddbb.getFilmByURL(film.getURL());
        // Directors and duration come from the stored copy, since the page's entries may not carry
        // them.
        if (auxFilm != null) {
          film.setDirectors(auxFilm.getDirectors());
          film.setDuration(auxFilm.getDuration());
        }
        // Missing or older stored copies are refreshed in the background, and the film is returned
        // at once without waiting for it.
        if (auxFilm == null || auxFilm.getTimestamp() < film.getTimestamp()) {
          updateFilmOnBackground(film.getURL());
        }
        result.add(film);
      }
    } catch (Exception e) {

      Crashlytics.log(Log.ERROR, TAG, "[CarteleraAppRepository - getNextFilms] - (line 137): " + e);
      Crashlytics.logException(e);
    }
    return result;
  }

  private void updateFilmOnBackground(final String url) {
    threadFacade.postOnBackgroundWithLowPriority(new Runnable() {
      @Override public void run() {
        updateFilm(url);
      }
    });
  }

  @Override public List<Film> getNextFilms() {
    final List<Film> films = getNextFilms(filmOffset, false);
    filmOffset += films.size();
    return films;
  }

  @Override public List<Film> getPremiereFilms() {
    this.premiereFilmsOffset = 0;
    return this.getNextPremiereFilms();
  }

  @Override public List<Film> getNextPremiereFilms() {
    final List<Film> films = getNextFilms(premiereFilmsOffset, true);
    premiereFilmsOffset += films.size();
    return films;
  }

  @Override public Film getFilmByUrlId(String urlId) {
    Film film = ddbb.getFilmByURL(urlId);
    if (film == null) {
      // The database is read again only if updateFilm reports a successful store; otherwise null
      // is returned.
      if (updateFilm(urlId)) {
        film = ddbb.getFilmByURL(urlId);
      }
    }
    return film;
  }

  @Override public boolean setFavoriteCine(final Cine cine, boolean favoite) {
    return ddbb.setFavoriteCine(cine, favoite);
  }

  @Override public List<Day> getLast7Days() {
    final Day today = new Day(Day.getValueToday());
    List<Day> days = ddbb.getLast7Days();
    // Stored days are trusted only while they include today; otherwise the list is fetched again.
    if (!days.contains(today)) {
      days = updateLast7Days();
    }
    return days;
  }

  /**
   * Each schedule from the server is stored, or refreshed when its server timestamp is newer, and
   * the stored copy is returned. Schedules that cannot be stored are left out. A RetrofitError
   * returns the stored schedules instead, while other exceptions reach the caller.
   */
  @Override public List<Schedule> getSchedule(int cineId, String day) {
    List<Schedule> result = new ArrayList<>();
    try {
      final List<Schedule> scheduleList = service.getSchedule(cineId, day);
      for (Schedule schedule : scheduleList) {
        Schedule auxSchedule = ddbb.getScheduleByServerId(schedule.getServerId());
        if (auxSchedule == null
            || auxSchedule.getTimestamp() < schedule.getTimestamp()) {
          // updateSchedule can fetch the film and cinema synchronously, so a page of new schedules
          // may make several service calls.
          if (updateSchedule(schedule)) {
            auxSchedule = ddbb.getScheduleByServerId(schedule.getServerId());
          }
        }
        if (auxSchedule != null) {
          result.add(auxSchedule);
        }
      }
    } catch (RetrofitError e) {
      result = ddbb.getSchedule(cineId, day);
    }
    return result;
  }

  @Override public List<Province> getProvinces() {
    if (provinces.isEmpty()) {
      try {
        provinces = service.getProvinces();
        for (Province province : provinces) {
          ddbb.addOrUpdateProvince(province);
        }
      } catch (RetrofitError e) {
        // The fallback list is kept in the field; if it is not empty, later calls will not ask the
        // service again.
        provinces = ddbb.getProvinces();
      }
    }
    return provinces;
  }

  @Override public List<City> getCities(int provinceValue) {
    List<City> cities;
    if (cityMap.containsKey(provinceValue) && !cityMap.get(provinceValue).isEmpty()) {
      cities = cityMap.get(provinceValue);
    } else {
      try {
        cities = service.getCities(provinceValue);
        final Province province = getProvinceByValue(provinceValue);
        for (City city : cities) {
          city.setProvince(province);
          ddbb.addOrUpdateCity(city);
        }
        // Only lists fetched from the service are cached; the database fallback is read again on
        // each call.
        cityMap.put(provinceValue, cities);
      } catch (RetrofitError e) {
        cities = ddbb.getCities(provinceValue);
      }
    }
    return cities;
  }

  @Override public List<Cine> getCines(int cityValue) {
    List<Cine> cines = new ArrayList<>();
    if (cineMap.containsKey(cityValue) && !cineMap.get(cityValue).isEmpty()) {
      cines = cineMap.get(cityValue);
    } else {
      City city = getCityByValue(cityValue);
      // A cached province list is filtered down to this city: if it holds cines for cities 5 and
      // 7, a request for city 5 keeps only those in 5.
      if (cineProcinceMap.containsKey(city.getProvinceValue()) && !cineProcinceMap.get(
          city.getProvinceValue()).isEmpty()) {
        List<Cine> cinesOfProvince = cineProcinceMap.get(city.getProvinceValue());
        for (Cine cine : cinesOfProvince) {
          if (cityValue == cine.getCityValue()) {
            cines.add(cine);
          }
        }
      }
      if (cines.isEmpty()) {
        try {
          cines = service.getCines(cityValue);
          for (Cine cine : cines) {
            cine.setCity(city);
            ddbb.addOrUpdateCine(cine);
          }
        } catch (RetrofitError e) {
          cines = ddbb.getCines(cityValue);
        }
      }
      // The result is cached whatever its source, but an empty list still counts as a miss on the
      // next call.
      cineMap.put(cityValue, cines);
    }
    return cines;
  }

  @Override public List<Cine> getCinesOfProvince(int provinceValue) {
    List<Cine> cines;
    if (cineProcinceMap.containsKey(provinceValue) && !cineProcinceMap.get(provinceValue)
        .isEmpty()) {
      cines = cineProcinceMap.get(provinceValue);
    } else {
      try {
        cines = service.getCinesOfProvince(provinceValue);
        for (Cine cine : cines) {
          final City city = getCityByValue(cine.getCityValue());
          cine.setCity(city);
          ddbb.addOrUpdateCine(cine);
        }
        cineProcinceMap.put(provinceValue, cines);
      } catch (RetrofitError e) {
        cines = ddbb.getCinesOfProvince(provinceValue);
      }
    }
    return cines;
  }

  /**
   * Film, cine and day are attached before the schedule is stored; the store's success flag is
   * returned.
   */
  private boolean updateSchedule(Schedule schedule) {
    schedule.setFilm(getFilmByUrlId(schedule.getFilmUrl()));
    schedule.setCine(getCineByValue(schedule.getCineValue()));
    schedule.setDay(ddbb.getDayByValue(schedule.getDayValue()));
    return ddbb.addOrUpdateSchedule(schedule);
  }

  private List<Day> updateLast7Days() {
    List<Day> days;
    try {
      days = service.getLast7Days();
      for (Day day : days) {
        ddbb.addOrUpdateDay(day);
      }
    } catch (RetrofitError error) {
      days = ddbb.getLast7Days();

        Crashlytics.log(Log.ERROR, TAG, "[CarteleraAppRepository - updateLast7Days] - (line 172): ");
        Crashlytics.logException(error);
    }
    return days;
  }

  /**
   * Any exception is logged and reported as false, so callers only see whether the film was
   * stored.
   */
  private boolean updateFilm(String urlId) {
    boolean addOrUpdateFilm = false;
    try {
      final Film film = service.getFilmByUrlId(urlId);
      addOrUpdateFilm = ddbb.addOrUpdateFilm(film);
    } catch (Exception error) {
      Crashlytics.log(Log.DEBUG, TAG, "[CarteleraAppRepository - updateFilm] - (line 239): ");
      Crashlytics.logException(error);
    }
    return addOrUpdateFilm;
  }
}
