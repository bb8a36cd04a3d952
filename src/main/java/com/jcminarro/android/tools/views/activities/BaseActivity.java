package com.jcminarro.android.tools.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.jcminarro.android.tools.Exceptions.SuperNotCalledException;
import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.app.CarteleraApp;
import com.jcminarro.android.tools.helpers.Tracker;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * Base Activity - Each activity has to extend this BaseActivity.
 * 1. Does the common initialization: dependency injection through the modules returned by
 *    getModules(), view injection, extras, layout and presenters.
 * 2. Resolves the initialization of the ActionBar.
 * 3. Tracks the view and checks that subclasses call through to super.trackEvents().
 */
public abstract class BaseActivity extends ActionBarActivity {

    /**
     * Built in onCreate from the application graph plus getModules() and set to null in onDestroy,
     * so plusModules only works between those two calls.
     */
    private ObjectGraph objectGraph;

    /**
     * Null when the layout has no view with this id. initActionBar then uses the window's own
     * action bar.
     */
    @InjectView(R.id.toolbar) @Optional Toolbar toolbar;

    /**
     * Only initActionBar assigns this, and full-screen activities skip it. The title, hide and
     * show methods therefore need isFullScreen() to be false.
     */
    ActionBar actionBar;
    @Inject Tracker tracker;
    private boolean tracked;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this has to come before
        // setLayout.
        if (isFullScreen()) requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Injection comes first so that tracker and subclass fields such as the presenter are set
        // before initPresenters and trackEvents use them.
        objectGraph = create(getModules());
        setLayout();
        ButterKnife.inject(this);

        // Extras are read before initActionBar because subclasses take the action bar title from
        // them.
        getExtras();

        if (!isFullScreen()) initActionBar();
        initLayout();
        initPresenters();
        // Reset just before the call so that only the base trackEvents can set it. An override
        // that skips super leaves it false, and onCreate throws.
        tracked = false;
        trackEvents();
        if (!tracked) throw new SuperNotCalledException("Activity " + this.getClass().getName() +
                " did not call throught to super.trackEvents()");
    }

    /**
     * If you want to track something you must call to super() of this method
     * as you can see in {@link com.jcminarro.android.tools.views.activities.CineScheduleActivity#trackEvents()}
     */
    protected void trackEvents() {
        tracker.trackView(getLocalClassName());
        tracked = true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        objectGraph = null;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_feature_requests:
                openFeatureREquests();
                break;
            case R.id.action_rate_app:
                rateApp();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    protected void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
            // Tracked only after startActivity returns.
            tracker.trackRateApp();
        } catch (ActivityNotFoundException e) {
            // No app handles the market URI: nothing is opened and nothing is tracked.
        }
    }

    protected void openFeatureREquests() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.carteleraapp_echo_url)));
        startActivity(intent);
        tracker.trackFeatureRequestClick();
    }

    /**
     * Resolve the ActionBar, using the toolbar as ActionBar if the layout has one
     */
    protected void initActionBar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            actionBar.setTitle(getActionBarTitle());
        } else {
            actionBar = getSupportActionBar();
            actionBar.setTitle(getActionBarTitle());
        }
    }

    protected void setLayout() {
        setContentView(getContentView());
    }

    public ObjectGraph plusModules(Object[] modules) {
        return objectGraph.plus(modules);
    }

    protected ObjectGraph create(Object[] modules) {
        CarteleraApp app = (CarteleraApp) getApplication();
        // Assigns the field as well as returning it, so the injection below and later plusModules
        // calls use the same graph.
        objectGraph = app.plusModules(modules);
        objectGraph.inject(this);
        return objectGraph;
    }

    public void setActionBarTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void hideActionBar() {
        actionBar.hide();
    }

    public void showActionBar() {
        actionBar.show();
    }

    /**
     * Initializes the views once the layout is set and injected.
     */
    protected abstract void initLayout();

    /**
     * Reads the intent extras before the ActionBar is initialized.
     */
    protected void getExtras() {
    }

    /**
     * The modules added to the application's object graph for this activity.
     */
    protected abstract Object[] getModules();

    /**
     * The id of the resource layout
     *
     * @return the layout id
     */
    protected abstract int getContentView();

    protected abstract void initPresenters();

    protected abstract String getActionBarTitle();

    protected abstract boolean isFullScreen();

    protected abstract boolean hasInjection();
}
