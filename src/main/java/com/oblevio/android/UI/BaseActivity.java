/*
 * Base activity that gives subclasses fragment swapping in R.id.container, back-stack clearing, a
 * one-button alert, a single reusable progress dialog and a typewriter text animation. The
 * animation state lives in static fields shared by every BaseActivity instance. animateText fills
 * these fields and posts characterAdder, which reposts itself every mDelay milliseconds. onDestroy
 * clears them only when the animated TextView belongs to the activity being destroyed.
 */
package com.oblevio.android.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.oblevio.android.R;

public class BaseActivity extends AppCompatActivity {
    static Handler mHandler = new Handler();
    static long mDelay = 150;
    static int mIndex = 0;
    static CharSequence mText;
    static TextView tv_LableNiceToMeetYou;
    /**
     * Each tick shows the first mIndex characters plus a "|" cursor, then advances. For "Hi" the
     * ticks show "|", "H|", "Hi|", and then the cursor is stripped, so a text of length n takes n
     * + 1 ticks of 150 ms. The replace also removes any "|" that was part of the text itself.
     */
    static Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            tv_LableNiceToMeetYou.setText(mText.subSequence(0, mIndex++) + "|");
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            } else {
                String modifiedString =  tv_LableNiceToMeetYou.getText().toString().replace("|","");
                tv_LableNiceToMeetYou.setText(modifiedString);
            }
        }
    };
    ProgressDialog m_progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stopping the runnable and dropping the static references keeps the handler from writing
        // into a destroyed view and keeps the static field from holding the view and its context
        // after destroy.
        if (tv_LableNiceToMeetYou != null && ownsAnimatedView()) {
            mHandler.removeCallbacks(characterAdder);
            tv_LableNiceToMeetYou = null;
            mText = null;
        }
        super.onDestroy();
    }

    /**
     * Unwraps the view's context through ContextWrapper base contexts until it reaches this
     * activity or a non-wrapper, so destroying one activity does not cancel an animation shown in
     * another.
     */
    private boolean ownsAnimatedView() {
        Context c = tv_LableNiceToMeetYou.getContext();
        while (c instanceof ContextWrapper && c != this) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == this;
    }

    public void changeFragment(Fragment targetFragment, boolean addToBackStack) {
        invalidateOptionsMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.container, targetFragment, "mContent");
        if (addToBackStack) {

            ft.addToBackStack(null);
        }
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss does not throw when called after state is saved, but the
        // replacement can then be lost if the activity is restored.
        ft.commitAllowingStateLoss();

    }

    public void setToolBarHeader(Toolbar toolbar, String acName, String title) {
        toolbar.setTitle(title);
    }

    public void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // FragmentManager.popBackStack is asynchronous, so the entry count does not drop inside
        // the loop and one pop is queued for each entry present.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
    }

    public void showDialog(String title, String msg, String btnText) {
        // Creating alert Dialog with one Button
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialogBuilder.setTitle(title);

        // Setting Dialog Message
        alertDialogBuilder.setMessage(msg);

        // Setting OK Button
        alertDialogBuilder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();


            }
        });

        // Showing Alert Message
        alertDialogBuilder.create();
        alertDialogBuilder.show();

    }

    public void showDialog(String title, String msg) {
        showDialog(title, msg, "Ok");
    }

    public void showProgressDialog(Context activity, String msg) {
        if (m_progressDialog == null) {
            m_progressDialog = new ProgressDialog(activity);
        }
        m_progressDialog.setMessage(msg);
        m_progressDialog.setCancelable(false);
        if (!m_progressDialog.isShowing())
            m_progressDialog.show();
    }

    public void dismissProgressDialog() {
        try {
            if (m_progressDialog != null && m_progressDialog.isShowing())
                m_progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field in finally means the next showProgressDialog builds a new dialog
            // with the context passed at that time, even when dismiss failed.
            m_progressDialog = null;
        }
    }

    public static void animateText(CharSequence text , TextView textView)
    {
        tv_LableNiceToMeetYou = textView;
        mText = text;
        mIndex = 0;

        tv_LableNiceToMeetYou.setText("");
        // Removing pending ticks first keeps two chains from advancing the shared mIndex at once
        // when a new text starts mid-animation.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }
}
