/*
 * Shows one photo full screen with the poster's name and avatar, taking every value from a Bundle
 * stored under the intent extra "BUNDLE". onCreate binds the views, sets up the toolbar and then
 * hides it, and picks the image path: "Path" first, then "Path2", then the file name of the list
 * item at "Position". It hands that path to Glide, which hides the spinner once the bitmap
 * arrives. The avatar is loaded with Picasso from "userimage", with a text drawable made from the
 * two names as placeholder, and is retried from "userimageog" on error. The cancel image and the
 * toolbar's navigation arrow both finish the activity.
 */
package com.oblevio.android.Activity;

import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.GroupDetailsPhotoData;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class PhotoDisplayActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgCancel)
    ImageView imgCancel;
    @Bind(R.id.Photo)
    ImageView Photo;
    /**
     * Not bound by Butter Knife but found with findViewById in onCreate, so it is null before that
     * call.
     */
    ProgressBar progressBar;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @Bind(R.id.progressBarI)
    ProgressBar progressBarI;

    Boolean isVisible=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display);
        // Must follow setContentView so the bound ids exist in the inflated layout, and precede
        // setupToolbar, which reads mToolbar.
        ButterKnife.bind(this);
        setupToolbar();


        // Raised to the front so it draws over the photo while Glide loads; only the Glide success
        // callback hides it.
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        progressBar.bringToFront();
        // The toolbar is configured but kept invisible, still taking its layout space, while the
        // cancel image is raised so it stays clickable above the photo.
        mToolbar.setVisibility(View.INVISIBLE);
        imgCancel.bringToFront();

        // getBundleExtra gives null when the intent has no "BUNDLE" extra, and every read below
        // would then throw, so callers must always supply it.
        Bundle bundle = this.getIntent().getBundleExtra("BUNDLE");
        ArrayList<GroupDetailsPhotoData> groupMsgData = (ArrayList<GroupDetailsPhotoData>) bundle.getSerializable("ARRAYLIST");
        // getInt yields 0 when "Position" is absent.
        int pos =bundle.getInt("Position");
        String Path = bundle.getString("Path");
        String Path2 = bundle.getString("Path2");
        String nameF = bundle.getString("nameF");
        String nameL = bundle.getString("nameL");
        String userimage = bundle.getString("userimage");
        String userimageog = bundle.getString("userimageog");

        progressBarI.setVisibility(View.GONE);

        // For example, a null Path with a set Path2 gives Path2, and both null gives the item's
        // file name. If the list is also null, dataPos stays null and the call throws; an
        // out-of-range pos throws as well. Both are caught here, leaving Path null.
        try {
            GroupDetailsPhotoData dataPos=null;
            if(groupMsgData!=null)
                dataPos=groupMsgData.get(pos);
            if(Path==null) {
                if(Path2!=null)
                    Path=Path2;
                else
                    Path=dataPos.getFileName();
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        // Setting the status bar colour needs API 21, and the flag lets the window paint the bar
        // background so the colour shows.
        if (Build.VERSION.SDK_INT >= 21) {
           Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        // The application context ties the request to the application's lifecycle rather than this
        // activity's. The target asks Glide for a bitmap sized to 1000 by 1000 pixels.
        Glide.with(getApplicationContext())
                .load(Path)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        // Only success is handled, so the spinner is hidden on this path alone.
                        Photo.setImageBitmap(resource);
                        progressBar.setVisibility(View.GONE);
                    }
                });


        // Treats null and the empty string alike. Any exception thrown while building the request
        // is printed and the avatar is left as laid out.
        if (userimage != null && !userimage.equalsIgnoreCase("")) {
            try {
                Picasso.with(this).load(userimage)
                        .placeholder(Utils.getTextDrawble(PhotoDisplayActivity.this, nameF, nameL))
                        .into(ivUserProfile, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                try {
                                    // Second and last attempt, using userimageog with the same
                                    // text placeholder.
                                    Picasso.with(PhotoDisplayActivity.this).load(userimageog)
                                            .placeholder(Utils.getTextDrawble(PhotoDisplayActivity.this, nameF, nameL))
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
            // Without a URL, the text drawable is shown only when both names are non-empty;
            // otherwise the avatar view is removed from the layout.
            if(nameF!=null  && nameL!=null && !nameF.equalsIgnoreCase("") && !nameL.equalsIgnoreCase(""))
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(PhotoDisplayActivity.this,nameF,nameL));
            else
            {
                ivUserProfile.setVisibility(View.GONE);
                progressBarI.setVisibility(View.GONE);
            }
        }


        // A null name leaves the label as laid out, while an empty one still shows, e.g. "Ann" and
        // "" give "Ann " with a trailing space.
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
     * Installs mToolbar as the action bar with an up arrow, white title "Photo", and an arrow
     * click that finishes the activity; the null check skips all of it.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle("Photo");

            // Non-null here because setSupportActionBar was just called with a toolbar.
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
}
