/*
 * onCreate takes the bitmap left in Utils.bitmap by the previous screen, cuts its largest centred
 * square, caps it at 800 pixels and previews it. The Done button writes that square as a JPEG into
 * the cache directory and hands the file to APICommunicator along with the shared listeners. The
 * success listener replaces Utils.bitmap with the square and returns RESULT_OK to the caller.
 * Errors keep the screen open for another try.
 */
package com.oblevio.android.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the picked picture in Utils.bitmap to its centred square and uploads it: as the group's
 * image when the extra "from" is "group" (group id in "groupid"), else as the user's profile
 * picture. After the upload the square is left in Utils.bitmap with Utils.isImageChange set, for
 * the screen underneath to show on resume.
 */
public class CropPhotoActivity extends BaseActivity {

    /**
     * The square that is shown and uploaded; set once in onCreate and reused by every upload
     * attempt.
     */
    Bitmap cropped;
    String from, groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        from = getIntent().getStringExtra("from");
        groupId = getIntent().getStringExtra("groupid");
        Bitmap bm = Utils.bitmap;
        // With no source bitmap there is nothing to crop, so the screen closes at once.
        if (bm == null) {
            Utils.ToastCustomActivity(this, "Unable to load the image.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            finish();
            return;
        }
        // Worked example: a 1200x900 image gives side 900 and offsets x = 150, y = 0, so the
        // middle 900x900 square is kept.
        int side = Math.min(bm.getWidth(), bm.getHeight());
        cropped = Bitmap.createBitmap(bm, (bm.getWidth() - side) / 2, (bm.getHeight() - side) / 2, side, side);
        // Only larger squares are scaled down: a 900 square becomes 800x800, while a 600 square
        // keeps its size.
        if (side > 800) {
            cropped = Bitmap.createScaledBitmap(cropped, 800, 800, true);
        }
        ((ImageView) findViewById(R.id.ivCropPhoto)).setImageBitmap(cropped);
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void upload() {
        if (!Utils.isConnected(this)) {
            Utils.ToastCustom(this);
            return;
        }
        // A timestamped name gives each attempt its own file in the app cache.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90; if compress or close throws, the upload is abandoned with a
            // dialog before any request is sent.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            showDialog(getResources().getString(R.string.app_name), "Unable to save the image, Please try again.");
            return;
        }
        showProgressDialog(this, "Uploading photo...");
        // The constant comes first in the comparison, so a null "from" picks the profile upload
        // rather than throwing.
        if ("group".equals(from)) {
            new APICommunicator().callChangeGroupPic(this, groupId, file, successListener, errorListener);
        } else {
            new APICommunicator().callChangeUserProfilePic(this, file, successListener, errorListener);
        }
    }

    Response.Listener<NetworkResponse> successListener = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse result) {
            dismissProgressDialog();
            try {
                // The reply arrives as raw NetworkResponse bytes, which are decoded as UTF-8
                // before JSON parsing.
                JSONObject obj = new JSONObject(new String(result.data, "UTF-8"));
                if (obj.getInt("response_status") > 0) {
                    // The static bitmap and flag are set before finish so the screen underneath
                    // finds them when it resumes.
                    Utils.bitmap = cropped;
                    Utils.isImageChange = true;
                    Utils.ToastCustomActivity(CropPhotoActivity.this, obj.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    // RESULT_OK is what makes ChangePic close as well.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.app_name), obj.getString("response_message"));
                }
            } catch (Exception e) {
                // Parse failures are only logged; the dialog is already dismissed and the screen
                // stays open.
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            showDialog(getResources().getString(R.string.app_name), "There is some network problem occurs, Please try again.");
        }
    };
}
