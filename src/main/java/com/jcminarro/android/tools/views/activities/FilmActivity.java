/*
 * Shows one film, taken from the title and URL extras of the launching intent. initLayout puts a
 * FilmFragment built from those two values into the conainer view. When that fragment reports that
 * more actors should be shown, onShowMoreActor stacks an ActorsListFragment over it with
 * back-stack support. The title is also used as the action bar title and in the open-film tracking
 * event. No injection is used, so no modules are supplied.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.views.fragments.ActorsListFragment;
import com.jcminarro.android.tools.views.fragments.FilmFragment;

import java.util.ArrayList;

public class FilmActivity extends BaseActivity implements FilmFragment.FilmFragmentCallback{

    /**
     * Keys are prefixed with the canonical class name so they cannot clash with other extras
     * carried in the same intent.
     */
    public static final String INTENT_EXTRA_FILM_URL = FilmActivity.class.getCanonicalName() + ".INTENT_EXTRA_FILM_URL";
    public static final String INTENT_EXTRA_FILM_TITLE = FilmActivity.class.getCanonicalName() + ".INTENT_EXTRA_FILM_TITLE";

    /**
     * Both fields stay null until getExtras runs, and getStringExtra also gives null when the
     * launcher left an extra out.
     */
    private String filmUrl;
    private String filmTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_film;
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initLayout() {
        FilmFragment filmFragment = FilmFragment.newInstance(filmTitle, filmUrl);
        FragmentManager fm = getSupportFragmentManager();
        // replace drops any fragment already in the container, so a second initLayout call does
        // not stack a second FilmFragment.
        fm.beginTransaction().replace(R.id.conainer, filmFragment).commit();
    }

    @Override
    protected void initPresenters() {
        //Do nothing
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected String getActionBarTitle() {
        return filmTitle;
    }

    @Override
    protected void getExtras() {
        super.getExtras();
        filmTitle = getIntent().getStringExtra(INTENT_EXTRA_FILM_TITLE);
        filmUrl = getIntent().getStringExtra(INTENT_EXTRA_FILM_URL);
    }

    @Override
    protected Object[] getModules() {
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rate_app, menu);
        // Both menu resources inflate into the same menu, and returning true lets it be displayed.
        getMenuInflater().inflate(R.menu.menu_feature_requests, menu);
        return true;
    }

    @Override
    public void onShowMoreActor(ArrayList<Actor> actors) {
        Fragment actorsFragment = ActorsListFragment.newInstance(actors);
        FragmentManager fm = getSupportFragmentManager();
        // The animations are set before add so they apply to it. Because the fragment is added
        // rather than replaced, the FilmFragment stays underneath, and addToBackStack lets back
        // pop the list with the pop animations.
        fm.beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .add(R.id.conainer, actorsFragment)
                .show(actorsFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void trackEvents() {
        super.trackEvents();
        tracker.trackOpenFilm(filmTitle);
    }
}
