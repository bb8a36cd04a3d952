/*
 * Binds HomeActivity's pager and tab strip from the source. The BaseActivity injector runs first
 * so inherited views are bound too, and reset clears the base views before these two.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.jcminarro.android.tools.R;

public class HomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted field name is passed so that a layout without this id can be reported by field
    // name.
    view = finder.findRequiredView(source, R.id.pager, "field 'vp'");
    target.vp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'pst'");
    target.pst = (PagerSlidingTabStrip) view;
  }

  public static void reset(HomeActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.vp = null;
    target.pst = null;
  }
}
