/*
 * Shows the cinemas from the search flow and opens a cinema's schedule when one is tapped. It
 * registers itself as the cinema view of the injected SearchPresenter. onGetingCines shows the
 * loading layout and empties the list, and showCines replaces the list with the given cinemas and
 * hides the loading layout. When the page becomes visible, the action bar shows the presenter's
 * selected city, or the generic cinemas label if no city is selected.
 */
package com.jcminarro.android.tools.views.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.presenters.SearchPresenter;
import com.jcminarro.android.tools.views.activities.CineScheduleActivity;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.renders.CineRenderer;

import java.util.List;

import javax.inject.Inject;

public class CinesFragment extends BaseFragment implements SearchPresenter.SearchCinesView {

    RendererAdapter<Cine> adapter;

    @InjectView(R.id.lv_cines) ListView lvCines;
    @InjectView(R.id.rl_loading) RelativeLayout rlLoading;
    @Inject SearchPresenter presenter;

    public static CinesFragment newInstance() {
        CinesFragment fragment = new CinesFragment();
        return fragment;
    }

    public CinesFragment() {
    }

    @Override
    public void onGetingCines() {
        rlLoading.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    @Override
    public void showCines(List<Cine> cines) {
        // Clearing first means each result set replaces the previous one instead of being appended
        // to it.
        adapter.clear();
        adapter.addElements(cines);
        adapter.notifyDataSetChanged();
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initLayout() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        adapter = new RendererAdapter<>(inflater, new CineRenderer());
        lvCines.setAdapter(adapter);
    }

    @Override
    protected void initPresenters() {
        presenter.setSearchCinesView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the page becoming visible changes the title; becoming hidden leaves the title
        // untouched.
        if (isVisibleToUser) {
            String title = presenter.getSelectedCity();

            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // falls back to the cinemas label.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.label_cines);
            }

            setActionBarTitle(title);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_cines;
    }

    @Override
    protected Object[] getModules() {
        // No modules are added, so the injected SearchPresenter must already be available from the
        // activity's graph.
        return new Object[0];
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @OnItemClick(R.id.lv_cines)
    public void onItemClick(int index) {
        // The index comes straight from the list click and matches the adapter's order.
        final Cine cine = adapter.getItem(index);
        final Intent intent = new Intent(getActivity(), CineScheduleActivity.class);
        // Both the cinema's value and its name go to CineScheduleActivity as extras.
        intent.putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_VALUE, cine.getValue());
        intent.putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_NAME, cine.getName());
        startActivity(intent);
    }
}
