/*
 * Declares the storage operations for listing data: lookups of cines, cities, provinces, films,
 * days and schedules by value, URL, server id or parent id, and add-or-update writes that each
 * return a boolean. Cines can be listed by city, by province or as favourites, and setFavoriteCine
 * switches the favourite mark.
 */
package com.jcminarro.android.tools.ddbb;

import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;

import java.util.List;

public interface IDDBB {

	List<Cine> getFavouritesCines();

	boolean addOrUpdateCine(Cine cine);

	City getCityByValue(int cityValue);

	boolean addOrUpdateCity(City city);

	Province getProvinceByValue(int provinceValue);

	boolean addOrUpdateProvince(Province province);

	boolean addOrUpdateFilm(Film film);

	Film getFilmByURL(String url);

	boolean setFavoriteCine(Cine cine, boolean favoite);

	List<Day> getLast7Days();

	boolean addOrUpdateDay(Day day);

	Day getDayByValue(String dayValue);

	boolean addOrUpdateSchedule(Schedule schedule);

	Schedule getScheduleByServerId(int serverId);

	/**
	 * Selects schedules by cine id and by a day given as a String, the same key type that
	 * getDayByValue takes.
	 */
	List<Schedule> getSchedule(int cineId, String day);

	List<Province> getProvinces();

    List<City> getCities(int provinceId);

	List<Cine> getCines(int cityCinemarkId);

	List<Cine> getCinesOfProvince(int provinceId);

	Cine getCineByValue(int cineValue);
}
