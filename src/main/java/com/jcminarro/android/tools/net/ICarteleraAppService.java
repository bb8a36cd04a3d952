/*
 * Declares the GET requests of the listings API as a Retrofit 1 interface, and CarteleraAppService
 * creates its implementation. Because each method returns its result directly, a call blocks the
 * calling thread until the response is parsed. The presenters therefore call these methods through
 * the repository on background threads. Each @Path value is turned into text and put into its
 * placeholder in the relative URL.
 */
package com.jcminarro.android.tools.net;

import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.models.Schedule;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

public interface ICarteleraAppService {

    @GET("/get/cines/{cityValue}")
    List<Cine> getCines(@Path("cityValue") int cityValueCity);

    @GET("/get/ciudades/{provinceValue}")
    List<City> getCities(@Path("provinceValue") int provinceValue);

    @GET("/get/provincias")
    List<Province> getProvinces();

    @GET("/get/cinesByProvince/{province}")
    List<Cine> getCinesOfProvince(@Path("province") int province);

    /**
     * The coordinates are written into the path as Java prints a double, so 40.4168 becomes
     * "40.4168". The offset sits after the two coordinates.
     */
    @GET("/get/cines/{lat}/{lng}/{offset}")
    List<Cine> getNearbyCinemas(@Path("lat") double lat, @Path("lng") double lng,
                                @Path("offset") int offset);

    @GET("/get/cine/{value}")
    Cine getCineByValue(@Path("value") int value);

    @GET("/get/dias")
    List<Day> getLast7Days();

    @GET("/get/provincia/{value}")
    Province getProvinceByValue(@Path("value") int value);

    @GET("/get/ciudad/{value}")
    City getCityByValue(@Path("value") int value);

    /**
     * The day is passed as text and is URL-encoded into the path as it is.
     */
    @GET("/get/schedule/{cineId}/{dayValue}")
    List<Schedule> getSchedule(@Path("cineId") int cineId, @Path("dayValue") String dayValue);

    /**
     * The boolean appears in the path as "true" or "false".
     */
    @GET("/get/filmsid/{offset}/{onlyPremieres}")
    List<Film> getFilmsId(@Path("offset") int offset, @Path("onlyPremieres") boolean onlyPremieres);

    @GET("/get/film/{urlId}")
    Film getFilmByUrlId(@Path("urlId") String urlId);
}
