/*
 * Shows a paged list of films. initLayout builds the adapter, a hidden loading footer and a
 * spinner the user cannot pull, and initPresenters registers this view and asks the presenter for
 * the first page. The presenter answers through showListFilms, which appends rows and ends the
 * loading state. A pull past the list end reaches onPullDown, which asks for another page only
 * when isUpdating and isThereMoreFilms allow it. A tap on a row opens FilmActivity for that film.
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

public class FilmsFragment extends BaseFragment implements FilmsPresenter.FilmsView,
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
   * Starts true so the spinner shows, and pulls are refused, until the first page arrives.
   */
  private boolean isUpdating = true;
  private boolean isThereMoreFilms = false;

  public static FilmsFragment newInstance() {
    return new FilmsFragment();
  }

  @Override
  public void onPullDown() {
    // Example: after a first page of 20 films, isUpdating is false and isThereMoreFilms is true,
    // so a pull requests more. While that request is pending, or after a page of 0 films, pulls
    // are ignored.
    if (!isUpdating && isThereMoreFilms) {
      isUpdating = true;
      vLoading.setVisibility(View.VISIBLE);
      presenter.needMoreFilms();
      swipeRefreshLayout.setRefreshing(isUpdating);
    }
  }

  @OnItemClick(R.id.lv_films)
  public void onFilmClick(int index) {
    // No header views are added, so the clicked position is the adapter index. The footer is added
    // as not selectable, so taps on it do not arrive here.
    final Film film = (Film) adapter.getItem(index);
    final Intent intent = new Intent(baseActivity, FilmActivity.class);
    intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_URL, film.getURL());
    intent.putExtra(FilmActivity.INTENT_EXTRA_FILM_TITLE, film.getTitle());
    startActivity(intent);
  }

  @Override
  public void showListFilms(List<Film> filmList) {
    // adapter and vLoading are created in initLayout, so a page must not arrive before it has run.
    adapter.addElements(filmList);
    adapter.notifyDataSetChanged();
    isUpdating = false;
    isThereMoreFilms = filmList.size() > 0;
    // An empty page marks the end: the footer is removed for good and onPullDown stops asking.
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

    vLoading = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
    vLoading.setVisibility(View.GONE);
    adapter = new RendererAdapter<>(LayoutInflater.from(getActivity()), new FilmRenderer());
    // The footer goes in before setAdapter, an order older ListView versions require.
    lvFilms.addFooterView(vLoading, null, false);
    lvFilms.setAdapter(adapter);
    // Pull-to-refresh is disabled; the layout only shows a spinner driven by setRefreshing.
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
    presenter.needFilms();
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_films;
  }

  @Override
  protected Object[] getModules() {
    return new Object[] { new FilmsModule() };
  }

  @Override
  protected boolean hasInjection() {
    return true;
  }
}
