/*
 * Binds a CinesFragment's cinema list and loading layout from the source view, and routes list
 * item clicks to onItemClick with the clicked position. reset drops both view references.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class CinesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jcminarro.android.tools.views.fragments.CinesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_cines, "field 'lvCines' and method 'onItemClick'");
    target.lvCines = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is passed on; the fragment looks up the cinema in its adapter at
          // that index.
          target.onItemClick(p2);
        }
      });
    // This lookup is required, so it fails at inject time if the layout lacks the view, and later
    // code uses rlLoading without null checks.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
  }

  public static void reset(com.jcminarro.android.tools.views.fragments.CinesFragment target) {
    target.lvCines = null;
    target.rlLoading = null;
  }
}
