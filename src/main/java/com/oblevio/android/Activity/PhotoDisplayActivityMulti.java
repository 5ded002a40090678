/*
 * Shows a set of photos in a SliderLayout carousel, with the poster's name and avatar, reading
 * every value from the Bundle under extra "BUNDLE". onCreate copies the "multi" URL list into
 * Hash_file_maps, keyed "0", "1" and so on in list order. hasData then turns each entry into a
 * slide and jumps to the slide at "Position". The avatar follows the single-photo screen:
 * "userimage" first, "userimageog" on error, and a name-based text drawable as placeholder, or
 * alone when no URL is given. onStop halts the slider's auto-cycling, and the slider and
 * page-change callbacks have empty bodies.
 */
package com.oblevio.android.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.GroupDetailsPhotoData;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.DefaultSliderView;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PhotoDisplayActivityMulti extends BaseActivity implements
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgCancel)
    ImageView imgCancel;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @Bind(R.id.progressBarI)
    ProgressBar progressBarI;
    /**
     * Found by id in onCreate and used by hasData and onStop, so both need onCreate to have run
     * first.
     */
    SliderLayout sliderLayout;
    /**
     * Keys are list indices as strings, values the image URLs; filled once in onCreate and read
     * only by hasData.
     */
    HashMap<String,String> Hash_file_maps ;

    /**
     * Slide to open on, taken from "Position"; getInt gives 0 when the key is absent.
     */
    int pos=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display_multi);
        ButterKnife.bind(this);
        setupToolbar();

        mToolbar.setVisibility(View.INVISIBLE);
        imgCancel.bringToFront();
        Bundle bundle = this.getIntent().getBundleExtra("BUNDLE");

        progressBarI.setVisibility(View.GONE);

        sliderLayout = (SliderLayout)findViewById(R.id.slider);
        // insertion order keeps the slides in the order of the image list
        Hash_file_maps = new LinkedHashMap<String, String>();


        ArrayList<GroupDetailsPhotoData> groupMsgData = (ArrayList<GroupDetailsPhotoData>) bundle.getSerializable("ARRAYLIST");
        pos =bundle.getInt("Position");

        final String nameF = bundle.getString("nameF");
        final String nameL = bundle.getString("nameL");
        final String userimage = bundle.getString("userimage");
        final String userimageog = bundle.getString("userimageog");
        // Null when the key is absent, which leaves the map empty and the slider without slides.
        ArrayList<String> multi=bundle.getStringArrayList("multi");

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }


        if(multi!=null)
        {
            for (int i = 0; i < multi.size(); i++) {
                // For example, multi ["a","b"] gives {"0":"a","1":"b"}; the string concatenation
                // turns a null element into the text "null".
                Hash_file_maps.put(""+i, ""+multi.get(i));
            }
        }

        // Must come after the map is filled, since hasData builds slides only from the entries
        // present when it runs.
        hasData();

        // Null and empty URLs both take the text-drawable branch; exceptions while building the
        // request are printed and skipped.
        if (userimage != null && !userimage.equalsIgnoreCase("")) {
            try {
                Picasso.with(this).load(userimage)
                        .placeholder(Utils.getTextDrawble(PhotoDisplayActivityMulti.this,nameF,nameL))
                        .into(ivUserProfile, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                try {
                                    // Last attempt uses userimageog with the same text
                                    // placeholder.
                                    Picasso.with(PhotoDisplayActivityMulti.this).load(userimageog)
                                            .placeholder(Utils.getTextDrawble(PhotoDisplayActivityMulti.this,nameF,nameL))
                                            .into(ivUserProfile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a URL, the text drawable shows only when both names are non-empty; otherwise
            // the avatar view is removed from the layout.
            if(nameF!=null  && nameL!=null && !nameF.equalsIgnoreCase("") && !nameL.equalsIgnoreCase(""))
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(PhotoDisplayActivityMulti.this,nameF,nameL));
            else
            {
                ivUserProfile.setVisibility(View.GONE);
                progressBarI.setVisibility(View.GONE);
            }
        }


        // A null name leaves the label as laid out; "Ann" and "" give "Ann " with a trailing
        // space.
        if(nameF!=null && nameL!=null)
            tvUserName.setText(nameF+" "+nameL);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }




    /**
     * Makes mToolbar the action bar titled "Photo" in white, with an up arrow that finishes the
     * activity; skipped when mToolbar is null.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle("Photo");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setTitleTextColor(Color.WHITE);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        // Stops the carousel's auto-advance before the superclass's onStop runs.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }
    /**
     * Adds one DefaultSliderView per map entry in key order, jumps to pos and sets the default
     * page transformer. Any exception in these steps is printed, and the steps after it are
     * skipped.
     */
    private void hasData() {
        try {

        for (String key : Hash_file_maps.keySet()) {
            DefaultSliderView textSliderView = new DefaultSliderView(this);

            // one slide per image
            textSliderView
                    .image(Hash_file_maps.get(key))
                    .setScaleType(BaseSliderView.ScaleType.CenterInside);

            // Each slide gets its own empty Bundle; nothing is stored in it here.
            textSliderView.bundle(new Bundle());

            sliderLayout.addSlider(textSliderView);
        }
        // With pos 2 and three images, the carousel opens on the third image.
        sliderLayout.setCurrentPosition(pos);

            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
