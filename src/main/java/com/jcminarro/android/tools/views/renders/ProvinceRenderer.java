/*
 * Shows a Province's name in a province_row view. The private constructor inflates and binds the
 * row, render sets the text, and create wraps the given content in a new bound renderer.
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
import com.jcminarro.android.tools.models.Province;

public class ProvinceRenderer extends Renderer<Province> {

    private static final String TAG = ProvinceRenderer.class.getSimpleName();

    @InjectView(R.id.tv_province)
    TextView tvProvince;

    public ProvinceRenderer() {
    }

    private ProvinceRenderer(Province province, LayoutInflater inflater, ViewGroup parent) {
        super(province, inflater, parent);
        rootView = inflater.inflate(R.layout.province_row, parent, false);
        rootView.setTag(this);
        // Runs after the inflate, since tvProvince is found by id inside rootView.
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View render(Context ctx) {
        tvProvince.setText(content.getName());
        return rootView;
    }

    @Override
    protected <T> Renderer create(T content, LayoutInflater inflater, ViewGroup parent) {
        // Throws ClassCastException when the content is not a Province.
        return new ProvinceRenderer((Province) content, inflater, parent);
    }
}
