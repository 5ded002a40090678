/*
 * Builds each slide by inflating render_type_default with no parent, then passing its image view
 * to the base class's bindEventAndShow to display the slide's image.
 */
package com.oblevio.android.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.oblevio.android.R;

/**
 * A slide showing only its image (the slider library's render_type_default layout).
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_default, null);
        bindEventAndShow(v, (ImageView) v.findViewById(R.id.daimajia_slider_image));
        return v;
    }
}
