/*
 * Shows a list of cities with a loading overlay and acts as the SearchPresenter's cities view.
 * initLayout creates the adapter and attaches it to the list. initPresenters registers this
 * fragment with the presenter, which then drives the loading and result callbacks. Tapping a row
 * sends the matching City back to the presenter. Becoming visible sets the action bar title.
 */
package com.jcminarro.android.tools.views.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.renders.CityRenderer;

import java.util.List;

import javax.inject.Inject;

public class CitiesFragment extends BaseFragment implements SearchPresenter.SearchCitiesView {

    @InjectView(R.id.lv_cities)
    ListView lvCities;

    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @Inject
    SearchPresenter presenter;

    RendererAdapter<City> adapter;

    public static CitiesFragment newInstance() {
        CitiesFragment fragment = new CitiesFragment();
        return fragment;
    }

    @OnItemClick(R.id.lv_cities)
    public void onCityClick(int index) {
        // The row position indexes straight into the adapter, because the adapter is the list's
        // only data source.
        presenter.onCityClicked(adapter.getItem(index));
    }

    @Override
    public void onGetingCities() {
        rlLoading.setVisibility(View.VISIBLE);
        // Clearing here removes earlier results while the overlay is visible.
        adapter.clear();
    }

    @Override
    public void showCities(List<City> cities) {
        // Replaces the current list rather than appending to it. The list is refreshed before the
        // overlay is hidden.
        adapter.clear();
        adapter.addElements(cities);
        adapter.notifyDataSetChanged();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The adapter is null until this runs, so clicks and callbacks need initLayout to run
        // first.
        adapter = new RendererAdapter<>(inflater, new CityRenderer());
        lvCities.setAdapter(adapter);
    }

    @Override
    protected void initPresenters() {
        presenter.setSearchCitiesView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String title = presenter.getSelectedProvince();
            // If the presenter returns null or "", the title falls back to the label_cities
            // string.
            if (TextUtils.isEmpty(title)) title = getString(R.string.label_cities);
            setActionBarTitle(title);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_cities;
    }

    @Override
    protected Object[] getModules() {
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }
}
