/*
 * Loads one cinema by its number and one list of days, and hands both to a CineScheduleView. Each
 * load runs the repository call through ThreadFacade on a high-priority background thread. It then
 * posts a second task that updates the view on the main thread. setView must be called before
 * loadCine, or loadCine throws. The cine field is filled by that background task, and the getters
 * and view updates read it afterwards.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.Day;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CineSchedulePresenter {

    /**
     * A system property of this name, when set, is the static map service in place of
     * MAPS_END_POINT.
     */
    public static final String MAPS_END_POINT_PROPERTY = "carteleraapp.maps";
    /**
     * The trailing slash is needed because getImageMapURL appends "maps/api/..." directly to this
     * value.
     */
    private static final String MAPS_END_POINT = "http://maps.googleapis.com/";

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;
    /**
     * This field stays null until setView is called. loadCine checks it, but needDays doesn't.
     */
    private CineScheduleView view;

    /**
     * This field stays null until the background task in loadCine stores the result. Each public
     * getter dereferences it, so call them only once a cine has been loaded.
     */
    private Cine cine;

    @Inject
    public CineSchedulePresenter(ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        this.repository = repository;
        this.threadFacade = threadFacade;
    }

    public String getAddress() {
        return cine.getAddress();
    }

    public String getCinePromo() {
        return cine.getPromotion();
    }

    public int getNSalas() {
        return cine.getNSalas();
    }

    public double getPDiaEspectador() {
        return cine.getPDiaEspectador();
    }

    public double getPMatinal() {
        return cine.getPMatinal();
    }

    public double getPNormal() {
        return cine.getPNormal();
    }

    public double getPSesionGolfa() {
        return cine.getPSesionGolfa();
    }

    public double getPWeekend() {
        return cine.getPWeekend();
    }

    public String getPhone() {
        return cine.getPhone();
    }

    public void setView(CineScheduleView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    /**
     * Checks run on the calling thread before anything is posted, so a bad number or a missing
     * view fails at once. The fetch happens later, on a background thread.
     */
    public void loadCine(final int cineValue) {
        checkCineValue(cineValue);
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                // The result is stored in the field before populateCine posts to the main thread.
                // The main-thread task reads this field rather than a captured copy.
                cine =  repository.getCineByValue(cineValue);
                populateCine();
            }
        });
    }

    private void populateCine() {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showCineAddress(cine.getAddress());
                view.showMapImage(getImageMapURL());
                view.showGeoUri(getGeoUri());
            }
        });
    }

    /**
     * Locale.ENGLISH keeps a dot as the decimal mark, and %f gives six decimals. For example, lat
     * 40.4168, lng -3.7038 and name "Sol" give
     * "geo:40.416800,-3.703800?q=40.416800,-3.703800(Sol)".
     */
    private String getGeoUri() {
        return String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)",
                cine.getLat(), cine.getLng(),
                cine.getLat(), cine.getLng(),
                cine.getName());
    }

    /**
     * The coordinates are joined with Double.toString, not with %f. With lat 40.4168 and lng
     * -3.7038, the marker ends in "40.4168,-3.7038". The image is requested at 630x315 with scale
     * 2, at zoom 15.
     */
    private String getImageMapURL() {
        return System.getProperty(MAPS_END_POINT_PROPERTY, MAPS_END_POINT) + "maps/api/staticmap?&size=630x315&scale=2&markers=color:red%7Clabel:C%7C"
                + cine.getLat() + "," + cine.getLng() + "&zoom=15";
    }

    private void checkRequirements() {
        checkViewAlreadySetted();
    }

    /**
     * Zero is accepted and only negative numbers are rejected.
     */
    private void checkCineValue(int cineValue) {
        if (cineValue < 0) {
            throw new IllegalArgumentException("Remember to set a cineValue for this presenter");
        }
    }

    private void checkViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a "
                    + CineScheduleView.class.getCanonicalName() + " for this presenter");
        }
    }

    /**
     * Fetches the days in the background and shows them on the main thread. It doesn't depend on a
     * cine having been loaded.
     */
    public void needDays() {
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Day> last7Days = repository.getLast7Days();
                showLast7Days(last7Days);
            }
        });
    }

    private void showLast7Days(final List<Day> last7Days) {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showLast7Days(last7Days);
            }
        });
    }

    /**
     * Every method here is called on the main thread, through ThreadFacade.postOnMainThread.
     */
    public interface CineScheduleView {
        void showCineAddress(String address);
        void showMapImage(String imageMapUrl);
        void showGeoUri(String geoUri);
        void showLast7Days(List<Day> days);
    }

}
