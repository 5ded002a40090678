/*
 * Lets a signing-up user pick a campus for their email address, then moves on to the user-details
 * step. Once the activity is created it hides the form, shows a progress bar and requests the
 * campus list. The success listener fills the spinner after a hint row at index 0, binds it and
 * shows the form again, while failures pop the screen and show a message. Next maps the spinner
 * position back to the parsed list and passes the email, user type and chosen campus to the next
 * fragment. A static position in Utils carries the choice across a return to this screen.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.oblevio.android.Model.CampusListModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SignUpSelectCampusFragment extends BaseFragment implements
		View.OnClickListener {
	private Context mContext;

	private View mRootView;

	private LayoutInflater mInflater;

	@Bind(R.id.spinnerSelectCampus)
	Spinner mSpinnerCampus;

	@Bind(R.id.pBar)
	ProgressBar mProgress;

	@Bind(R.id.tv_header)
	TextView mTvHeader;

	@Bind(R.id.btnNext)
	Button mBtnNext;

	@Bind(R.id.view)
	View view;

	private ArrayAdapter<String> mStudentOrFacultyAdapter;

	/**
	 * Student or faculty choice from the arguments, passed on unchanged to the next step.
	 */
	private boolean isStudent = true;

	private String emailAddress;

	/**
	 * Labels shown in the spinner: index 0 is the hint, and each later index i holds the name of
	 * campusList entry i - 1.
	 */
	private List<String> mListCampus;

	private ArrayAdapter<String> mCampusAdapter;

	TextView txtSpinnerText2;

	/**
	 * Campuses parsed from the last successful reply; it starts empty, so Next is refused until a
	 * list arrives.
	 */
	ArrayList<CampusListModel> campusList = new ArrayList<>();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		if (container == null) {
			return null;
		}

		mInflater = LayoutInflater.from(getActivity());

		mRootView = inflater.inflate(R.layout.sign_up_select_campus, null);

		mContext = getActivity();

		ButterKnife.bind(this, mRootView);

		mBtnNext.setOnClickListener(this);

		// Both values come from the arguments bundle, which the caller must set; the email is sent
		// with the campus request.
		emailAddress = getArguments().getString(AppConstant.PARA_EMAIL);
		isStudent = getArguments().getBoolean(AppConstant.PARA_TYPE);

		mListCampus = new ArrayList<>();
		// The hint goes in first so that real campuses start at position 1.
		mListCampus.add(getResources().getString(R.string.hint_select_campus));

		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mBtnNext.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		Utils.isFromCampusBack = true;

		return mRootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		callCampusListAPI();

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

	/**
	 * Builds the spinner from mListCampus, so it must run after the response has appended the
	 * campus names.
	 */
	private void bindSpinner() {

		mCampusAdapter = new ArrayAdapter<String>(mContext,
				R.layout.spinner_layout_signup, mListCampus) {
			@Override
			public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
				// Colours each drop-down row: a row reading Select Campus in any case is white,
				// the currently selected row is blue and all others are black; a row without the
				// spinnerTarget view ends in the catch and keeps its default colour.
				View view = super.getDropDownView(position, convertView, parent);
				try {

					txtSpinnerText2 = (TextView) view.findViewById(R.id.spinnerTarget);

					if (mListCampus.get(position).equalsIgnoreCase("Select Campus")) {
						txtSpinnerText2.setTextColor(Color.parseColor("#FFFFFFFF"));
					} else if(position==mSpinnerCampus.getSelectedItemPosition()){

						txtSpinnerText2 = (TextView) view.findViewById(R.id.spinnerTarget);

						txtSpinnerText2.setTextColor(Color.parseColor("#067BE5"));

					}else{
						txtSpinnerText2 = (TextView) view.findViewById(R.id.spinnerTarget);

						txtSpinnerText2.setTextColor(Color.parseColor("#000000"));
					}


				} catch (Exception e) {
					e.printStackTrace();
				}
				return view;
			}

		};
		mSpinnerCampus.setAdapter(mCampusAdapter);

		mSpinnerCampus.setAdapter(mCampusAdapter);

		// Restores the position saved when Next was pressed, then resets it to 0 so the restore
		// happens only once; position 0 is the hint and needs no restore.
		if (Utils.selectedCaampusPos != 0) {

			mSpinnerCampus.setSelection(Utils.selectedCaampusPos);

			Utils.selectedCaampusPos = 0;
		}

		mSpinnerCampus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Colours the closed spinner's shown text blue for any real campus; picking the
				// hint leaves it unchanged.
				if(position!=0) {
					try {
						TextView mTv = ((TextView) parent.getChildAt(0));
						mTv.setTextColor(Color.parseColor("#067BE5"));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	private void callCampusListAPI() {
		// Hides the whole form and shows only the progress bar until one of the listeners restores
		// it.
		mTvHeader.setVisibility(View.GONE);
		mSpinnerCampus.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		mProgress.setVisibility(View.VISIBLE);
		APICommunicator APICommn = new APICommunicator();
		APICommn.callGetCampusListAPI(getActivity(), emailAddress,
				successListner, errorLoginListener);
	}

	/* All Success Listners */

	public Response.Listener<String> successListner = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			try {
				MyPreferences mMyPreferences = new MyPreferences(mContext);
				JSONObject jObj = new JSONObject(response);
				Log.e("campusList-res", response);

				// A status of 1 carries the campus list and an api_url, which replaces the shared
				// server URL and is also saved in preferences.
				if (jObj.getInt("response_status") == 1) {
					Configuration.SERVER_TEST_URL = jObj.getString("api_url");
					ResponseParser resParser = new ResponseParser();
					campusList = resParser.getCampusList(jObj);
					mMyPreferences.setUrl(Configuration.SERVER_TEST_URL);
				} else if (jObj.toString().contains("email has already")){
					getActivity().getSupportFragmentManager().popBackStack();
					SignUpSelectCampusFragment.this.showDialog(getResources().getString(R.string.app_name),"The email has already been taken.", mContext);
				}else {
					// The screen is left only if no campuses were loaded earlier; otherwise the
					// old list stays.
					if (campusList.size() <= 0) {
						getActivity().getSupportFragmentManager().popBackStack();
						SignUpSelectCampusFragment.this.showDialog(getResources().getString(R.string.app_name),"No campus available for this email ID.", mContext);
					}
				}

				// Appends after the hint, so a reply with campuses A and B gives them spinner
				// positions 1 and 2.
				for (int i = 0; i < campusList.size(); i++) {
					mListCampus.add(campusList.get(i).getCampusName());
				}

				if (campusList.size() > 0)
					mTvHeader.setText("Select campus from" + "\n" + campusList.get(0).getUniversityName());
				else
					mTvHeader.setText("Select campus from");

				bindSpinner();
			} catch (Exception e) {
				e.printStackTrace();
				// Pops and shows the dialog only while the fragment is still attached, since both
				// need its activity and resources.
				if (isAdded()) {
					getActivity().getSupportFragmentManager().popBackStack();
					SignUpSelectCampusFragment.this.showDialog(getResources().getString(R.string.app_name),"Unable to load campus list. Please try again.", mContext);
				}
			}

			// Runs on every path, including after a pop, so the loading state never stays on
			// screen.
			mTvHeader.setVisibility(View.VISIBLE);
			mSpinnerCampus.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);

			mProgress.setVisibility(View.GONE);

		};
	};

	/* All Failure Listners */

	Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// Every error type is handled the same way. The screen is popped and a message is
			// shown, so the user can go back and try again.
			if (error instanceof NetworkError) {
			} else if (error instanceof ClientError) {
			} else if (error instanceof ServerError) {
			} else if (error instanceof AuthFailureError) {
			} else if (error instanceof ParseError) {
			} else if (error instanceof NoConnectionError) {
			} else if (error instanceof TimeoutError) {
			}

			if (isAdded()) {
				getActivity().getSupportFragmentManager().popBackStack();
				SignUpSelectCampusFragment.this.showDialog(getResources().getString(R.string.app_name),"Unable to load campus list. Please try again.", mContext);
			}

			mTvHeader.setVisibility(View.VISIBLE);
			mSpinnerCampus.setVisibility(View.VISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);

			mProgress.setVisibility(View.GONE);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnNext:

			// Position 0 is the hint, so a real choice needs a position above 0 and a non-empty
			// list.
			if (campusList.size() > 0 && mSpinnerCampus.getSelectedItemPosition() > 0) {

				// Saved so bindSpinner can reselect this campus if the user comes back here.
				Utils.selectedCaampusPos = mSpinnerCampus
						.getSelectedItemPosition();

				// Subtracting one maps the spinner row to the list; for example, position 2
				// selects campusList entry 1.
				CampusListModel selectedCampus = campusList
						.get(mSpinnerCampus.getSelectedItemPosition() - 1);
				BaseActivity baseActivity = (BaseActivity) getActivity();

				Fragment fragment = null;

				Bundle bundle = new Bundle();
				bundle.putString(AppConstant.PARA_EMAIL, emailAddress);
				bundle.putBoolean(AppConstant.PARA_TYPE, isStudent);
				bundle.putSerializable(AppConstant.PARA_CAMPUS,
						selectedCampus);

				fragment = new SignUpUserDetailsFragment();

				fragment.setArguments(bundle);

				baseActivity.changeFragment(fragment, true);
			} else {
				Utils.ToastCustomActivity(
						mContext,
						"Please select your campus",
						R.drawable.info ,getResources().getColor(R.color.theme_blue));	
			}

			break;

		default:
			break;
		}
	}
}
