/*
 * Binds the optional toolbar view of a BaseActivity from its source and clears it again in reset;
 * a layout without that view leaves the field null.
 */
package com.jcminarro.android.tools.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BaseActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar);
    target.toolbar = (Toolbar) view;
  }

  public static void reset(BaseActivity target) {
    target.toolbar = null;
  }
}
