/*
 * Shows a non-cancelable update prompt, driven by values stored in Utils. When update_required is
 * 1 or 2 and latest_version is greater than curr_version, the dialog's Update button opens the
 * app's Play Store listing. Only value 2 adds Later, which goes to HomeActivity and closes this
 * screen. For any other value, or with no newer version, only the layout is shown.
 */
package com.oblevio.android.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import butterknife.ButterKnife;

import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

public class VersionUpdate extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update);
        ButterKnife.bind(this);

        if(Utils.update_required==1) {
            if(Utils.latest_version>Utils.curr_version) {

                // false means no Later button, so Update is the only choice the dialog offers.
                showDialog(false);
            }
        }
        else if(Utils.update_required==2)
        {

            if(Utils.latest_version>Utils.curr_version) {

                showDialog(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showDialog(boolean need) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VersionUpdate.this, R.style.MyDialogTheme1);
        alertDialog.setTitle("Update.");
        alertDialog.setMessage("A new version of the App is available on the Play Store. Please update your VADO Explore App to see some of our new improvements.");
        // The back key and taps outside the dialog do not dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.oblevio.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        if(need){
            alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent i = new Intent(VersionUpdate.this, HomeActivity.class);
                    startActivity(i);
                    // Finishing keeps this screen off the back stack, so pressing back from
                    // HomeActivity does not bring the prompt back.
                    finish();

                }
            });
        }
        AlertDialog ll = alertDialog.create();
        ll.show();
    }
}
