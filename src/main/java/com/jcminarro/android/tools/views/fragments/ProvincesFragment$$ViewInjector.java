/*
 * Binds the provinces list and loading layout of a ProvincesFragment to views found through a
 * ButterKnife finder, and routes list item clicks to the fragment's onProvinceClick; reset nulls
 * both view fields so the fragment no longer holds those views.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class ProvincesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jcminarro.android.tools.views.fragments.ProvincesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_provinces, "field 'lvProvinces' and method 'onProvinceClick'");
      target.lvProvinces = (ListView) view;
      ((AdapterView<?>)view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Only the clicked position is passed on; the fragment looks up the matching element
            // in its own adapter.
            target.onProvinceClick(p2);
          }
        }
      );
      view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
      target.rlLoading = (RelativeLayout) view;
    }

  public static void reset(com.jcminarro.android.tools.views.fragments.ProvincesFragment target) {
    target.lvProvinces = null;
    target.rlLoading = null;
  }
}
