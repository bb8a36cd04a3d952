/*
 * Shows the detail screen for one film. The title and URL given to newInstance travel through the
 * arguments bundle into onCreate; initLayout puts the title on screen, and initPresenters
 * registers this fragment as the FilmPresenter's view before asking it to load the URL. The
 * presenter then pushes text, images and people lists back through the show methods, which fill
 * labels, start Picasso downloads whose spinners ImageCallback hides, and build rows of person
 * cards. onAttach must run first, since it builds the fading action bar helper that getRootView
 * inflates from and captures the host activity as the callback for the full actor list.
 */
package com.jcminarro.android.tools.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.di.presenters.FilmModule;
import com.jcminarro.android.tools.helpers.AmazonHelper;
import com.jcminarro.android.tools.helpers.Tracker;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.models.Director;
import com.jcminarro.android.tools.models.Guionista;
import com.jcminarro.android.tools.presenters.FilmPresenter;
import com.manuelpeinado.fadingactionbar.extras.actionbarcompat.FadingActionBarHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class FilmFragment extends BaseFragment implements FilmPresenter.FilmView {

    private static final String TAG = FilmFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with the class's canonical name so they are unlikely to clash
     * with other keys in the same bundle.
     */
    private static final String ARG_FILM_URL = FilmFragment.class.getCanonicalName() + ".ARG_FILM_URL";

    private static final String ARG_FILM_TITLE = FilmFragment.class.getCanonicalName() + ".ARG_FILM_TITLE";

    private static final String FRAGMENT_ACTORS_TAG = "Actors";

    /**
     * These three fields are filled by the Dagger adapter's member injection, which also injects
     * BaseFragment's members.
     */
    @Inject
    FilmPresenter presenter;

    @Inject
    AmazonHelper amazonHelper;

    @Inject
    Tracker tracker;

    @InjectView(R.id.tv_genre)
    TextView tvGenre;

    @InjectView(R.id.iv_cover)
    ImageView ivCover;

    @InjectView(R.id.iv_header)
    ImageView ivHeader;

    @InjectView(R.id.pb_loading_cover)
    ProgressBar pbLoadingCover;

    @InjectView(R.id.pb_loading_header)
    ProgressBar pbLoadingHeader;

    @InjectView(R.id.iv_calification)
    ImageView ivCalification;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.tv_release_date)
    TextView tvReleaseDate;

    @InjectView(R.id.tv_duration)
    TextView tvDuration;

    @InjectView(R.id.tv_sinopsis)
    TextView tvSinopsis;

    @InjectView(R.id.ll_actors)
    LinearLayout llActors;

    @InjectView(R.id.ll_directors)
    LinearLayout llDirectors;

    @InjectView(R.id.ll_guionistas)
    LinearLayout llGuionistas;

    @InjectView(R.id.tv_label_actors)
    TextView tvLabelActors;

    @InjectView(R.id.tv_label_director)
    TextView tvLabelDirectors;

    @InjectView(R.id.tv_label_guionista)
    TextView tvLabelGuionistas;

    @InjectView(R.id.tv_label_reparto)
    TextView tvLabelReparto;

    @InjectView(R.id.tv_more_actors)
    TextView tvMoreActors;

    private FadingActionBarHelper fadingHelper;

    private String filmUrl;

    private String filmTitle;

    /**
     * Host activity captured in onAttach; it is used only to open the full actor list.
     */
    private FilmFragmentCallback callback;

    public interface FilmFragmentCallback {
        public void onShowMoreActor(ArrayList<Actor> actors);
    }

    /**
     * The values go into the arguments bundle rather than fields so a fragment recreated by the
     * system still has them; onCreate reads them back.
     */
    public static FilmFragment newInstance(String filmtitle, String filmUrl) {

        final FilmFragment fragment = new FilmFragment();
        Bundle args = new Bundle();

        args.putString(ARG_FILM_URL, filmUrl);
        args.putString(ARG_FILM_TITLE, filmtitle);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Header, content layout and action bar colour are set up here, before getRootView calls
        // createView, because a fragment is attached before its view is created.
        fadingHelper = (FadingActionBarHelper) new FadingActionBarHelper()
                .actionBarBackground(R.color.primary)
                .headerLayout(R.layout.fragment_film_header)
                .contentLayout(R.layout.fragment_film_container)
                .lightActionBar(true);
        fadingHelper.initActionBar(activity);

        // Rethrows with a message naming the activity and the required interface, so a host that
        // does not implement FilmFragmentCallback fails at attach time instead of on the first
        // more-actors click.
        try {
            callback = (FilmFragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement " + FilmFragmentCallback.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null: the title label then shows nothing and the
        // presenter is passed a null URL.
        if(getArguments() != null) {
            filmTitle = getArguments().getString(ARG_FILM_TITLE);
            filmUrl = getArguments().getString(ARG_FILM_URL);
        }
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return fadingHelper.createView(inflater);
    }

    @Override
    protected Object[] getModules() {
        return new Object[] {
                new FilmModule()
        };
    }

    @Override
    protected boolean hasInjection() {
        return true;
    }

    @Override
    protected void initLayout() {
        tvTitle.setText(filmTitle);
    }

    @Override
    protected void initPresenters() {
        // The view is set before loading so that any show call the presenter makes has a target.
        presenter.setView(this);
        presenter.loadFilm(filmUrl);
    }

    @Override
    public void showSinopsis(String sinopsis) {
        tvSinopsis.setText(sinopsis);
    }

    @Override
    public void showReleaseDate(String releaseDate) {
        tvReleaseDate.setText(releaseDate);
    }

    @Override
    public void showDuration(String duration) {
        tvDuration.setText(duration);
    }

    @Override
    public void showGenre(String genre) {
        tvGenre.setText(genre);
    }

    @Override
    public void showCalification(int resourcceIdCalification) {
        ivCalification.setImageResource(resourcceIdCalification);
    }

    @Override
    public void showHeader(String filmHeader) {
        // TextUtils.isEmpty covers both null and the empty string; with no URL the placeholder is
        // shown and the spinner hidden here, since no Picasso callback will ever fire to hide it.
        if( TextUtils.isEmpty(filmHeader) ) {
            ivHeader.setImageResource(R.drawable.no_picture);
            pbLoadingHeader.setVisibility(View.GONE);
        } else {
            // Downloads at high priority, scaled to 360x210 and center-cropped to fill the header;
            // ImageCallback hides the header spinner whether the load succeeds or fails.
            Picasso.with(getActivity())
                    .load(filmHeader)
                    .priority(Picasso.Priority.HIGH)
                    .centerCrop()
                    .resize(360, 210)
                    .into(ivHeader, new ImageCallback(pbLoadingHeader));
        }
    }

    @Override
    public void showCover(String linkImage) {
        if( TextUtils.isEmpty(linkImage) ) {
            ivCover.setImageResource(R.drawable.no_picture);
            pbLoadingCover.setVisibility(View.GONE);
        } else {
            // Same flow as the header but fitted inside 134x180 with centerInside, so the whole
            // cover stays visible.
            Picasso.with(getActivity())
                    .load(linkImage)
                    .priority(Picasso.Priority.HIGH)
                    .centerInside()
                    .resize(134, 180)
                    .into(ivCover, new ImageCallback(pbLoadingCover));
        }
    }

    @Override
    public void showGuionistas(List<Guionista> guionistas) {
        // An empty list hides both the section label and its container.
        if( guionistas.isEmpty() ) {
            tvLabelGuionistas.setVisibility(View.GONE);
            llGuionistas.setVisibility(View.GONE);
        } else {
            tvLabelReparto.setVisibility(View.VISIBLE);
            // Cards are laid out two per row: isPar is true when the next card must start a new
            // row. For five guionistas, rows are created at items 1, 3 and 5, giving rows of 2, 2
            // and 1 cards.
            boolean isPar = true;
            LinearLayout llPerson = null;
            for (Guionista guionista : guionistas) {
                if (isPar) {
                    llPerson = createAndAddRowPerson(llGuionistas);
                }
                // Width 0 with weight 1 makes the cards in a row share its width equally.
                LinearLayout.LayoutParams llParameters = new LinearLayout.LayoutParams(0, WRAP_CONTENT ,1.0f);
                llPerson.addView(createGuionistaView(guionista), llParameters);

                if (!isPar) {
                    isPar = true;
                } else {
                    isPar = false;
                }
            }
        }
    }

    @Override
    public void showDirectors(List<Director> directors) {
        if( directors.isEmpty() ) {
            tvLabelDirectors.setVisibility(View.GONE);
            llDirectors.setVisibility(View.GONE);
        } else {
            tvLabelReparto.setVisibility(View.VISIBLE);
            // Same two-per-row pairing as showGuionistas, filling llDirectors.
            boolean isPar = true;
            LinearLayout llPerson = null;
            for (Director director : directors) {
                if (isPar) {
                    llPerson = createAndAddRowPerson(llDirectors);
                }
                LinearLayout.LayoutParams llParameters = new LinearLayout.LayoutParams(0, WRAP_CONTENT ,1.0f);
                llPerson.addView(createDirectorView(director), llParameters);

                if (!isPar) {
                    isPar = true;
                } else {
                    isPar = false;
                }
            }
        }
    }

    @Override
    public void showActors(final List<Actor> actors) {
        if( actors.isEmpty() ) {
            tvLabelActors.setVisibility(View.GONE);
            llActors.setVisibility(View.GONE);
        } else {
            tvLabelReparto.setVisibility(View.VISIBLE);
            // More than four actors reveals the link that hands the complete list to the host
            // activity; the row loop below still stops after four.
            if( actors.size() > 4 ) {
                tvMoreActors.setVisibility(View.VISIBLE);
                tvMoreActors.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onMoreActorClick");
                        openMoreActors(actors);
                    }
                });
            }

            boolean isPar = true;
            int i = 0;
            // Unlike the other sections, each actor gets a row of its own. i is bumped after each
            // of the first three actors; after the fourth is added i is already 3, the else branch
            // breaks, so a six-actor list yields four rows.
            for(Actor actor : actors) {
                LinearLayout llPerson = createAndAddRowPerson(llActors);

                LinearLayout.LayoutParams llParameters = new LinearLayout.LayoutParams(0, WRAP_CONTENT ,1.0f);
                llParameters.gravity = Gravity.CENTER_VERTICAL;
                llPerson.addView(createActorView(actor), llParameters);

                if (!isPar) {
                    isPar = true;
                } else {
                    isPar = false;
                }

                // only the first four actors are shown here
                if (i < 3) i++;
                else break;
            }
        }
    }

    private void openMoreActors(List<Actor> actors) {
        // The callback takes an ArrayList, so this cast succeeds only when the presenter's list
        // really is an ArrayList; otherwise a ClassCastException is thrown on click.
        callback.onShowMoreActor((ArrayList<Actor>) actors);
    }

    private View createDirectorView(Director director) {
        // Inflated without a parent, so the layout params come from the addView call that places
        // the card in a row.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_director, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_director_name);
        tvName.setText(director.getName());

        // A non-empty picture URL loads at the actor dimension sizes with a fallback image on
        // error; an empty one just hides the spinner and leaves the image view as inflated.
        if( !TextUtils.isEmpty(director.getProfilePicture()) ) {
            Picasso.with(getActivity())
                    .load(director.getProfilePicture())
                    .resize(getResources().getDimensionPixelSize(R.dimen.actor_width),
                            getResources().getDimensionPixelSize(R.dimen.actor_height))
                    .error(R.drawable.no_profile_picture)
                    .into((ImageView) view.findViewById(R.id.civ_director_picture),
                            new ImageCallback(view.findViewById(R.id.pb_director_pircture_loading)));
        } else {
            view.findViewById(R.id.pb_director_pircture_loading).setVisibility(View.GONE);
        }

        return view;
    }

    private View createGuionistaView(Guionista guionista) {
        // Mirrors createDirectorView with the guionista layout and ids.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_guionista, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_guionista_name);
        tvName.setText(guionista.getName());

        if( !TextUtils.isEmpty(guionista.getProfilePicture()) ) {
            Picasso.with(getActivity())
                    .load(guionista.getProfilePicture())
                    .resize(getResources().getDimensionPixelSize(R.dimen.actor_width),
                            getResources().getDimensionPixelSize(R.dimen.actor_height))
                    .error(R.drawable.no_profile_picture)
                    .into((ImageView) view.findViewById(R.id.civ_guionista_picture),
                            new ImageCallback(view.findViewById(R.id.pb_guionista_pircture_loading)));
        } else {
            view.findViewById(R.id.pb_guionista_pircture_loading).setVisibility(View.GONE);
        }

        return view;
    }

    private View createActorView(Actor actor) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_actor, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_actor_name);
        tvName.setText(actor.getName());

        // Actor cards additionally carry the character name.
        TextView tvCharacter = (TextView) view.findViewById(R.id.tv_actor_character);
        tvCharacter.setText(actor.getCharacter());

        if( !TextUtils.isEmpty(actor.getProfilePicture()) ) {
            Picasso.with(getActivity())
                    .load(actor.getProfilePicture())
                    .resize(getResources().getDimensionPixelSize(R.dimen.actor_width),
                            getResources().getDimensionPixelSize(R.dimen.actor_height))
                    .error(R.drawable.no_profile_picture)
                    .into((ImageView) view.findViewById(R.id.civ_actor_picture),
                            new ImageCallback(view.findViewById(R.id.pb_actor_pircture_loading)));
        } else {
            view.findViewById(R.id.pb_actor_pircture_loading).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds an empty horizontal row, adds it to container at full width with weight 2 and
     * vertical centering, and returns it for the caller to fill.
     */
    private LinearLayout createAndAddRowPerson(LinearLayout container) {
        LinearLayout.LayoutParams llParameters = new LinearLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT, 2.0f);
        llParameters.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout llResult = new LinearLayout(getActivity());
        llResult.setLayoutParams(llParameters);
        llResult.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(llResult, llParameters);
        return llResult;
    }

    @OnClick(R.id.b_amazon)
    public void onAmazonClick(View v) {
        // Tracking happens before the search, both keyed by the title from the arguments; this
        // method is reached through the listener ViewInjector sets on the Amazon button.
        tracker.trackAmazonClick(filmTitle);
        amazonHelper.search(filmTitle);
    }

    /**
     * Hides one loading indicator once Picasso finishes, on success or on error, so a spinner
     * never stays over a loaded or failed image.
     */
    private class ImageCallback implements Callback {
        private final View vLoading;

        private ImageCallback(View vLoading) {
            this.vLoading = vLoading;
        }

        @Override
        public void onSuccess() {
            vLoading.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            vLoading.setVisibility(View.GONE);
        }
    }

}
