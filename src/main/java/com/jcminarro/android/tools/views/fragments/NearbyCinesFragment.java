/*
 * Shows a paged list of nearby cinemas. initLayout sets up the adapter, a hidden loading footer
 * and a display-only refresh spinner, and initPresenters registers this view and requests the
 * first batch. The presenter replies through showListCines, which appends rows and ends the
 * loading state. A pull past the list end calls onPullDown for the next batch when isUpdating and
 * isThereMoreFilms allow it. A tap on a row opens CineScheduleActivity for that cinema.
 */
package com.jcminarro.android.tools.views.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.di.presenters.NearbyCineModule;
import com.jcminarro.android.tools.helpers.BusHelper;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.presenters.NearbyCinesPresenter;
import com.jcminarro.android.tools.views.activities.CineScheduleActivity;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.helper.PulldownListViewHelper;
import com.jcminarro.android.tools.views.renders.CineRenderer;

import java.util.List;

import javax.inject.Inject;

public class NearbyCinesFragment extends BaseFragment implements NearbyCinesPresenter.NearbyCinesView,
    PulldownListViewHelper.OnPullDownListener {

  private static final String TAG = NearbyCinesFragment.class.getSimpleName();
  @Inject
  NearbyCinesPresenter presenter;

  @InjectView(R.id.lv_cines)
  ListView lvCines;

  @InjectView(R.id.srl)
  SwipeRefreshLayout swipeRefreshLayout;

  @InjectView(R.id.rl_loading)
  RelativeLayout rlLoading;

  RendererAdapter adapter;
  View vLoading;
  /**
   * Starts true, and initLayout does not set it, so on a new instance the spinner shows until the
   * first batch arrives.
   */
  private boolean isUpdating = true;
  private boolean isThereMoreFilms = false;

  public static NearbyCinesFragment newInstance() {
    return new NearbyCinesFragment();
  }

  @Override
  public void onPullDown() {
    // Example: after a batch of 15 cines a pull asks for more. While that request is pending, or
    // after a batch of 0, pulls do nothing.
    if (!isUpdating && isThereMoreFilms) {
      vLoading.setVisibility(View.VISIBLE);
      isUpdating = true;
      presenter.needMoreCines();
      swipeRefreshLayout.setRefreshing(isUpdating);
    }
  }

  @Override
  public void showListCines(List<Cine> cineList) {
    // adapter and vLoading are created in initLayout, so this must not run before it.
    adapter.addElements(cineList);
    adapter.notifyDataSetChanged();
    isUpdating = false;
    isThereMoreFilms = cineList.size() > 0;
    // An empty batch marks the end: the footer leaves the list and onPullDown stops requesting.
    if (!isThereMoreFilms) {
      lvCines.removeFooterView(vLoading);
    }

    vLoading.setVisibility(View.GONE);
    swipeRefreshLayout.setRefreshing(isUpdating);
    rlLoading.setVisibility(View.GONE);
  }

  @OnItemClick(R.id.lv_cines)
  public void onItemClick(int index) {
    // Without headers, the clicked position is the adapter index; the non-selectable footer sends
    // no clicks here.
    final Cine cine = (Cine) adapter.getItem(index);
    final Intent intent = new Intent(getActivity(), CineScheduleActivity.class);
    intent.putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_VALUE, cine.getValue());
    intent.putExtra(CineScheduleActivity.INTENT_EXTRA_CINE_NAME, cine.getName());
    startActivity(intent);
  }

  @Override
  protected void initLayout() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    adapter = new RendererAdapter<>(inflater, new CineRenderer());
    vLoading = inflater.inflate(R.layout.loading_view, null);
    // The footer is added before setAdapter, an order older ListView versions require.
    lvCines.addFooterView(vLoading, null, false);
    vLoading.setVisibility(View.GONE);
    lvCines.setAdapter(adapter);
    // No pull gesture; the layout only shows a spinner through setRefreshing.
    swipeRefreshLayout.setEnabled(false);
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
          android.R.color.holo_green_light,
          android.R.color.holo_orange_light, android.R.color.holo_red_light);

    PulldownListViewHelper.setPulldownListener(lvCines, this, -1);
    swipeRefreshLayout.setRefreshing(isUpdating);
  }

  @Override
  protected void initPresenters() {
    presenter.setView(this);
    presenter.needCines();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Each view injects a new presenter, which registers itself on the bus: this one leaves it.
    BusHelper.unregister(presenter);
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_nearby_cines;
  }

  @Override
  protected Object[] getModules() {
    // A new module instance is built on every call.
    return new Object[] { new NearbyCineModule() };
  }

  @Override
  protected boolean hasInjection() {
    return true;
  }
}
