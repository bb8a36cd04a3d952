/*
 * Shows a list of provinces fetched through an injected SearchPresenter, with a loading layout
 * while they arrive. initLayout creates the renderer-backed adapter and attaches it to the list.
 * initPresenters registers this fragment as the presenter's view and requests provinces, so it
 * needs that adapter to exist already. The presenter then reports back through onGetingProvinces,
 * which shows the loading layout, and showProvinces, which fills the adapter and hides it. A row
 * click hands the matching Province back to the presenter.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Province;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.renders.ProvinceRenderer;

import java.util.List;

import javax.inject.Inject;

public class ProvincesFragment extends BaseFragment implements SearchPresenter.SearchProvincesView {

    public static ProvincesFragment newInstance() {
        ProvincesFragment fragment = new ProvincesFragment();
        return fragment;
    }

    @Inject SearchPresenter presenter;

    @InjectView(R.id.lv_provinces)      ListView lvProvinces;
    @InjectView(R.id.rl_loading)        RelativeLayout rlLoading;

    RendererAdapter<Province> adapter;

    /********************************************************************/
    /*********************** BASE METHODS *******************************/
    /********************************************************************/

    @Override
    protected int getContentView() {
        return R.layout.fragment_provinces;
    }

    @Override
    protected Object[] getModules() {
        // An empty array means this fragment contributes no modules of its own.
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @Override
    protected void initLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The adapter must be set before initPresenters runs, because showProvinces and
        // onProvinceClick both read it.
        adapter = new RendererAdapter<>(inflater, new ProvinceRenderer());
        lvProvinces.setAdapter(adapter);
    }

    @Override
    protected void initPresenters() {
        presenter.setSearchProvincesView(this);
        presenter.getProvinces();
    }

    /********************************************************************/
    /************************** Listeners *******************************/
    /********************************************************************/

    @OnItemClick(R.id.lv_provinces)
    public void onProvinceClick(int position) {
        // The list position indexes the same adapter that showProvinces filled, so it selects the
        // Province shown in that row.
        presenter.onProvinceClicked(adapter.getItem(position));
    }

    /********************************************************************/
    /************************** PRESENTER VIEW **************************/
    /********************************************************************/

    @Override
    public void showProvinces(List<Province> provinces) {
        adapter.addElements(provinces);
        // The list only redraws after the change notification; the loading layout is hidden once
        // the data is in the adapter.
        adapter.notifyDataSetChanged();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onGetingProvinces() {
        // Stays visible until showProvinces sets it to GONE.
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the fragment that is becoming visible sets the action bar title. Hiding a fragment
        // leaves the title unchanged. The pager makes this first page visible before it is
        // attached, when it has no resources to read the title from.
        if (isVisibleToUser && isAdded()) {
            setActionBarTitle(getString(R.string.label_provinces));
        }
    }
}
