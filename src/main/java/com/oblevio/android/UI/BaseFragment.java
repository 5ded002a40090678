/*
 * Base fragment that records its host activity as the shared navigation callback and shows an
 * alert dialog built from a custom layout.
 */
package com.oblevio.android.UI;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblevio.android.R;

public class BaseFragment extends Fragment {
    /**
     * Static, so it holds the most recently attached host that implements FragmentNavigation and
     * is shared by every BaseFragment; a host without the interface leaves the previous value in
     * place.
     */
    public static FragmentNavigation mFragmentNavigation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }


    public void showDialog(String title, String msg, Context mContext) {

        showDialog(title, msg, "Ok", mContext);
    }

    public void showDialog(String title, String msg, String btnText, Context mContext) {

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(dialogView);
        // The transparent window background lets only the inflated layout's own background show,
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvtitle = (TextView) dialogView.findViewById(R.id.tvtitle);
        // Concatenating with "" turns a null title or message into the text "null" instead of
        // failing.
        tvtitle.setText("" + title);

        TextView tvmsg = (TextView) dialogView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + msg);

        View buttonOk = dialogView.findViewById(R.id.button_ok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        View bButtonTryAgain = dialogView.findViewById(R.id.button_try_again);
        // Like the OK button, this one only dismisses the dialog.
        bButtonTryAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public interface FragmentNavigation {
        void pushFragment(Fragment f);
    }
}
