/*
 * Finds the fragment's city list and loading layout in the given source and assigns them to the
 * target's fields. A click on any list row calls onCityClick with that row's position. reset
 * clears both fields.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class CitiesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CitiesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_cities, "field 'lvCities' and method 'onCityClick'");
    target.lvCities = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is passed on. The parent view, row view and row id are ignored.
          target.onCityClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
  }

  /**
   * After this runs, both view fields are null until inject is called again.
   */
  public static void reset(CitiesFragment target) {
    target.lvCities = null;
    target.rlLoading = null;
  }
}
