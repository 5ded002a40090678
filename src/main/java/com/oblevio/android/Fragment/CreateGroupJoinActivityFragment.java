/*
 * Shows a screen where the user types a group code and submits it to join a group. onCreateView
 * inflates and binds the views, restyles HomeActivity's toolbar through ChangeTop and clears the
 * selected group kept in Config. A click checks connectivity and a non-empty code, swaps the
 * button for the spinner and calls callJoinGroup. That method sends the code through
 * APICommunicator with successListener and errorListener. Both listeners restore the button and
 * show a toast, and a successful join goes back to the previous screen.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CreateGroupJoinActivityFragment extends BaseFragment {

	/**
	 * These fields are filled by ButterKnife.bind in onCreateView and are null before that.
	 */
	@Bind(R.id.etAttCode)	EditText etAttCode;
	@Bind(R.id.btnSubmit)	Button btnSubmit;
	@Bind(R.id.progressBar2)	ProgressBar progressBar2;
	
	/**
	 * Enabling the options menu lets the host route menu items to onOptionsItemSelected.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);setHasOptionsMenu(true);}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.create_group_join_activity_fragment, container, false);
		ButterKnife.bind(this, rootView);
		ChangeTop();
		// Resets the selected group name and id that Config holds in static fields each time this
		// view is built.
		Config.selectGroupNameis = null;
		Config.selectGroupIdis = null;
		// Initial state is button shown and spinner hidden. The two are swapped while a request is
		// outstanding and swapped back in onResponse or onErrorResponse.
		btnSubmit.setVisibility(View.VISIBLE);
		progressBar2.setVisibility(View.GONE);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When there is no connection, only the internet dialog appears and the button
				// stays visible.
				if (Utils.isConnected(getActivity()))
				{
					// This is only an emptiness test, so a code of spaces such as " " passes and
					// is sent.
					if (!etAttCode.getText().toString().equalsIgnoreCase(""))
					{
						btnSubmit.setVisibility(View.GONE);
						progressBar2.setVisibility(View.VISIBLE);
						// The button is hidden before the request goes out, so it cannot be tapped
						// again until a listener shows it.
						callJoinGroup();
					} else {
						Utils.ToastCustomActivity(getActivity(), "Please enter your Group code.", R.drawable.info, getResources().getColor(R.color.theme_blue));
						progressBar2.setVisibility(View.GONE);
						btnSubmit.setVisibility(View.VISIBLE);
					}
				} else {
					Utils.showInternetDialog(getActivity(), "", "");
				}
			}
		});
		return rootView;
	}
	
	private void callJoinGroup() {
		if (Utils.isConnected(getActivity())) {
			// The entered text is sent as typed, without trimming, and Volley calls back on the
			// main thread.
			new APICommunicator().callJoinGroupCode(getActivity(), etAttCode.getText().toString(), successListener, errorListener);
		} else {
			Utils.ToastCustom(getActivity());
		}
	}
	
	// Success listener
		public Response.Listener<String> successListener = new Response.Listener<String>() {

			// Restores the form first, then reads the JSON body to decide between a success toast
			// with a back navigation and an error toast.
			@Override
			public void onResponse(String response) {
				try {
					// The button is shown again before parsing, so a parse failure further down
					// still leaves the form usable.
					progressBar2.setVisibility(View.GONE);
					btnSubmit.setVisibility(View.VISIBLE);
					Log.e("SubmitJoinGroup-res", response);

					
					JSONObject jsonObject = new JSONObject(response);
					// A response_status above 0 means joined, and 0 or below takes the error
					// branch. A missing key throws to the outer catch.
					if (jsonObject.getInt("response_status") > 0)
					{
						try {
							
							// If data or success_message is missing, the inner catch shows fixed
							// success text and still leaves the screen.
							JSONObject	jsonObjectData = jsonObject.getJSONObject("data");
							String responseMessage = (String) jsonObjectData.get("success_message");
							Utils.ToastCustomActivity(getActivity(), responseMessage, R.drawable.info, getResources().getColor(R.color.theme_blue));
							
							// Going back pops this fragment and returns to the previous screen.
							getActivity().onBackPressed();
						} catch (JSONException e) {
							Utils.ToastCustomActivity(getActivity(), "Joined group successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
							getActivity().onBackPressed();
							e.printStackTrace();
						}
					} else {
						// The expected error shape is {"errors":{"group_code":["message", ...]}},
						// and only the first entry is shown. If either key is missing, the outer
						// catch shows a generic failure message.
						JSONObject	jsonObjectError = jsonObject.getJSONObject("errors");
						JSONArray	jsonObjectDataArray = jsonObjectError.getJSONArray("group_code");
						// An empty group_code array makes getString(0) throw, which lands in the
						// outer catch.
						String isExist = jsonObjectDataArray.getString(0);
						
						// When the first message is empty, the top-level response_message is shown
						// instead.
						if (!isExist.equalsIgnoreCase(""))
						{
							Utils.ToastCustomActivity(getActivity(), isExist, R.drawable.info, getResources().getColor(R.color.theme_blue));
						} else {
							Utils.ToastCustomActivity(getActivity(), jsonObject.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
						}
					}
				} catch (Exception e) {
					// An unparseable body, or any missing key in the error branch, ends here with
					// the generic failure toast.
					e.printStackTrace();
					Utils.ToastCustomActivity(getActivity(), "Could not join the group. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
				}
			}
		};

		// Error listener
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			// Every VolleyError, whatever its type, restores the form and shows the same failure
			// message.
			@Override
			public void onErrorResponse(VolleyError error) {
				progressBar2.setVisibility(View.GONE);
				btnSubmit.setVisibility(View.VISIBLE);
				Utils.ToastCustomActivity(getActivity(), "Could not join the group. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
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
	
	/**
	 * Runs when a show or hide transaction changes this fragment. The visible hint mirrors that
	 * state, and the toolbar is restyled each time the fragment is shown again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.setUserVisibleHint(!hidden);if (!hidden) {ChangeTop();}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	    System.gc();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		default: break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Casts the host to HomeActivity, so this fragment must live in a HomeActivity or a
	 * ClassCastException follows. It sets the title, hides the icon and down arrow, enables up
	 * navigation and fades the bars to theme green.
	 */
	public void ChangeTop() {
		((HomeActivity) getActivity()).getToolbar().setClickable(
				false);
		((HomeActivity) getActivity()).updateToolbarTitle("Join Group");
		
		((HomeActivity) getActivity()).getToolbar().setTitleTextColor(
				getResources().getColor(R.color.colorPrimary));
		((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
		((HomeActivity) getActivity()).getIcon()
				.setImageResource(R.drawable.transparent_logo);
		((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
		((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
		// Fifteen dp is converted to pixels for the current display, so at a density of 2.0 the
		// elevation is 30 px.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
		}
		// Adjust-pan makes the keyboard shift the window instead of resizing it while the code is
		// typed.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Animates from the shared Utils.colorFrom value to theme green over 500 ms. Each frame
		// paints both the toolbar and the status bar.
		ValueAnimator colorAnimation1 = ValueAnimator.ofObject(
				new ArgbEvaluator(), Utils.colorFrom,
				getResources().getColor(R.color.theme_green));
		colorAnimation1.setDuration(500);
		colorAnimation1
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@SuppressLint("NewApi")
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						try {
							// ArgbEvaluator yields a packed ARGB Integer, so the cast unboxes it
							// directly.
							int color1 = (int) animator.getAnimatedValue();
							if (((HomeActivity) getActivity()).getToolbar() != null) {
								((HomeActivity) getActivity()).getToolbar()
										.setBackgroundColor(color1);
														}
							// setStatusBarColor exists only from API 21. The flag is needed for
							// the window to draw the status bar background in that color.
							if (Build.VERSION.SDK_INT >= 21) {

								Window window = getActivity().getWindow();
								window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
								// finally change the color
								window.setStatusBarColor(color1);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
		colorAnimation1.start();
	}
}
