/*
 * Runs a three-step search from province to city to cine. Each click records the selection, posts
 * loading and navigation calls to the views on the main thread, and fetches the next lists from
 * the repository on background threads. Four views must be set through their setters; each entry
 * point checks only the views it uses and throws IllegalArgumentException if one is missing.
 * selectedProvince and selectedCity are shared between callers and background tasks, which compare
 * them by identity to drop cine results that are out of date. getProvinces clears both selections,
 * and onProvinceClicked clears only the city.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import java.util.List;

public class SearchPresenter {

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;

    /**
     * The views are plain fields that are set once through the setters and checked before use;
     * none of them can be cleared back to null.
     */
    private SearchCinesView searchCinesView;
    private SearchCitiesView searchCitiesView;
    private SearchProvincesView searchProvincesView;
    private SearchView searchView;

    // Background tasks read these to drop results for a selection that has since changed.
    private volatile Province selectedProvince;
    private volatile City selectedCity;

    public SearchPresenter(ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        this.repository = repository;
        this.threadFacade = threadFacade;
    }

    /**
     * Returns an empty string, not null, when no province is selected.
     */
    public String getSelectedProvince() {
        String province = "";
        if (selectedProvince != null) {
            province = selectedProvince.getName();
        }
        return province;
    }

    public String getSelectedCity() {
        String city = "";
        if (selectedCity != null) {
            city = selectedCity.getName();
        }
        return city;
    }

    public void getProvinces() {
        checkSearchProvincesViewAlreadySetted();
        // Clearing both selections makes any cine fetch still running fail its identity check, so
        // its list is dropped.
        selectedProvince = null;
        selectedCity = null;
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Signals the provinces view that loading has started; the list arrives later
                // through showProvinces.
                searchProvincesView.onGetingProvinces();
            }
        });
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Province> provinces = repository.getProvinces();
                // Province results are shown without any selection check, unlike cine results.
                showProvinces(provinces);
            }
        });
    }

    public void onCityClicked(final City city) {
        checkSearchViewAlreadySetted();
        checkSearchCinesViewAlreadySetted();
        // Set before the background task is posted, so that task's identity check sees this city
        // as current.
        selectedCity = city;
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                searchView.moveToCines();
                searchCinesView.onGetingCines();
            }
        });
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                // Uses the city passed in, not selectedCity, so a later click does not change this
                // request. The result is shown only if this city is still the one selected.
                List<Cine> cines = repository.getCines(city.getValue());
                // Example: city A is clicked, then city B before A's fetch returns. A's task finds
                // selectedCity is B and drops its list, while B's list is shown. Because the check
                // is by identity, clicking the same City object twice shows both results.
                if (city == selectedCity) {
                    showCines(cines);
                }
            }
        });
    }

    public void onProvinceClicked(final Province province) {
        checkSearchViewAlreadySetted();
        checkSearchCitiesViewAlreadySetted();
        checkSearchCinesViewAlreadySetted();
        selectedProvince = province;
        // Clearing the city lets this province's cine list pass its check and makes any city fetch
        // still running drop its result.
        selectedCity = null;
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A province click fills both the city list and the cine list, so both views are
                // told that loading has started.
                searchView.moveToCities();
                searchCitiesView.onGetingCities();
                searchCinesView.onGetingCines();
            }
        });
        // The cine fetch and the city fetch are separate background tasks, and either may finish
        // first.
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Cine> cines = repository.getCinesOfProvince(province.getValue());
                // If a city or another province was picked while this fetch ran, that selection's
                // cine list takes precedence and the province-wide list is discarded.
                if (selectedCity == null && province == selectedProvince) {
                    // Example: province P is clicked, then city C before P's cines return.
                    // selectedCity is now C, so P's list is dropped and only C's list is shown.
                    showCines(cines);
                }
            }
        });
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<City> cities = repository.getCities(province.getValue());
                // Unlike the cine fetch, the city list is shown without checking selectedProvince.
                showCities(cities);
            }
        });
    }

    private void showCities(final List<City> cities) {
        // Called from a background task, so if this check fails it throws on that thread, not in
        // the original caller.
        checkSearchCitiesViewAlreadySetted();
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                searchCitiesView.showCities(cities);
            }
        });
    }

    private void showProvinces(final List<Province> provinces) {
        // Like showCities, this runs on the background thread that did the fetch and only posts
        // the view call to the main thread.
        checkSearchProvincesViewAlreadySetted();
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                searchProvincesView.showProvinces(provinces);
            }
        });
    }

    private void showCines(final List<Cine> cines) {
        // Shared by both the city and the province cine fetches; by the time this runs, the
        // caller's selection check has already passed.
        checkSearchCinesViewAlreadySetted();
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                searchCinesView.showCines(cines);
            }
        });
    }

    /**
     * Each setter rejects null, so a view can be replaced but never cleared.
     */
    public void setSearchCinesView(SearchCinesView searchCinesView) {
        if (searchCinesView == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.searchCinesView = searchCinesView;
    }

    public void setSearchProvincesView(SearchProvincesView searchProvincesView) {
        if (searchProvincesView == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.searchProvincesView = searchProvincesView;
    }

    public void setSearchCitiesView(SearchCitiesView searchCitiesView) {
        if (searchCitiesView == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.searchCitiesView = searchCitiesView;
    }

    public void setSearchView(SearchView searchView) {
        if (searchView == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.searchView = searchView;
    }

    /**
     * The check helpers throw IllegalArgumentException, not IllegalStateException, when a view is
     * missing.
     */
    private void checkSearchViewAlreadySetted() {
        if (searchView == null) {
            throw new IllegalArgumentException( "Remember to set a " + SearchView.class.getCanonicalName() + " for this presenter" );
        }
    }

    private void checkSearchCinesViewAlreadySetted() {
        if (searchCinesView == null) {
            throw new IllegalArgumentException( "Remember to set a " + SearchCinesView.class.getCanonicalName() + " for this presenter" );
        }
    }

    private void checkSearchCitiesViewAlreadySetted() {
        if (searchCitiesView == null) {
            throw new IllegalArgumentException( "Remember to set a " + SearchCitiesView.class.getCanonicalName() + " for this presenter" );
        }
    }

    private void checkSearchProvincesViewAlreadySetted() {
        if (searchProvincesView == null) {
            throw new IllegalArgumentException( "Remember to set a " + SearchProvincesView.class.getCanonicalName() + " for this presenter" );
        }
    }

    /**
     * onGetingProvinces is called before the fetch starts, and showProvinces is called with its
     * result; both run on the main thread.
     */
    public interface SearchProvincesView {
        void onGetingProvinces();
        void showProvinces(List<Province> provinces);
    }

    public interface SearchCitiesView {
        void onGetingCities();
        void showCities(List<City> cities);
    }

    /**
     * onGetingCines is called on both city and province clicks; showCines receives either a city's
     * cines or a whole province's cines.
     */
    public interface SearchCinesView {
        void onGetingCines();
        void showCines(List<Cine> cine);
    }

    /**
     * Navigation calls: moveToCities after a province click, moveToCines after a city click.
     */
    public interface SearchView {
        void moveToCities();
        void moveToCines();
    }
}
