/*
 * Shows one group photo full screen with the poster's name and avatar, reading the Bundle under
 * extra "BUNDLE" with the lowercase keys "path" and "path2". The main image loads from "path2"
 * through Picasso with a loader placeholder, and falls back to "path" only when that load fails.
 * The avatar loads from "userimage" with a text drawable built from the names as placeholder. If
 * that load fails, it tries the same URL once more and then shows the text drawable. The cancel
 * image and toolbar navigation both finish the activity.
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

import com.squareup.picasso.Picasso;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

public class PhotoDisplayActivityGroupTab extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgCancel)
    ImageView imgCancel;
    @Bind(R.id.Photo)
    ImageView Photo;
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
        ButterKnife.bind(this);
        setupToolbar();


        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        // The separate spinner is hidden at once; progress is shown by the Picasso placeholder on
        // the photo instead.
        progressBar.setVisibility(View.GONE);

        mToolbar.setVisibility(View.INVISIBLE);
        imgCancel.bringToFront();

        Bundle bundle = this.getIntent().getBundleExtra("BUNDLE");
        // Keys are lowercase here, unlike "Path"/"Path2" on the single-photo screen; a missing key
        // yields null.
        String Path = bundle.getString("path");
        String Path2 = bundle.getString("path2");
        final String nameF = bundle.getString("nameF");
        final String nameL = bundle.getString("nameL");
        final String userimage = bundle.getString("userimage");

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }

        // A final copy lets the anonymous callback below read the fallback path.
        final String finalPath = Path;
        // Path2 is tried first; its onError loads finalPath into the same view with no
        // placeholder.
        Picasso.with(Photo.getContext())
                .load(Path2)
                .placeholder(R.drawable.picasso_loader)
                .into(Photo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Picasso.with(Photo.getContext())
                                .load(finalPath)
                                .into(Photo);
                    }
                });

        progressBarI.setVisibility(View.GONE);

        // Null and empty URLs both go to the text-drawable branch.
        if (userimage != null && !userimage.equalsIgnoreCase("")) {
            Picasso.with(ivUserProfile.getContext()).load(userimage)
                    .placeholder(Utils.getTextDrawble(PhotoDisplayActivityGroupTab.this,nameF,nameL))
                    .into(ivUserProfile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            try {
                                // Retries the same userimage URL once; a second failure sets the
                                // text drawable explicitly.
                                Picasso.with(ivUserProfile.getContext())
                                        .load(userimage)
                                        .placeholder(Utils.getTextDrawble(PhotoDisplayActivityGroupTab.this,nameF,nameL))
                                        .into(ivUserProfile, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                ivUserProfile.setImageDrawable(Utils.getTextDrawble(PhotoDisplayActivityGroupTab.this,nameF,nameL));
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
                // Sets the text drawable even when a name is null or empty, whereas the other two
                // photo screens hide the avatar in that case.
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(PhotoDisplayActivityGroupTab.this,nameF,nameL));
        }


        // Either name null leaves the label as laid out; e.g. "Ann" and "Lee" give "Ann Lee".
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
     * activity; guarded by a null check.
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
}
