/*
 * Collects an email and a student or faculty choice as a sign-up step, then asks the server for
 * the campuses tied to that email. The Next button runs validateFields and, if it passes, shows
 * the progress bar and calls callGetCampusListAPI with successListner and errorLoginListener. On
 * response_status 1 the parsed campus list either brings up a no-campus dialog or opens
 * SignUpSelectCampusFragment with the email and type in its arguments. Listeners on the two radio
 * buttons keep the checked option blue and the other black. Shared static flags in Utils decide
 * whether the greeting is animated and reset the selected campus position.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;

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
import com.oblevio.android.Model.CampusListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotEditText;
import com.oblevio.android.Views.CampusknotTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SignUpEmailFragment extends BaseFragment implements View.OnClickListener {

    private View mRootView;
    private Context mContext;
    private LayoutInflater mInflater;

    @Bind(R.id.et_email)
    CampusknotEditText mEdtEmail;
    @Bind(R.id.rb_Student)
    RadioButton rb_Student;
    @Bind(R.id.rb_Faculty)
    RadioButton rb_Faculty;
    @Bind(R.id.btnNext)
    Button btnNext;
    @Bind(R.id.pBar)
    ProgressBar mProgress;
    @Bind(R.id.tv_LableNiceToMeetYou)
    CampusknotTextView tv_LableNiceToMeetYou;

    /**
     * Replaced by the parsed list on each successful response; here only its size is checked.
     */
    ArrayList<CampusListModel> campusList = new ArrayList<>();
    private boolean isStudent=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created and nothing is bound.
        if (container == null)
            return null;
        mInflater = LayoutInflater.from(getActivity());
        mRootView = inflater.inflate(R.layout.sign_up_email_fragment, null);
        mContext = getActivity();
        ButterKnife.bind(this, mRootView);
        // On return from the campus screen the greeting is shown at once without animation; the
        // flag is cleared, so later creations animate unless it is set again.
        if(Utils.isFromCampusBack){
            Utils.isFromCampusBack=false;
            tv_LableNiceToMeetYou.setText(getResources().getString(R.string.lbl_nice_to_meet_you));
        }else {
            BaseActivity.animateText(getResources().getString(R.string.lbl_nice_to_meet_you), tv_LableNiceToMeetYou);
        }
        btnNext.setOnClickListener(this);
        // Each listener colours both buttons: a checked event paints its own button blue, and an
        // unchecked event paints the other button blue on the assumption that it is now the
        // checked one.
        rb_Faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if(isChecked){
                    rb_Faculty.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Student.setTextColor(getResources().getColor(R.color.black));
                }else{
                    rb_Student.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Faculty.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });
        rb_Student.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if(isChecked){
                    rb_Student.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Faculty.setTextColor(getResources().getColor(R.color.black));
                }else{
                    rb_Faculty.setTextColor(getResources().getColor(R.color.colorBlue));
                    rb_Student.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        setHasOptionsMenu(true);
        return mRootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean validateFields() {
        if (TextUtils.isEmpty(mEdtEmail.getText().toString().trim())) {
            Utils.ToastCustomActivity(getActivity(), "Enter email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return false;
        } else if (!rb_Student.isChecked() && !rb_Faculty.isChecked()) {
            Utils.ToastCustomActivity(getActivity(), "Select your type.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return false;
        } else if (mEdtEmail.getText().toString().trim()==null) {
            return false;
        }else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getText().toString().trim()).matches()) {
            Utils.ToastCustomActivity(getActivity(), mEdtEmail.getText().toString().trim() + " is not valid email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext: {
                if (validateFields()) {
                    // The bar stays visible until one of the two listeners hides it.
                    mProgress.setVisibility(View.VISIBLE);
                    callCampusListAPI();
                }
                break;
            }


        }
    }

    public Response.Listener<String> successListner = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            try {
                // Hiding the bar first means every path, including a JSON parse exception, clears
                // it.
                mProgress.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);
                Log.e("campusList-res", response);
                // Campuses are parsed only on status 1; for any other status a dialog appears only
                // if the raw JSON text contains "email has already", otherwise nothing is shown.
                if (jsonObject.getInt("response_status") == 1) {
                    ResponseParser parser = new ResponseParser();
                    campusList =  parser.getCampusList(jsonObject);
                   // An empty list shows a dialog and the user stays on this screen.
                   if(campusList.size()<=0){
                        getActivity().getSupportFragmentManager();
                        showDialog(getResources().getString(R.string.app_name),"No campus available for this email ID.",mContext);
                   }else{
                       BaseActivity activity = (BaseActivity) getActivity();
                       Bundle extras = new Bundle();
                       extras.putString(AppConstant.PARA_EMAIL,mEdtEmail.getText().toString());
                       // PARA_TYPE is true for student and false for faculty; validation has
                       // already ensured that one of the two is checked.
                       extras.putBoolean(AppConstant.PARA_TYPE,rb_Student.isChecked());
                       SignUpSelectCampusFragment signUpSelectCampusFragment = new SignUpSelectCampusFragment();
                       signUpSelectCampusFragment.setArguments(extras);
                       activity.changeFragment(signUpSelectCampusFragment, true);
                       // Resets the shared static selected-campus position to 0, the first entry.
                       Utils.selectedCaampusPos = 0;
                   }
                }else  if(jsonObject.toString().contains("email has already")){
                    getActivity().getSupportFragmentManager();
                    showDialog(getResources().getString(R.string.app_name),"The email has already been taken.",mContext);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Any failure hides the bar and shows one generic dialog, whatever the error type.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The null check covers a response that arrives after the views were unbound.
            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
            // isAdded guards getResources, which needs the fragment to be attached.
            if (isAdded()) {
                showDialog(getResources().getString(R.string.app_name), "Unable to load campus list. Please try again.", mContext);
            }
            if (error instanceof NetworkError||error instanceof ClientError||error instanceof ServerError
                    ||error instanceof AuthFailureError||error instanceof ParseError||error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {

            }
        }
    };

    private void callCampusListAPI() {
        APICommunicator apiCommunicator = new APICommunicator();
                // The email is sent as typed, without the trim used during validation.
                apiCommunicator.callGetCampusListAPI(getActivity(), mEdtEmail.getText().toString(), successListner, errorLoginListener);
    }

}
