/*
 * Binds one Actor to an inflated view_actor row. The private constructor inflates the row and
 * binds its views, render fills in the name, character and picture, and create builds a fresh
 * bound renderer for given content. The picture loads through Picasso while a progress bar shows,
 * and ImageCallback hides the bar once the load ends either way.
 */
package com.jcminarro.android.tools.views.renders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.views.customviews.CircleImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ActorRenderer extends Renderer<Actor> {

    private static final String TAG = ActorRenderer.class.getSimpleName();

    @InjectView(R.id.tv_actor_name)
    TextView tvActorName;
    @InjectView(R.id.tv_actor_character)
    TextView tvActorCharacter;
    @InjectView(R.id.civ_actor_picture)
    CircleImageView civActorPicture;
    @InjectView(R.id.pb_actor_pircture_loading)
    ProgressBar pbActorPictureLoading;

    /**
     * Builds no view and holds no content, so render cannot work on this instance; only create
     * yields a usable renderer.
     */
    public ActorRenderer() {
    }

    private ActorRenderer(Actor content, LayoutInflater inflater, ViewGroup parent) {
        super(content, inflater, parent);
        rootView = inflater.inflate(R.layout.view_actor, parent, false);
        // Keeps this renderer on the row, so whoever holds the view can get it back with getTag.
        rootView.setTag(this);
        // Must follow the inflate above, since the annotated fields are looked up by id inside
        // rootView.
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(Context ctx) {
        tvActorName.setText(content.getName());
        tvActorCharacter.setText(content.getCharacter());
        // TextUtils.isEmpty covers both null and "", so neither of them starts a network load.
        if (!TextUtils.isEmpty(content.getProfilePicture())) {
            Picasso.with(ctx)
                    .load(content.getProfilePicture())
                    .resize(ctx.getResources().getDimensionPixelSize(R.dimen.actor_width),
                            ctx.getResources().getDimensionPixelSize(R.dimen.actor_height))
                    .error(R.drawable.no_profile_picture)
                    .into(civActorPicture, new ImageCallback(pbActorPictureLoading));
        } else {
            civActorPicture.setImageResource(R.drawable.no_profile_picture);
            // No request runs on this path, so no callback would ever hide the bar.
            pbActorPictureLoading.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        return new ActorRenderer((Actor) content, inflater, parent);
    }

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
