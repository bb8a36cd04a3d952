/*
 * Search flow laid out as three pager steps: provinces, cities, then cines. The injected
 * SearchPresenter, built with SearchModule, moves the pager forward through moveToCities and
 * moveToCines. The back key steps back one page at a time and leaves the screen only from another
 * position. The up button leaves at once from any step.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.di.presenters.SearchModule;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.views.adapters.SearchPagerAdapter;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchPresenter.SearchView{

    SearchPagerAdapter adapter;
    @InjectView(R.id.pager) ViewPager pager;
    @Inject SearchPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initLayout() {
        adapter = new SearchPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Up to three pages on each side of the current one are kept alive, so earlier steps are
        // not destroyed when moving forward.
        pager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initPresenters() {
        // The presenter needs this view before it can drive the page moves below.
        presenter.setSearchView(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.title_activity_search);
    }

    @Override
    protected Object[] getModules() {
        // SearchModule is the only module handed to the injection setup for this screen.
        return new Object[]{ new SearchModule()};
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rate_app, menu);
        getMenuInflater().inflate(R.menu.menu_feature_requests, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Step back one page before leaving the screen
        switch (pager.getCurrentItem()) {
            // Example: from cines, back goes to cities, a second back goes to provinces, and a
            // third falls to default and leaves.
            case SearchPagerAdapter.CITIES_FRAGMENT_POSITION:
                pager.setCurrentItem(SearchPagerAdapter.PROVINCES_FRAGMENT_POSITION);
                break;
            case SearchPagerAdapter.CINES_FRAGMENT_POSITION:
                pager.setCurrentItem(SearchPagerAdapter.CITIES_FRAGMENT_POSITION);
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the base onBackPressed directly, skipping the step-back override above, so
                // up leaves from any page.
                super.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void moveToCities() {
        pager.setCurrentItem(SearchPagerAdapter.CITIES_FRAGMENT_POSITION);
    }

    @Override
    public void moveToCines() {
        pager.setCurrentItem(SearchPagerAdapter.CINES_FRAGMENT_POSITION);
    }
}
