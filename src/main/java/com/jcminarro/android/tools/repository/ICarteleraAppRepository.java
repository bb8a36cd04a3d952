/*
 * Declares the repository operations: paged film and nearby-cinema lists, location and cinema
 * lookups, schedules, days and the favourite flag. Nothing is said here about caching or threads;
 * the implementation decides where data comes from.
 */
package com.jcminarro.android.tools.repository;

import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;

import java.util.List;

public interface ICarteleraAppRepository {
	List<Film> getFilms();

	/**
	 * Returns the page after those already fetched; call getFilms first to restart from the
	 * beginning.
	 */
	List<Film> getNextFilms();

    List<Film> getPremiereFilms();

    List<Film> getNextPremiereFilms();

    List<Cine> getNearbyCines(double lat, double lng);

	List<Cine> getNextNearbyCines();

	boolean setFavoriteCine(final Cine cine, boolean favoite);

	List<Day> getLast7Days();

	List<Schedule> getSchedule(int cineId, String dayValue);

    Film getFilmByUrlId(String urlId);

	List<City> getCities(int provinceValue);

	List<Cine> getCines(int cityValue);

	List<Cine> getCinesOfProvince(int provinceValue);

	List<Province> getProvinces();

	City getCityByValue(int cityValue);

	Cine getCineByValue(int cineValue);

	Province getProvinceByValue(int provinceValue);
}
