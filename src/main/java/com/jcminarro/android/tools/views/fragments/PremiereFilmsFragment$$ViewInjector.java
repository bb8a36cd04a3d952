/*
 * Looks up the films list, swipe layout and loading overlay in the given source, stores them in
 * PremiereFilmsFragment's package-visible fields and sends list taps to onFilmClick; reset clears
 * those three fields again.
 */
package com.jcminarro.android.tools.views.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class PremiereFilmsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PremiereFilmsFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.lv_films, "field 'lvFilms' and method 'onFilmClick'");
    target.lvFilms = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded; the parent, row view and row id are dropped.
          target.onFilmClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
  }

  /**
   * Only the view fields are nulled; the click listener remains on the ListView.
   */
  public static void reset(PremiereFilmsFragment target) {
    target.lvFilms = null;
    target.swipeRefreshLayout = null;
    target.rlLoading = null;
  }
}
