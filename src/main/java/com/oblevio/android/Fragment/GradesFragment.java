/*
 * Shows a paged list of grades fetched from the server and opens a detail screen for a tapped row.
 * onActivityCreated styles the toolbar and requests page 1. callGradesListAPI records whether the
 * reply should build a new adapter or append to the current one, and successListener reads that
 * flag when the reply arrives. A scroll listener advances currentPage and asks for the next page
 * near the end, while gradeList keeps every row received for click lookups and empty checks.
 * Requests happen only when the fragment has no arguments.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GradeAdapter;
import com.oblevio.android.Model.GradesData;
import com.oblevio.android.Model.GradesModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class GradesFragment extends BaseFragment {

	@Bind(R.id.rvFeed)
	RecyclerView rvFeed;
	private View mRootView;
	FloatingActionButton btnCreate;
	@Bind(R.id.progress)
	ProgressActivity mProgressLayout;
	@Bind(R.id.textViewBackgroundFeeds)
	TextView textViewBackgroundFeeds;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	LinearLayoutManager linearLayoutManager;
	@Bind(R.id.progressBarCenter)
	ProgressBar progressBarCenter;

	private Context mContext;
	private Bundle mBundle;

	private LoadingView mLoadingView;

	/**
	 * Paging state shared by the scroll listener and the refresh and resume paths. itemCount is
	 * the adapter size seen when the last page arrived, and bufferItemCount is how close to the
	 * end the user must scroll before the next request.
	 */
	private int visibleItemCount;
	private int bufferItemCount = 3;
	private int totalItemCount, currentPage = 1, firstVisibleItem, itemCount = 0;

	/**
	 * Starts true, so the first page arriving is what advances currentPage, not a scroll.
	 */
	private boolean isLoading = true;
	private GradeAdapter gradesAdapter;
	Bookends<GradeAdapter> bookendAdapter;
	/**
	 * Set by callGradesListAPI and read later by successListener: isRefresh true appends the reply
	 * to the existing adapter, false builds a new adapter with setupGrades.
	 */
	boolean isRefresh, showProgress;
	RelativeLayout mTabLayout;
	ArrayList<GradesData> gradeList = new ArrayList<>();
	int pos = 0;
	boolean isCreateCall = false;
	/**
	 * Filled from the reply only on the path that builds a new adapter.
	 */
	int lastpage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		currentPage = 1;
		// With no container, nothing is inflated and no fields are bound.
		if (container == null) {
			return null;
		} else {
			mRootView = inflater.inflate(R.layout.fragment_grades, null);
		}

		ButterKnife.bind(this, mRootView);
		return mRootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mContext = getActivity();
		mBundle = getArguments();

		// Any exception from registration is printed, and setup continues without the receiver.
		try {
			Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Resets paging to page 1 with an empty item count, so the scroll listener treats the
		// first reply as page 1 arriving.
		isCreateCall = true;
		currentPage = 1;
		isLoading = true;
		itemCount = 0;
		setupLoadingView();
		ChangeTop();
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		rvFeed.setLayoutManager(manager);
		if (Utils.isConnected(getActivity())) {
			// Only a fragment created without arguments loads grades here.
			if (mBundle == null) {
				callGradesListAPI(false, true);
				// The reply is delivered later on the main thread, so clearing after the call
				// still empties the list before page 1 is appended.
				gradeList.clear();
			}
		} else {
			setNoInternetEmptyView();
		}

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// disable swipe until onItemsLoadComplete re-enables it
				swipeRefreshLayout.setEnabled(false);
				Utils.isRefresh = true;
				// Every paging field returns to page 1 and the list is emptied. Passing false then
				// makes the reply rebuild the adapter.
				currentPage = 1;
				isLoading = true;
				itemCount = 0;
				gradeList.clear();
				// Api call

				callGradesListAPI(false, true);

				// Runs right after the request is sent, not when it completes.
				onItemsLoadComplete();
			}
		});
	}

	/**
	 * Stops the swipe spinner at once and re-enables swiping 1000 ms later through a main-thread
	 * handler, so a new pull cannot start within that second.
	 */
	void onItemsLoadComplete() {
		// Stop refresh animation
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout.setEnabled(true);
			}
		}, 1000);
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Creates the footer view shown below the list. It must exist before setupGrades adds it as a
	 * footer and before setGridFooterStatus looks up its children. Calling this again replaces the
	 * field, and the new view only appears once setupGrades runs.
	 */
	private void setupLoadingView() {
		try {
			mLoadingView = new LoadingView(mContext);
			mLoadingView.setOnClickListener(null);
			mLoadingView.setOnLongClickListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mLoadingView.setLongClickable(false);
	}

	View.OnClickListener itemClickListenerOpen = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			try {
				// Each row view carries its list index as a tag under R.string.app_name. A
				// non-numeric tag throws NumberFormatException, which is caught, and the tap does
				// nothing.
				pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
				if (gradeList != null && gradeList.size() > 0) {
					// Passes the group name, the semester, the full name built as first name plus
					// a space plus last name, and the grade id, all as strings, then pushes the
					// fragment through mFragmentNavigation.
					GradesDetailActivityFragment gradeNext = new GradesDetailActivityFragment(
							gradeList.get(pos).getGroup_name(),
							gradeList.get(pos).getSemester() + "",
							gradeList.get(pos).getFirst_name() + " " + gradeList.get(pos).getLast_name(),
							gradeList.get(pos).getId_grade() + "");
					mFragmentNavigation.pushFragment(gradeNext);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Builds a new adapter over the given rows, wraps it so mLoadingView sits as a footer, and
	 * attaches it with a scroll listener that drives paging.
	 */
	private void setupGrades(ArrayList<GradesData> feedsList) {

		linearLayoutManager = new LinearLayoutManager(getActivity());
		rvFeed.setLayoutManager(linearLayoutManager);
		gradesAdapter = new GradeAdapter(mContext, feedsList, itemClickListenerOpen);
		bookendAdapter = new Bookends<>(gradesAdapter);
		bookendAdapter.addFooter(mLoadingView);
		rvFeed.setAdapter(bookendAdapter);

		rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				try {
					visibleItemCount = linearLayoutManager.getChildCount();
					totalItemCount = linearLayoutManager.getItemCount();
					firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

					// If the adapter shrank below the remembered size, itemCount is resynced. An
					// empty adapter re-arms isLoading, so the next rows to arrive count as a new
					// page.
					if (totalItemCount < itemCount) {
						itemCount = totalItemCount;
						if (totalItemCount == 0) {
							isLoading = true;
						}
					}

					// Rows added since the last check mean a requested page has arrived, so the
					// new size is remembered and currentPage is advanced for the next request. For
					// example, if page 1 brings 10 rows, then 10 > 0, itemCount becomes 10 and
					// currentPage becomes 2.
					if (isLoading && (totalItemCount > itemCount)) {
						isLoading = false;
						itemCount = totalItemCount;
						currentPage++;
					}

					// Requests more once the rows beyond the screen are within three of the first
					// visible index. With 10 rows and 5 visible, the check is 5 <= first + 3,
					// which holds once the first visible index reaches 2. isLoading is set even
					// when no request is sent, which blocks further triggers until the size
					// changes.
					if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {

						if (mBundle == null) {
							// true makes successListener append the reply rather than rebuild the
							// adapter.
							callGradesListAPI(true, false);
						}
						isLoading = true;
					}
				} catch (Exception e) {
					Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Shows a dialog with a transparent background and the given message. The title text is set
	 * but hidden, and both buttons only dismiss the dialog.
	 */
	public void showDialog(final int isSuccess, String title, String Message) {

		View dialogView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);

		final AlertDialog deleteDialog = new AlertDialog.Builder(mContext).create();
		deleteDialog.setView(dialogView);
		deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView heading = (TextView) dialogView.findViewById(R.id.tvtitle);
		heading.setText("" + title);

		heading.setVisibility(View.GONE);

		TextView msg = (TextView) dialogView.findViewById(R.id.tvmsg);
		msg.setText("" + Message);

		dialogView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});
		dialogView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog.dismiss();
			}
		});

		deleteDialog.show();

	}

	// Api call
	private void callGradesListAPI(boolean isRefresh, boolean showProgress) {
		// The flags are stored in fields because successListener handles the reply later and reads
		// isRefresh to choose between rebuilding and appending. The centered progress bar shows
		// for every request, and the full loading screen only when showProgress is true. When
		// offline, a toast appears and nothing is requested.
		try {
			this.isRefresh = isRefresh;
			this.showProgress = showProgress;
			if (Utils.isConnected(mContext)) {

				progressBarCenter.setVisibility(View.VISIBLE);
				progressBarCenter.bringToFront();

				if (showProgress) {
					if (!mProgressLayout.isLoading())
						mProgressLayout.showLoading();
				}

				// The page number is sent as a string. For follow-up pages, the scroll listener
				// has already advanced currentPage.
				new APICommunicator().callGradesListAPI(getActivity(), currentPage + "", successListener, errorLoginListener);
			} else {
				Utils.ToastCustom(mContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the progress bar and shows the error screen if no rows exist yet. If rows are already
	 * shown, the footer becomes a retry label that requests currentPage again in append mode.
	 */
	Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			progressBarCenter.setVisibility(View.GONE);
			setEmptyView(gradeList);
			if (!gradeList.isEmpty()) {
				setGridFooterStatus("Tap to retry", false, true);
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
	/**
	 * A response_status above zero means grades were returned. A non-empty page is added to
	 * gradeList and then either builds a new adapter or is appended, depending on isRefresh. An
	 * empty page or a non-positive status blanks the footer label and shows the error screen only
	 * if no rows exist. Any exception gets the same empty check.
	 */
	public Response.Listener<String> successListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				Log.e("Grades-res", response);
				JSONObject jsonResponse = new JSONObject(response);
				if (jsonResponse.getInt("response_status") > 0) {
					GradesModel grades = ResponseParser.getInstance().getGradesList(jsonResponse);
					ArrayList<GradesData> feedsList = grades.getData();
					if (feedsList != null) {

						progressBarCenter.setVisibility(View.GONE);
						if (!feedsList.isEmpty()) {

							gradeList.addAll(feedsList);

							if (!isRefresh) {
								lastpage = grades.getLastPage();
								// The new adapter starts with this reply's rows only, while
								// gradeList keeps every row received.
								setupGrades(feedsList);
							} else {
								// Append path: rows go into the existing adapter, and the wrapping
								// adapter is told to redraw.
								gradesAdapter.addItemsToList(feedsList);
								bookendAdapter.notifyDataSetChanged();
							}
							if (!mProgressLayout.isContent()) {
								mProgressLayout.showContent();
							}

						} else {
							setGridFooterStatus("", false, false);
							setEmptyView(gradeList);

						}
					} else {
						setEmptyView(gradeList);
					}
				} else {
					progressBarCenter.setVisibility(View.GONE);
					setGridFooterStatus("", false, false);
					setEmptyView(gradeList);
				}
			} catch (Exception e) {
				e.printStackTrace();
				progressBarCenter.setVisibility(View.GONE);
				setEmptyView(gradeList);
			}

		}
	};

	/**
	 * Shows the error screen with a Refresh button when the list is null or empty, and the content
	 * otherwise. The isError and isContent checks avoid re-entering a state already shown.
	 */
	private void setEmptyView(ArrayList<GradesData> gradesList) {
		if (gradesList == null || gradesList.isEmpty()) {
			try {
				if (!mProgressLayout.isError()) {
					mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
						"No Grade found!",
							"Couldn't load any grade. Please try again.",
							"Refresh",
							errorClickListener,
							Collections.emptyList());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (!mProgressLayout.isContent())
					mProgressLayout.showContent();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Hides the centered bar and switches to the empty state, then at once replaces it with the
	 * no-connection error, whose button retries through errorClickListener.
	 */
	private void setNoInternetEmptyView() {
		progressBarCenter.setVisibility(View.GONE);
		setNoInternetEmptyViewBlank();
		try {
			mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon),
					"No Internet Connection!",
					"Couldn't load any data. Please try again.",
					"Try Again",
					errorClickListener,
					Collections.emptyList());
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	private void setNoInternetEmptyViewBlank() {
		try {
			mProgressLayout.showEmpty();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads with the full loading screen and rebuilds the adapter from the reply. currentPage is
	 * not reset here.
	 */
	private View.OnClickListener errorClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			if (mBundle == null) {
				callGradesListAPI(false, true);
			}
		}
	};

	/**
	 * Shows the footer either as a tinted spinner or as a text label. With retry enabled, tapping
	 * the label swaps to the spinner when online and requests currentPage in append mode; offline,
	 * callGradesListAPI shows a toast instead. Afterwards the grades adapter is notified so the
	 * rows redraw.
	 */
	private void setGridFooterStatus(String text, boolean showProgressBar, boolean isRetryEnabled) {
		final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
		progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"),
				PorterDuff.Mode.MULTIPLY);
		final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
		if (showProgressBar) {
			txtLabel.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);
		} else {
			progress.setVisibility(View.GONE);
			txtLabel.setVisibility(View.VISIBLE);
			txtLabel.setText(text);
		}
		if (isRetryEnabled) {
			txtLabel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utils.isConnected(mContext)) {
						txtLabel.setVisibility(View.GONE);
						progress.setVisibility(View.VISIBLE);
					}

					if (mBundle == null) {
						callGradesListAPI(true, false);
					}
				}
			});
		} else {
			txtLabel.setOnClickListener(null);
		}

		if (gradesAdapter != null) {
			gradesAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResume() {
		// Reloads only when Utils.quizEnd is set. Paging is reset, the list is cleared and a fresh
		// footer view is created, which setupGrades attaches when the reply rebuilds the adapter.
		if (Utils.quizEnd) {
			isLoading = true;
			currentPage = 1;
			itemCount = 0;
			gradeList.clear();
			setupLoadingView();
			if (Utils.isConnected(getActivity())) {
				if (mBundle == null) {
					callGradesListAPI(false, true);
				}
			} else {
				setNoInternetEmptyView();

			}
		}
		super.onResume();
	}

	/**
	 * Network monitoring
	 */
	public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String status = HomeActivity.getConnectivityStatus(context);
				// Acts only on a status containing "Connected" while the list is still empty. Even
				// then, onResume reloads only if its own condition holds.
				if (status.contains("Connected") && gradeList.size() == 0) {
					onResume();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onDestroyView() {
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which the catch absorbs, for example after onHiddenChanged has already unregistered
			// it.
			getActivity().unregisterReceiver(broadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Mirrors visibility into the user-visible hint. When shown again, the toolbar is restyled
		// and the receiver re-registered; when hidden, the receiver is unregistered, so
		// connectivity changes are ignored.
		super.setUserVisibleHint(!hidden);

		if (!hidden) {
			ChangeTop();

			try {
				Utils.registerNetworkBroadcastForNougat(getActivity(), broadcastReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				getActivity().unregisterReceiver(broadcastReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Restyles the toolbar of the hosting HomeActivity for this screen; the cast throws if the
	 * host is another activity. The 15 dp elevation is converted to pixels, for example 45 px at a
	 * density of 3, and is only set from API 21.
	 */
	public void ChangeTop() {
		((HomeActivity) getActivity()).getToolbar().setClickable(false);
		((HomeActivity) getActivity()).updateToolbarTitle("Grades");
		((HomeActivity) getActivity()).getToolbar()
				.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
		((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
		((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
		((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
		((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
		if (Build.VERSION.SDK_INT >= 21) {
			((HomeActivity) getActivity()).getAppBarLayout().setElevation(
					TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
		}

		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes any open soft keyboard using the list's window token.
		inputMethodManager.hideSoftInputFromWindow(rvFeed.getWindowToken(), 0);

		// Blends the toolbar color and, from API 21, the status bar color from Utils.colorFrom to
		// the grade theme color over 500 ms, with ArgbEvaluator computing each frame.
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom,
				getResources().getColor(R.color.theme_grade));
		colorAnimation.setDuration(500);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// An exception on any frame, such as when getActivity() returns null after detach,
				// is printed and that frame is skipped.
				try {
					int color = (int) animator.getAnimatedValue();
					if (((HomeActivity) getActivity()).getToolbar() != null) {
						((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
					}
					if (Build.VERSION.SDK_INT >= 21) {

						Window window = getActivity().getWindow();
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

						// finally change the color
						window.setStatusBarColor(color);
					}
				} catch (Exception dd) {
					dd.printStackTrace();
				}

			}
		});
		colorAnimation.start();
	}
}
