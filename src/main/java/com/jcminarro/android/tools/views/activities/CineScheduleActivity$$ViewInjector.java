/*
 * Binds the schedule screen's views and the map click handler onto a CineScheduleActivity, first
 * delegating to the BaseActivity binder so the optional toolbar is handled too; reset clears the
 * fields in the same split.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.jcminarro.android.tools.R;

public class CineScheduleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CineScheduleActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup below is required, so a layout lacking any of these ids fails during inject
    // instead of leaving a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_map_cine, "field 'ivMapCine' and method 'onMapClick'");
    target.ivMapCine = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Clicks on the map image run onMapClick, which tracks the click and then tries to open
          // the map.
          target.onMapClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pb_map_loading, "field 'pbMapLoading'");
    target.pbMapLoading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'pst'");
    target.pst = (PagerSlidingTabStrip) view;
  }

  public static void reset(CineScheduleActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    target.ivMapCine = null;
    target.pbMapLoading = null;
    target.tvAddress = null;
    target.pager = null;
    target.pst = null;
  }
}
