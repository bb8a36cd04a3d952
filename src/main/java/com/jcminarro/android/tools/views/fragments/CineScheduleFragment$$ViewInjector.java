/*
 * Connects a CineScheduleFragment to its layout. inject finds four required views in the source,
 * stores each one in its matching field, and makes list item clicks call onFilmClick. reset nulls
 * the same four fields.
 */
package com.jcminarro.android.tools.views.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class CineScheduleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jcminarro.android.tools.views.fragments.CineScheduleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_films, "field 'lvFilm' and method 'onFilmClick'");
    target.lvFilm = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Forwards the clicked position and row view; the fragment resolves the schedule from
          // its adapter by that position, so the list and the adapter share one order.
          target.onFilmClick(p2, p1);
        }
      });
    // Each lookup is required, so a layout lacking any of these ids fails here rather than leaving
    // a null field for later code.
    view = finder.findRequiredView(source, R.id.srl, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_empty_view, "field 'rlEmptyView'");
    target.rlEmptyView = (RelativeLayout) view;
  }

  public static void reset(com.jcminarro.android.tools.views.fragments.CineScheduleFragment target) {
    target.lvFilm = null;
    target.swipeRefreshLayout = null;
    target.rlLoading = null;
    target.rlEmptyView = null;
  }
}
