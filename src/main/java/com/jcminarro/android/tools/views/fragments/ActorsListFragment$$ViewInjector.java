/*
 * Binds the actor list view into an ActorsListFragment and clears it again. inject looks up the
 * required view in the given source and casts it to ListView. reset nulls the field so the
 * fragment keeps no view reference after teardown.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class ActorsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jcminarro.android.tools.views.fragments.ActorsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_actors, "field 'lvActors'");
    target.lvActors = (ListView) view;
  }

  public static void reset(com.jcminarro.android.tools.views.fragments.ActorsListFragment target) {
    target.lvActors = null;
  }
}
