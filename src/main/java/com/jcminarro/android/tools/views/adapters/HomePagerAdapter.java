/*
 * Drives the home screen's three-page pager, holding nearby cinemas, films and premiere films in
 * that order. getItem maps each position constant to a fragment that is created on first request
 * and reused afterwards. getPageTitle maps the same constants to string resources through the
 * context given at construction. Both switches must agree with the position constants and
 * FRAGMENT_COUNT, and any other position throws IllegalArgumentException.
 */
package com.jcminarro.android.tools.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.views.fragments.FilmsFragment;
import com.jcminarro.android.tools.views.fragments.NearbyCinesFragment;
import com.jcminarro.android.tools.views.fragments.PremiereFilmsFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Positions must run without gaps from 0 to FRAGMENT_COUNT - 1, because getCount reports
     * FRAGMENT_COUNT and the pager may ask for any index below it; adding a page means adding a
     * constant, a case in both switches, and raising the count.
     */
    public static final int NEARBY_CINES_FRAGMENT_POSITION = 0;
    public static final int FILMS_FRAGMENT_POSITION = 1;
    public static final int PREMIERE_FILMS_FRAGMENT_POSITION = 2;
    public static final int FRAGMENT_COUNT = 3;

    /**
     * Used only to resolve page titles from string resources.
     */
    private final Context context;
    private NearbyCinesFragment nearbyCinesFragment;
    private FilmsFragment filmsFragment;
    private PremiereFilmsFragment premiereFilmsFragment;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result;

        // Each case creates its fragment lazily, so asking twice for FILMS_FRAGMENT_POSITION, for
        // example, returns the same FilmsFragment instance both times.
        switch (position) {
            case NEARBY_CINES_FRAGMENT_POSITION:
                if (nearbyCinesFragment == null) {
                    nearbyCinesFragment = NearbyCinesFragment.newInstance();
                }

                result = nearbyCinesFragment;
                break;
            case FILMS_FRAGMENT_POSITION:
                if (filmsFragment == null) {
                    filmsFragment = FilmsFragment.newInstance();
                }

                result = filmsFragment;
                break;
            case PREMIERE_FILMS_FRAGMENT_POSITION:
                if (premiereFilmsFragment == null) {
                    premiereFilmsFragment = PremiereFilmsFragment.newInstance();
                }

                result = premiereFilmsFragment;
                break;
            default:
                throw new IllegalArgumentException(
                        "This pager have only " + getCount() + "pages, but requested position is: " + position);
        }

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;

        // Titles are read from resources on every call rather than cached, and the positions must
        // match the cases in getItem.
        switch (position) {

            case NEARBY_CINES_FRAGMENT_POSITION:
                title = context.getString(R.string.label_cines);
                break;
            case FILMS_FRAGMENT_POSITION:
                title = context.getString(R.string.label_films);
                break;
            case PREMIERE_FILMS_FRAGMENT_POSITION:
                title = context.getString(R.string.label_premiere_films);
                break;
            default:
                throw new IllegalArgumentException(
                        "This pager have only " + getCount() + "pages, but requested position is: " + position);
        }

        return title;
    }
}
