/*
 * Shows a paged list of premiere films using the films layout, module and presenter, but through
 * the presenter's premiere requests. initLayout builds the adapter, a hidden loading footer and a
 * display-only spinner, and initPresenters registers this view and calls needPremiereFilms.
 * Results come back through showListFilms, which appends rows and ends loading. A pull past the
 * list end calls onPullDown, which asks needMorePremiereFilms only when isUpdating and
 * isThereMoreFilms allow it.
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
import com.jcminarro.android.tools.di.presenters.FilmsModule;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.presenters.FilmsPresenter;
import com.jcminarro.android.tools.views.activities.FilmActivity;
import com.jcminarro.android.tools.views.adapters.RendererAdapter;
import com.jcminarro.android.tools.views.helper.PulldownListViewHelper;
import com.jcminarro.android.tools.views.renders.FilmRenderer;

import java.util.List;

import javax.inject.Inject;

public class PremiereFilmsFragment extends BaseFragment implements FilmsPresenter.FilmsView,
    PulldownListViewHelper.OnPullDownListener {

  @Inject
  FilmsPresenter presenter;

  @InjectView(R.id.lv_films)
  ListView lvFilms;

  @InjectView(R.id.srl)
  SwipeRefreshLayout swipeRefreshLayout;

  @InjectView(R.id.rl_loading)
  RelativeLayout rlLoading;

  RendererAdapter adapter;
  View vLoading;
  /**
   * True until a page arrives; while true, pulls are refused.
   */
  private boolean isUpdating = true;
  private boolean isThereMoreFilms = false;

  public static PremiereFilmsFragment newInstance() {
    return new PremiereFilmsFragment();
  }

  @Override
  public void onPullDown() {
    // Example: after a first page of 12 films, a pull requests more premieres. While that request
    // is pending, or after a page of 0 films, pulls are ignored.
    if (!isUpdating && isThereMoreFilms) {
      isUpdating = true;
      vLoading.setVisibility(View.VISIBLE);
      presenter.needMorePremiereFilms();
      swipeRefreshLayout.setRefreshing(isUpdating);
    }
  }

  @OnItemClick(R.id.lv_films)
  public void onFilmClick(int index) {
    // No header views are added, so the position is the adapter index; the footer is not
    // selectable, so taps on it do not arrive here.
    final Film film = (Film) adapter.getItem(index);
    final Intent intent = new Intent(baseActivity, FilmActivity.class);
    intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_URL, film.getURL());
    intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_TITLE, film.getTitle());
    startActivity(intent);
  }

  @Override
  public void showListFilms(List<Film> filmList) {
    // adapter and vLoading come from initLayout, so a page must not arrive before it has run.
    adapter.addElements(filmList);
    adapter.notifyDataSetChanged();
    isUpdating = false;
    isThereMoreFilms = filmList.size() > 0;
    // An empty page ends paging: the footer is removed and onPullDown stops asking.
    if (!isThereMoreFilms) {
      lvFilms.removeFooterView(vLoading);
    }

    vLoading.setVisibility(View.GONE);
    swipeRefreshLayout.setRefreshing(isUpdating);
    rlLoading.setVisibility(View.GONE);
  }

  @Override
  protected void initLayout() {
    isUpdating = true;
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    vLoading = inflater.inflate(R.layout.loading_view, null);

    // The footer is added before setAdapter, an order older ListView versions require.
    lvFilms.addFooterView(vLoading, null, false);
    vLoading.setVisibility(View.GONE);
    adapter = new RendererAdapter<>(inflater, new FilmRenderer());
    lvFilms.setAdapter(adapter);
    // Disabled so the user cannot pull to refresh; the layout only shows a spinner through
    // setRefreshing.
    swipeRefreshLayout.setEnabled(false);
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
          android.R.color.holo_green_light,
          android.R.color.holo_orange_light, android.R.color.holo_red_light);

    PulldownListViewHelper.setPulldownListener(lvFilms, this, -1);
    swipeRefreshLayout.setRefreshing(isUpdating);
  }

  @Override
  protected void initPresenters() {
    presenter.setView(this);
    presenter.needPremiereFilms();
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_films;
  }

  @Override
  protected Object[] getModules() {
    // A new module instance is built on every call.
    return new Object[] { new FilmsModule() };
  }

  @Override
  protected boolean hasInjection() {
    return true;
  }
}
