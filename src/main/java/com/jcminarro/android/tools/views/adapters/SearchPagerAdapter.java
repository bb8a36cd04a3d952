/*
 * Feeds a three-page search pager ordered provinces, cities, cinemas. getItem maps each position
 * constant to a fragment that is built on first request and returned again on later requests.
 * Positions outside 0 to 2 throw IllegalArgumentException.
 */
package com.jcminarro.android.tools.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jcminarro.android.tools.views.fragments.CinesFragment;
import com.jcminarro.android.tools.views.fragments.CitiesFragment;
import com.jcminarro.android.tools.views.fragments.ProvincesFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount returns FRAGMENT_COUNT, so the constants must stay contiguous from 0; a new page
     * needs a new constant, a new case in getItem, and a higher count.
     */
    public static final int PROVINCES_FRAGMENT_POSITION = 0;
    public static final int CITIES_FRAGMENT_POSITION = 1;
    public static final int CINES_FRAGMENT_POSITION = 2;
    public static final int FRAGMENT_COUNT = 3;

    private ProvincesFragment provincesFragment;
    private CitiesFragment citiesFragment;
    private CinesFragment cinesFragment;

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result;

        // Lazy creation means that asking for CITIES_FRAGMENT_POSITION twice, for example, yields
        // one CitiesFragment instance.
        switch (position) {

            case PROVINCES_FRAGMENT_POSITION:

                if (provincesFragment == null) {
                    provincesFragment = ProvincesFragment.newInstance();
                }

                result = provincesFragment;
                break;
            case CITIES_FRAGMENT_POSITION:

                if (citiesFragment == null) {
                    citiesFragment = CitiesFragment.newInstance();
                }

                result = citiesFragment;
                break;
            case CINES_FRAGMENT_POSITION:

                if (cinesFragment == null) {
                    cinesFragment = CinesFragment.newInstance();
                }

                result = cinesFragment;
                break;
            default:
                throw new IllegalArgumentException(
                        "This pager have only " + getCount() + "pages, but requested position is: " + position);
        }

        return result;
    }
}
