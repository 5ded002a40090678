/*
 * Lets the user type an attendance code and submit it, while restyling the host HomeActivity's
 * toolbar for this screen. The submit click hides the keyboard and checks connectivity and that
 * the code is not empty. It then swaps the button for a spinner and sends the code. Both listeners
 * restore the button. On success the app toasts, sets Utils.isAttendance and goes back; on failure
 * it toasts the server's or a generic message. ChangeTop runs on creation and whenever the
 * fragment is shown again, and it casts the activity, so the host must be a HomeActivity.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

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
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CreateAttendanceGroupActivityFragment extends BaseFragment {
	@Bind(R.id.btnSubmit)
	Button btnSubmit;
	@Bind(R.id.progressBar2)
	ProgressBar progressBar2;
	@Bind(R.id.etAttCode)
	EditText etAttCode;

	List<String> GroupDatabase;
	List<String> GroupDatabaseID;
	public ArrayAdapter<String> dataAdapter;
	List<String> MemberListDatabaseImage;

	List<AddMemberObject> listViewItems = new ArrayList<AddMemberObject>();
	String id = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.create_attendance_group_activity,
				container, false);
		ButterKnife.bind(this, rootview);
		ChangeTop();
		// Clears the shared Config.selectGroupNameis each time the view is created.
		Config.selectGroupNameis = null;
		// setFilters replaces any filters set in the layout; the AllCaps filter turns typed "ab12"
		// into "AB12" before it is sent.
		etAttCode.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
		
		GroupDatabase = new ArrayList<String>();
		GroupDatabaseID = new ArrayList<String>();
		MemberListDatabaseImage = new ArrayList<String>();

		progressBar2.getIndeterminateDrawable().setColorFilter(
				Color.parseColor("#717171"), android.graphics.PorterDuff.Mode.MULTIPLY);
		
    	// The button and spinner are swapped as a pair: the button shows when idle and the spinner
    	// while a request is out.
    	btnSubmit.setVisibility(View.VISIBLE);
    	progressBar2.setVisibility(View.GONE);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etAttCode.getWindowToken(), 0);

				if (Utils.isConnected(getActivity())) {
					// Only the empty string is rejected, so a code made of spaces is still sent.
					if (etAttCode.getText().toString() != null && !etAttCode.getText().toString().equalsIgnoreCase("")) {
						btnSubmit.setVisibility(View.GONE);
				    	progressBar2.setVisibility(View.VISIBLE);
						callSubmitGroupAttendance();
						// The flag is set as soon as the request goes out, before any response
						// arrives.
						Config.isGroupCreated = true;
					} else
						Utils.ToastCustomActivity(getActivity(), "Please enter your attendance code.", R.drawable.info, getResources().getColor(R.color.theme_blue));
				} else{
					Utils.showInternetDialog(getActivity(), "", "");
				}

			}
		});

		return rootview;
	}

	/**
	 * Checks connectivity again before sending; when offline it shows the generic toast instead of
	 * making the request.
	 */
	private void callSubmitGroupAttendance() {
		if (Utils.isConnected(getActivity())) {				
			new APICommunicator().callSubmitGroupAttendance(getActivity(), etAttCode.getText().toString(), successListener, errorListener);
		} else {
			Utils.ToastCustom(getActivity());
		}
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Success & Fail Listener
	// //////////////////////////////////////////////////////////////////////////////

	public Response.Listener<String> successListener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			try {
		    	// The button comes back before parsing, so even an unreadable response leaves the
		    	// user able to retry.
		    	progressBar2.setVisibility(View.GONE);
		    	btnSubmit.setVisibility(View.VISIBLE);
				Log.e("SubmitGroup-res", response);
				JSONObject jsonObject = new JSONObject(response);
				int status = jsonObject.getInt("response_status");
				if (status > 0) {					
					Utils.ToastCustomActivity(getActivity(), "Your attendance has been submitted successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
					// Sets the shared attendance flag, then goes back to leave this screen.
					Utils.isAttendance = true;
					getActivity().onBackPressed();
				} else {
					// A missing "errors" object throws into the catch with no toast. An empty
					// message falls back to response_message.
					String message = jsonObject.getJSONObject("errors").getString("message");
					if(message.equalsIgnoreCase("")){
						Utils.ToastCustomActivity(getActivity(), jsonObject.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
					}else{
						Utils.ToastCustomActivity(getActivity(), message, R.drawable.info, getResources().getColor(R.color.theme_blue));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// Restore the submit button and tell the user, so they can retry
			if (progressBar2 != null && btnSubmit != null) {
				progressBar2.setVisibility(View.GONE);
				btnSubmit.setVisibility(View.VISIBLE);
			}
			// getResources throws when the fragment is detached, so the toast is shown only while
			// attached.
			if (isAdded()) {
				Utils.ToastCustomActivity(getActivity(), "Your attendance could not be submitted. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
			}
			if (error instanceof NetworkError) {
			} else if (error instanceof ClientError) {
			} else if (error instanceof ServerError) {
			} else if (error instanceof AuthFailureError) {
			} else if (error instanceof ParseError) {
			} else if (error instanceof NoConnectionError) {
			} else if (error instanceof TimeoutError) {
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Toolbar Options
	// //////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Passes the shown or hidden state on as the user-visible hint. The toolbar is restyled on
		// each reshow because hide and show keep the view and do not run onCreateView again.
		super.setUserVisibleHint(!hidden);
		if (hidden == false) {
			ChangeTop();
		}
	}

	/**
	 * Every call assumes the host is a HomeActivity and changes its shared toolbar, icon, arrow
	 * and window.
	 */
	public void ChangeTop() {
		((HomeActivity) getActivity()).getToolbar().setClickable(false);
		((HomeActivity) getActivity()).updateToolbarTitle("Submit Attendance");
		((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
		((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
		((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
		((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
		((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

		// setElevation exists only on API 21 and up. 15dp is converted to pixels, so at a density
		// of 2.0 it becomes 30px.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
		}
		// With adjust-pan the keyboard slides the window up over the code field rather than
		// resizing the layout.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// ArgbEvaluator blends each color channel from Utils.colorFrom to the attendance color
		// over 500ms.
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_attendance));
		colorAnimation.setDuration(500);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// Exceptions in a frame, such as the activity being gone mid-animation, are
				// printed and skipped so the animation keeps running.
				try {
					int color = (Integer) animator.getAnimatedValue();
					if (((HomeActivity) getActivity()).getToolbar() != null) {
						((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
					}
					// The status bar takes the same color, which needs the
					// draws-system-bar-backgrounds flag on the window.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
						Window window = getActivity().getWindow();
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
						window.setStatusBarColor(color);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		colorAnimation.start();
	}
}
