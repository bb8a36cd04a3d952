/*
 * Connects a FilmFragment to its inflated layout: inject looks up each required view by resource
 * id in the given source through the ButterKnife finder, casts it to the type of the matching
 * fragment field and stores it there, then hooks the Amazon button's clicks to the fragment's
 * onAmazonClick. reset undoes the field part by clearing every view field that inject filled, so
 * the two calls are meant to be paired around the life of one view hierarchy.
 */
package com.jcminarro.android.tools.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcminarro.android.tools.R;

public class FilmFragment$$ViewInjector {
  /**
   * source is whatever the finder searches, such as a view or an activity; the quoted text names
   * the field or method and ends up in the finder's error when an id is missing, so a layout
   * lacking any of these ids stops injection at that lookup and later fields stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final FilmFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_genre, "field 'tvGenre'");
    target.tvGenre = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pb_loading_cover, "field 'pbLoadingCover'");
    target.pbLoadingCover = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.pb_loading_header, "field 'pbLoadingHeader'");
    target.pbLoadingHeader = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.iv_calification, "field 'ivCalification'");
    target.ivCalification = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_release_date, "field 'tvReleaseDate'");
    target.tvReleaseDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sinopsis, "field 'tvSinopsis'");
    target.tvSinopsis = (TextView) view;
    view = finder.findRequiredView(source, R.id. ll_actors, "field 'llActors'");
    target.llActors = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_directors, "field 'llDirectors'");
    target.llDirectors = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_guionistas, "field 'llGuionistas'");
    target.llGuionistas = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_label_actors, "field 'tvLabelActors'");
    target.tvLabelActors = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_director, "field 'tvLabelDirectors'");
    target.tvLabelDirectors = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_guionista, "field 'tvLabelGuionistas'");
    target.tvLabelGuionistas = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label_reparto, "field 'tvLabelReparto'");
    target.tvLabelReparto = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_more_actors, "field 'tvMoreActors'");
    target.tvMoreActors = (TextView) view;
    // The button itself is not kept in a field; only a click listener is attached, which forwards
    // the clicked view to onAmazonClick.
    view =finder.findRequiredView(source, R.id.b_amazon, "method 'onAmazonClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onAmazonClick(p0
          );
        }
      }
    );
  }

  /**
   * Sets each field assigned in inject back to null so the fragment stops holding the old views;
   * the click listener on the button is left as it is.
   */
  public static void reset(FilmFragment target) {
    target.tvGenre = null;
    target.ivCover = null;
    target.ivHeader = null;
    target.pbLoadingCover = null;
    target.pbLoadingHeader = null;
    target.ivCalification = null;
    target.tvTitle = null;
    target.tvReleaseDate = null;
    target.tvDuration = null;
    target.tvSinopsis = null;
    target.llActors = null;
    target.llDirectors = null;
    target.llGuionistas = null;
    target.tvLabelActors = null;
    target.tvLabelDirectors = null;
    target.tvLabelGuionistas = null;
    target.tvLabelReparto = null;
    target.tvMoreActors = null;
  }
}
