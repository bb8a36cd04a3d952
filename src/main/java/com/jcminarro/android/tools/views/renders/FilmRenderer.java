/*
 * Binds one Film to a film_row view: its title, "director (year)", duration and a cover image.
 * render fills in the text and hands the image link to renderCover, which hides the cover and
 * shows a spinner, then lets Picasso swap them back once the load succeeds or fails. Errors thrown
 * while the request is built are logged to Crashlytics and fall back to the no_picture drawable.
 */
package com.jcminarro.android.tools.views.renders;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Film;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FilmRenderer extends Renderer<Film> {

    private static final String TAG = FilmRenderer.class.getSimpleName();

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_director_and_year)
    TextView tvDirectorAndYear;
    @InjectView(R.id.tv_duration)
    TextView tvDuration;
    @InjectView(R.id.iv_cover)
    ImageView ivCover;
    @InjectView(R.id.pb_loading_cover)
    ProgressBar pbLoadingCover;

    public FilmRenderer() {
    }

    /**
     * Public, so a bound renderer can also be built directly rather than only through create.
     */
    public FilmRenderer(Film content, LayoutInflater inflater, ViewGroup parent) {
        super(content, inflater, parent);
        rootView = inflater.inflate(R.layout.film_row, parent, false);
        rootView.setTag(this);
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(Context ctx) {
        String director = "";
        // Only the first director is shown. With a null or empty list the text begins with a
        // space, as in " (1999)" for year 1999.
        if (content.getDirectors() != null && !content.getDirectors().isEmpty()) {
            director = content.getDirectors().get(0).getName();
        }

        tvTitle.setText(content.getTitle());
        tvDirectorAndYear.setText(String.format("%s (%s)", director, content.getYear()));
        tvDuration.setText(content.getDuration());
        renderCover(ctx, content.getLinkImage());

        return rootView;
    }

    private void renderCover(Context context, String linkImage) {
        // The cover stays hidden and the spinner shows until one of the callbacks below swaps
        // them.
        ivCover.setVisibility(View.GONE);
        pbLoadingCover.setVisibility(View.VISIBLE);
        try {
            // Picasso allows centerCrop only together with a resize, here 100 by 100 pixels. A
            // failed load shows no_picture.
            Picasso.with(context)
                    .load(linkImage == null ? "" : linkImage)
                    .error(R.drawable.no_picture)
                    .centerCrop()
                    .resize(100, 100)
                    .into(ivCover, new Callback() {
                        @Override
                        public void onSuccess() {
                            pbLoadingCover.setVisibility(View.GONE);
                            ivCover.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            // Both outcomes end the same way because the error drawable already
                            // stands in for a failed cover.
                            pbLoadingCover.setVisibility(View.GONE);
                            ivCover.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Only failures thrown while building the request land here, such as Picasso rejecting
            // an empty path, which a missing link is turned into. Load errors arrive later in
            // onError.
            Crashlytics.log(Log.ERROR, TAG, "[FilmRenderer - renderCover] - (line 71): Film urlId: " + content.getURL());
            Crashlytics.logException(e);
            ivCover.setImageResource(R.drawable.no_picture);
            ivCover.setVisibility(View.VISIBLE);
            pbLoadingCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        // Throws ClassCastException when the content is not a Film.
        return new FilmRenderer((Film) content, inflater, parent);
    }
}
