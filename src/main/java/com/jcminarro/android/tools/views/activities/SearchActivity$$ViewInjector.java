/*
 * Binds SearchActivity's pager after BaseActivity's own views. reset clears the base views first
 * and then sets the pager back to null.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
  }

  public static void reset(SearchActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.pager = null;
  }
}
