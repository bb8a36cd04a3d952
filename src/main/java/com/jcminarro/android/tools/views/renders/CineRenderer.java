/*
 * Binds one Cine to a cine_row view showing its name, address, an optional distance and a
 * favourite checkbox. Toggling the checkbox posts a FavoriteCineEvent through BusHelper and shows
 * or hides the favourite label, so the row reflects the change without being rendered again.
 */
package com.jcminarro.android.tools.views.renders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.events.FavoriteCineEvent;
import com.jcminarro.android.tools.helpers.BusHelper;
import com.jcminarro.android.tools.models.Cine;

public class CineRenderer extends Renderer<Cine> {

    private static final String TAG = CineRenderer.class.getSimpleName();

    @InjectView(R.id.tv_cine_name)
    TextView tvCineName;
    @InjectView(R.id.tv_cine_address)
    TextView tvCineAddress;
    @InjectView(R.id.tv_cine_distance)
    TextView tvCineDistance;
    @InjectView(R.id.cb_favourite)
    CheckBox cbFavourite;
    @InjectView(R.id.tv_label_favourite)
    TextView tvLabelFavourite;

    public CineRenderer() {
    }

    private CineRenderer(Cine cine, LayoutInflater inflater, ViewGroup parent) {
        super(cine, inflater, parent);
        rootView = inflater.inflate(R.layout.cine_row, parent, false);
        // Keeps this renderer on the row, so the view's holder can get it back with getTag.
        rootView.setTag(this);
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(final Context ctx) {
        tvCineName.setText(content.getName());
        tvCineAddress.setText(content.getAddress());

        // A distance of zero or less hides the field. Above 1000 it is shown in kilometres, so
        // 2500 becomes 2.5, while exactly 1000 still uses the meters format.
        if (content.getDistance() > 0) {
            String distance;
            if (content.getDistance() > 1000) {
                distance = ctx.getString(R.string.distance_on_km, content.getDistance() / 1000.0);
            } else {
                distance = ctx.getString(R.string.distance_on_meters, content.getDistance());
            }
            tvCineDistance.setText(distance);
            tvCineDistance.setVisibility(View.VISIBLE);
        } else {
            tvCineDistance.setVisibility(View.GONE);
        }

        // The box is checked before the listener below is attached, so on a first render this call
        // posts no event.
        cbFavourite.setChecked(content.isFavorite());
        tvLabelFavourite.setVisibility(content.isFavorite() ? View.VISIBLE : View.GONE);

        cbFavourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the content field at the moment the box is toggled, not at the moment
                // render ran.
                BusHelper.post(new FavoriteCineEvent(content, isChecked));
                tvLabelFavourite.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        return new CineRenderer((Cine) content, inflater, parent);
    }

}
