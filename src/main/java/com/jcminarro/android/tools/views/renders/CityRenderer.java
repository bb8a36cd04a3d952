/*
 * Shows a City's name in a city_row view. The private constructor inflates and binds the row,
 * render sets the text, and create casts the given content to City and wraps it in a new renderer.
 */
package com.jcminarro.android.tools.views.renders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.models.City;

public class CityRenderer extends Renderer<City> {

    private static final String TAG = CityRenderer.class.getSimpleName();

    @InjectView(R.id.tv_city)
    TextView tvCity;

    public CityRenderer() {
    }

    private CityRenderer(City city, LayoutInflater inflater, ViewGroup parent) {
        super(city, inflater, parent);
        rootView = inflater.inflate(R.layout.city_row, parent, false);
        rootView.setTag(this);
        // Binds tvCity from the inflated row, so it must come after the inflate.
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(Context ctx) {
        tvCity.setText(content.getName());
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        // The cast throws ClassCastException if the content is not a City.
        return new CityRenderer((City) content, inflater, parent);
    }
}
