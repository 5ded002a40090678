/*
 * Loads the current picture into ivPhoto with Picasso and falls back to the Pathog URL if that
 * load fails. The change button opens a bottom-sheet picker. A picked image is decoded into a
 * bitmap, handed to CropPhotoActivity through the static Utils.bitmap, and the crop screen is
 * started for a result. Only a RESULT_OK reply closes this screen as well.
 */
package com.oblevio.android.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;
import com.squareup.picasso.Picasso;

import gun0912.tedbottompicker.TedBottomPicker;

/**
 * Shows the user's current profile picture (Bundle "BUNDLE": "Path", else "Pathog") and lets
 * the user pick a new one, which CropPhotoActivity crops and uploads. The profile screen shows
 * the new picture from Utils.bitmap on resume.
 */
public class ChangePic extends BaseActivity {

    /**
     * Request code that onActivityResult uses to recognise the crop screen's reply.
     */
    private static final int REQUEST_CROP = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pic);
        final ImageView ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        // Both keys are read null-safely, so an intent without the bundle leaves the picture empty
        // instead of crashing.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        String path = bundle == null ? null : bundle.getString("Path");
        final String pathOg = bundle == null ? null : bundle.getString("Pathog");
        // An empty or missing "Path" falls back to "Pathog"; if that is also empty, nothing is
        // loaded.
        if (path == null || path.equals("")) {
            path = pathOg;
        }
        if (path != null && !path.equals("")) {
            // The callback exists only for its onError branch, which retries with the Pathog URL.
            Picasso.with(this).load(path).into(ivPhoto, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    if (pathOg != null && !pathOg.equals("")) {
                        // This second load has no callback, so a failure here is not retried
                        // again.
                        Picasso.with(ChangePic.this).load(pathOg).into(ivPhoto);
                    }
                }
            });
        }
        findViewById(R.id.btnChangePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TedBottomPicker.Builder(ChangePic.this)
                        .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                            @Override
                            public void onImageSelected(Uri uri) {
                                onPicked(uri);
                            }
                        })
                        .create()
                        .show(getSupportFragmentManager());
            }
        });
        findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void onPicked(Uri uri) {
        try {
            // Decodes the full-size image from the content URI; any exception while decoding is
            // caught and toasted, and the crop screen is not opened.
            Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            // The bitmap goes through a static field rather than the intent; CropPhotoActivity
            // reads it in onCreate.
            Utils.bitmap = bm;
            Intent intent = new Intent(this, CropPhotoActivity.class);
            // Any "from" value other than "group" makes CropPhotoActivity upload a profile
            // picture.
            intent.putExtra("from", "profile");
            startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.ToastCustomActivity(this, "Unable to load the image.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel in the crop screen finishes without setting a result, which arrives as
        // RESULT_CANCELED, so this screen stays open for another pick.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            finish();
        }
    }
}
