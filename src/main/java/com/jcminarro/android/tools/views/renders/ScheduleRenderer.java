/*
 * Binds one Schedule to a film_row view: the film's title, "director (year)", duration and cover,
 * plus the schedule's room and passes. It follows FilmRenderer but reads each film field through
 * getFilm, and its cover request gets high priority in Picasso's queue. Errors thrown while the
 * request is built fall back to no_picture and are logged with the film's URL.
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
import com.jcminarro.android.tools.models.Schedule;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ScheduleRenderer extends Renderer<Schedule> {

    private static final String TAG = ScheduleRenderer.class.getSimpleName();

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_director_and_year)
    TextView tvDirectorAndYear;
    @InjectView(R.id.tv_duration)
    TextView tvDuration;
    @InjectView(R.id.tv_sala)
    TextView tvSala;
    @InjectView(R.id.tv_pases)
    TextView tvPases;
    @InjectView(R.id.iv_cover)
    ImageView ivCover;
    @InjectView(R.id.pb_loading_cover)
    ProgressBar pbLoadingCover;

    public ScheduleRenderer() {
    }

    public ScheduleRenderer(Schedule content, LayoutInflater inflater, ViewGroup parent) {
        super(content, inflater, parent);
        // Reuses the film_row layout, so that layout must also hold tv_sala and tv_pases for the
        // injection below to find them.
        rootView = inflater.inflate(R.layout.film_row, parent, false);
        rootView.setTag(this);
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(Context ctx) {
        String director = "";
        // getFilm must not be null here. Only the first director is shown, and with none the text
        // starts with a space, as in " (2001)".
        if (content.getFilm().getDirectors() != null && !content.getFilm().getDirectors().isEmpty()) {
            director = content.getFilm().getDirectors().get(0).getName();
        }

        tvTitle.setText(content.getFilm().getTitle());
        tvDirectorAndYear.setText(String.format("%s (%s)", director, content.getFilm().getYear()));
        tvDuration.setText(content.getFilm().getDuration());
        tvSala.setText(content.getRoom());
        tvPases.setText(content.getPasses());
        // Set visible on every render, whatever the layout's default for this view is.
        tvPases.setVisibility(View.VISIBLE);
        renderCover(ctx, content.getFilm().getLinkImage());

        return rootView;
    }

    private void renderCover(Context context, String linkImage) {
        ivCover.setVisibility(View.GONE);
        // The cover stays hidden and the spinner shows until a callback below, or the catch block,
        // swaps them back.
        pbLoadingCover.setVisibility(View.VISIBLE);
        try {
            // HIGH priority lets this request go ahead of normal-priority requests waiting in
            // Picasso's queue. centerCrop needs the 100 by 100 resize to be set.
            Picasso.with(context)
                    .load(linkImage == null ? "" : linkImage)
                    .priority(Picasso.Priority.HIGH)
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
                            // A failed load has already shown no_picture, so both outcomes reveal
                            // the cover the same way.
                            pbLoadingCover.setVisibility(View.GONE);
                            ivCover.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Only failures thrown while building the request reach here, such as an empty path,
            // which a missing link is turned into. They fall back to no_picture.
            Crashlytics.log(Log.ERROR, TAG, "[ScheduleRenderer - renderCover] - (line 77): Film urlId: " + content.getFilm().getURL());
            Crashlytics.logException(e);
            ivCover.setImageResource(R.drawable.no_picture);
            ivCover.setVisibility(View.VISIBLE);
            pbLoadingCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        // Throws ClassCastException when the content is not a Schedule.
        return new ScheduleRenderer((Schedule) content, inflater, parent);
    }
}
