/*
 * Builds each slide the same way as DefaultSliderView, except that the inflated root's background
 * is set to white before its image view is passed to bindEventAndShow.
 */
package com.oblevio.android.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.oblevio.android.R;

/**
 * A slide showing only its image on a white background.
 */
public class DefaultSliderViewWhite extends BaseSliderView {

    public DefaultSliderViewWhite(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_default, null);
        v.setBackgroundColor(Color.WHITE);
        bindEventAndShow(v, (ImageView) v.findViewById(R.id.daimajia_slider_image));
        return v;
    }
}
