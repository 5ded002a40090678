/*
 * Shows the sign-up confirmation screen for the email passed in the fragment arguments and lets
 * the user ask for the verification mail again. onCreateView reads the email, binds the two text
 * views, fills them from HTML-formatted string resources and makes the second one a resend link. A
 * tap checks connectivity, then callVerificationAPI sends the stored email through APICommunicator
 * with successListner and errorLoginListener as callbacks. Both listeners report the outcome
 * through showSuccessDialog, which builds a custom alert with only an OK button.
 */
package com.oblevio.android.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotTextView;

import org.json.JSONObject;

public class SignUpConfirmationFragment extends BaseFragment implements View.OnClickListener {

    private View  mRootView;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Email read from the arguments under AppConstant.PARA_EMAIL; callVerificationAPI sends this
     * field, so onCreateView must have run before any resend tap.
     */
    String email;
    @Bind(R.id.tv_Confirmation1)
    CampusknotTextView tv_Confirmation1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created, so nothing is bound and the email is never read.
        if (container == null)
            return null;
        mInflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(R.layout.sign_up_confirmation_fragment, null);
        mContext = getContext();
        // Precondition: the fragment must be given an arguments Bundle, otherwise getArguments
        // returns null and this line throws.
        email = getArguments().getString(AppConstant.PARA_EMAIL);
        // Binding has to come before the setText calls below, since both text view fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, mRootView);
        // The email is substituted into the string resource before HTML parsing, so markup in the
        // resource shows as styling around it.
        tv_Confirmation1.setText(Html.fromHtml(getString(R.string.txt_signup_confirmation1,getArguments().getString(AppConstant.PARA_EMAIL))));
        tv_Confirmation2.setText(Html.fromHtml(getString(R.string.txt_signup_confirmation2)));
        setHasOptionsMenu(true);
        tv_Confirmation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline no request is sent and a connectivity dialog is shown instead.
                if(Utils.isConnected(getActivity())){
                    callVerificationAPI();
                }else{
                    Utils.showInternetDialog(getActivity(),"","");
                }
            }
        });
        return mRootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button closes the whole host activity, not just this fragment.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
    @Bind(R.id.tv_Confirmation2)
    CampusknotTextView tv_Confirmation2;


    public Response.Listener<String> successListner = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.e("campusList-res", response);
                // Only response_status 1 shows the success dialog. Any other status, or a body that
                // is not JSON, shows a failure notice instead.
                if (jsonObject.getInt("response_status") == 1) {
                    showSuccessDialog(getActivity(),"Success","We have sent you the verification mail again. If you could not locate it in your inbox, please check the spam folder.");
                } else {
                    showResendFailedDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showResendFailedDialog();
            }
        }
    };

    /**
     * Every listed Volley error type, timeouts included, ends in the same failure dialog; a
     * VolleyError of any other type shows nothing.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError||error instanceof ClientError||error instanceof ServerError
                    ||error instanceof AuthFailureError||error instanceof ParseError||error instanceof NoConnectionError) {
                showResendFailedDialog();
            } else if (error instanceof TimeoutError) {
                showResendFailedDialog();
            }
        }
    };

    /**
     * Reuses showSuccessDialog with an Error title, so a failure looks like the success dialog
     * apart from its text.
     */
    private void showResendFailedDialog() {
        showSuccessDialog(getActivity(), "Error", "We could not resend the verification mail. Please try again.");
    }

    private void callVerificationAPI() {
        // A new APICommunicator is made for each tap; the outcome is reported only through the two
        // listeners passed in.
        APICommunicator apiCommunicator = new APICommunicator();
        apiCommunicator.callVerificationResendAPI(mContext, email, successListner, errorLoginListener);
    }

    /**
     * Inflates alert_dialog, fills its title and message, makes OK dismiss it, and hides the
     * try-again button and its divider so OK is the only action.
     */
    public void showSuccessDialog(Activity activity, String title, CharSequence message) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(layout);
        // A transparent window background lets the custom layout draw its own shape without the
        // default dialog frame.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvtitle = (TextView) layout.findViewById(R.id.tvtitle);
        // Concatenating with an empty string turns a null title or message into the text null
        // instead of throwing.
        tvtitle.setText("" + title);
        TextView tvmsg = (TextView) layout.findViewById(R.id.tvmsg);
        tvmsg.setText("" + message);


        View button_ok = layout.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        View button_try_again = layout.findViewById(R.id.button_try_again);
        button_try_again.setVisibility(View.GONE);
        View viewLineSingle = layout.findViewById(R.id.viewLineSingle);
        viewLineSingle.setVisibility(View.GONE);
        deleteDialog.show();
    }

}
