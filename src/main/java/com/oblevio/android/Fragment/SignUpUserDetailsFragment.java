/*
 * Collects first name, last name and a confirmed password, then submits them with the email, user
 * type and campus received in the arguments to create the account. A Done tap validates the fields
 * and, if no request is pending and the device is connected, sends the sign-up request.
 * isSigningUp and the progress bar mark that request as pending until either listener clears them.
 * Success opens the confirmation screen and finishes the host activity, while a field error from
 * the server is shown in a dialog. The terms sentence gets two clickable ranges that open the
 * terms screen, each saying which page was tapped.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.oblevio.android.Activity.SignUpConfirmationActivity;
import com.oblevio.android.Activity.Terms;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.CampusListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class SignUpUserDetailsFragment extends BaseFragment implements
		View.OnClickListener {

	private Context mContext;

	private View mRootView;

	private LayoutInflater mInflater;

	@Bind(R.id.et_first_name)
	EditText mEdtFirstName;

	@Bind(R.id.et_last_name)
	EditText mEdtLastName;

	@Bind(R.id.et_password)
	EditText mEdtPassword;

	@Bind(R.id.et_password_confirm)
	EditText mEdtPasswordConf;

	@Bind(R.id.tv_TermsAndCondition)
	TextView tv_TermsAndCondition;

	@Bind(R.id.btnDone)
	Button mBtnDone;

	@Bind(R.id.pBar)
	ProgressBar mProgress;

	private String emailAddress;

	private CampusListModel selectedCampus;

	private boolean isStudent;

	/**
	 * True from the moment a request is sent until a listener finishes, so repeated Done taps do
	 * not send it twice.
	 */
	private boolean isSigningUp;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		if (container == null) {
			return null;
		}

		mInflater = LayoutInflater.from(getActivity());

		mRootView = inflater.inflate(R.layout.sign_up_user_details_fragment,null);

		mContext = getContext();

		ButterKnife.bind(this, mRootView);

		mBtnDone.setOnClickListener(this);

		// Set before setText so the TextView keeps its text as a Spannable, which the cast below
		// needs, and so the clickable spans receive taps.
		tv_TermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
		tv_TermsAndCondition.setText(Html.fromHtml("By signing up you agree to the <b><font color=#067BE5>Terms</font></b> and <b><font color=#067BE5>Privacy Policy</font></b> of Vado."));


		Spannable s = (Spannable) tv_TermsAndCondition.getText();

		// Each span opens the Terms activity with a from extra naming which text was tapped;
		// updateDrawState keeps the default link styling but paints it blue.
		ClickableSpan termsClickable = new ClickableSpan() {
			public void onClick(View view) {
				Intent termsIntent = new Intent(getActivity(), Terms.class);
				termsIntent.putExtra("from","terms");
				startActivity(termsIntent);
			}
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
			}
		};


		ClickableSpan privacyClickable = new ClickableSpan() {
			public void onClick(View view) {
				Intent termsIntent = new Intent(getActivity(), Terms.class);
				termsIntent.putExtra("from","privacy");
				startActivity(termsIntent);
			}
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
			}
		};


		// Character ranges of "Terms" and "Privacy Policy" in the text above
		s.setSpan(termsClickable, 31, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// These offsets match only the exact sentence set above: its first 31 characters come
		// before Terms (31 to 36), and Privacy Policy is 14 characters starting at 41, so any
		// wording change needs new numbers.
		s.setSpan(privacyClickable, 41, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



		// The arguments must carry the email, user type and campus passed on by the
		// campus-selection step; a missing campus later sends 0 as its id.
		emailAddress = getArguments().getString(AppConstant.PARA_EMAIL);
		isStudent = getArguments().getBoolean(AppConstant.PARA_TYPE);
		selectedCampus = (CampusListModel) getArguments().getSerializable(
				AppConstant.PARA_CAMPUS);

		setHasOptionsMenu(true);

		return mRootView;
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu,
			final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			getActivity().getSupportFragmentManager().popBackStack();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnDone:

			if (!isSigningUp && validateFields()) {
				callSignUpAPI();
			}

			break;
		}
	}

	/**
	 * Checks the fields in order and stops at the first problem, showing one toast for it; returns
	 * true only when all pass.
	 */
	private boolean validateFields() {
		boolean isValidate = false;

		if (TextUtils.isEmpty(mEdtFirstName.getText().toString().trim())) {
			Utils.ToastCustomActivity(
					getActivity(), 
					"Enter first name.",
					R.drawable.info ,getResources().getColor(R.color.theme_blue));
		} 
		else if (TextUtils.isEmpty(mEdtLastName.getText().toString().trim())) {
			Utils.ToastCustomActivity(
					getActivity(), 
					"Enter last name.", 
					R.drawable.info ,getResources().getColor(R.color.theme_blue));
		} 
		else if (TextUtils.isEmpty(mEdtPassword.getText().toString().trim())) {
			Utils.ToastCustomActivity(
					getActivity(), 
					"Enter password.", 
					R.drawable.info ,getResources().getColor(R.color.theme_blue));
		}
		else if (TextUtils.isEmpty(mEdtPasswordConf.getText().toString().trim())) {
			Utils.ToastCustomActivity(
					getActivity(), 
					"Enter Confirm password.", 
					R.drawable.info ,getResources().getColor(R.color.theme_blue));
		}
		else if (!mEdtPassword.getText().toString().trim().equals(mEdtPasswordConf.getText().toString().trim())) {
			Utils.ToastCustomActivity(
					getActivity(), 
					"Confirm password is not match", 
					R.drawable.info ,getResources().getColor(R.color.theme_blue));
		}
		else {
			isValidate = true;
		}

		return isValidate;
	}

	private void callSignUpAPI() {
		// Without a connection only a toast is shown and the flag stays false, so Done can be
		// tapped again.
		if (Utils.isConnected(getActivity())) {
			mProgress.setVisibility(View.VISIBLE);
			isSigningUp = true;

			APICommunicator APICommn = new APICommunicator();
			// User type is sent as S for a student and F otherwise; the campus id is converted to
			// a string.
			APICommn.callSignUpAPI(getActivity(),
					mEdtFirstName.getText().toString().trim(), 
					mEdtLastName.getText().toString().trim(), 
					isStudent ? "S" : "F",
					emailAddress,
					mEdtPassword.getText().toString().trim(),
					selectedCampus != null ? selectedCampus.getIdCampus()+"" : "0",
					successListner, errorLoginListener);
		} else {
			Utils.ToastCustom(getActivity());
		}
	}

	/* All Success Listners */

	public Response.Listener<String> successListner = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			// A reply arriving after the fragment has left its activity is ignored before any UI
			// is touched.
			if (getActivity() == null) {
				return;
			}

			try {
				JSONObject jObj = new JSONObject(response);

				// Status 1 means the account was created: the confirmation screen gets the email
				// and the host activity is finished.
				if (jObj.getInt("response_status") == 1) {
					Intent intent = new Intent(getActivity(), SignUpConfirmationActivity.class);
					intent.putExtra(AppConstant.PARA_EMAIL, emailAddress);
					startActivity(intent);
					getActivity().finish();
				} else {
					if (jObj.getInt("response_status") == 0) {
						// Status 0 carries an errors object of arrays keyed by field; only the
						// first message of the first key found, in the order below, is shown.
						JSONObject jsonObject = jObj.getJSONObject("errors");

						String message = "";
						if(jsonObject.has("first_name")){
							message = jsonObject.getJSONArray("first_name").get(0).toString();
						}else if(jsonObject.has("last_name")){
							message = jsonObject.getJSONArray("last_name").get(0).toString();
						}else if(jsonObject.has("email")){
							message = jsonObject.getJSONArray("email").get(0).toString();
						}else if(jsonObject.has("user_type")){
							message = jsonObject.getJSONArray("user_type").get(0).toString();
						}else if(jsonObject.has("campus")){
							message = jsonObject.getJSONArray("campus").get(0).toString();
						}else if(jsonObject.has("password")){
							message = jsonObject.getJSONArray("password").get(0).toString();
						}else if(jsonObject.has("confirm_password")){
							message = jsonObject.getJSONArray("confirm_password").get(0).toString();
						}


						showDialog("Oops", message, mContext);

					}
				}
			} catch (Exception e) {
				// A malformed reply is only logged; the lines after it still hide the progress bar
				// and clear the flag.
				e.printStackTrace();
			}

			mProgress.setVisibility(View.GONE);
			isSigningUp = false;

		};
	};

	/* All Failure Listners */

	Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// No error type gets its own handling and no message is shown; the user just gets the
			// form back to try again.
			if (error instanceof NetworkError) {
			} else if (error instanceof ClientError) {
			} else if (error instanceof ServerError) {
			} else if (error instanceof AuthFailureError) {
			} else if (error instanceof ParseError) {
			} else if (error instanceof NoConnectionError) {
			} else if (error instanceof TimeoutError) {
			}
			mProgress.setVisibility(View.GONE);
			isSigningUp = false;
		}
	};
}
