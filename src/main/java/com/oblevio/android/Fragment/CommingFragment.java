/*
 * Shows the users who responded to one event as a list that loads more pages as the user scrolls.
 * onActivityCreated reads the event id from the arguments and asks for page 1 with the full-screen
 * progress shown. The success listener gives each new name a profile color and adds the page to
 * groupRespondedList. On the first response it builds the recycler, wrapping the adapter with a
 * loading footer; later responses append to that adapter. A scroll listener requests the next page
 * near the end of the list, and errors turn the footer into a tap-to-retry label.
 */
package com.oblevio.android.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GroupEventsRespondedUserAdapter;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.GroupDetailsEventsRespondedData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONObject;

public class CommingFragment extends BaseFragment {
	private Context mContext;
	private View mRootView;
	private Bundle mBundle;
	@Bind(R.id.rvGroupMember)
	RecyclerView mRecyclerView;

	private LoadingView mLoadingView;
	@Bind(R.id.progress)
	ProgressActivity mProgressLayout;
	private GroupEventsRespondedUserAdapter groupRespondedAdapter;
	Bookends<GroupEventsRespondedUserAdapter> bookendAdapter;
	
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	// Lazy scroll state for loading the next page
	private int visibleItemCount, totalItemCount, firstVisibleItem;
	private int bufferItemCount = 3;
	private int currentPage = 1;
	private int itemCount = 0;
	private boolean isLoading = true;
	boolean isRefresh, showProgress;
	
	private int mEventId;
	ArrayList<GroupDetailsEventsRespondedData> groupRespondedList = new ArrayList<GroupDetailsEventsRespondedData>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		mRootView = inflater.inflate(R.layout.sub_fragment_group_member_grid, null);
		ButterKnife.bind(this, mRootView);

		mBundle = getArguments();

		// Pull-to-refresh stays off, so new pages come only from the scroll listener or the retry
		// label.
		swipeRefreshLayout.setEnabled(false);	
		return mRootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		setupLoadingView();
		currentPage = 1;
		// With no arguments there is no event id, so no request is made and the progress layout
		// keeps its starting state.
		if (mBundle != null) {
			mEventId = mBundle.getInt(AppConstant.INTENT_EVENT_ID);
			callEventRespondedUsersAPI(false, true);
		}		
	}
	
	/**
	 * The footer view is built once and reused across pages; only its label gets a click listener,
	 * in setGridFooterStatus.
	 */
	private void setupLoadingView() {
		mLoadingView = new LoadingView(mContext);
		mLoadingView.setOnClickListener(null);
		mLoadingView.setOnLongClickListener(null);
		mLoadingView.setLongClickable(false);
	}

	/**
	 * Runs only for the first non-empty response; later pages go through
	 * groupRespondedAdapter.addItemsToList instead of rebuilding the adapter.
	 */
	private void setupGroupMember(final ArrayList<GroupDetailsEventsRespondedData> list) {
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		
		groupRespondedAdapter = new GroupEventsRespondedUserAdapter(mContext, list);
		bookendAdapter = new Bookends<GroupEventsRespondedUserAdapter>(groupRespondedAdapter);
		bookendAdapter.addFooter(mLoadingView);
		mRecyclerView.setAdapter(bookendAdapter);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				visibleItemCount = linearLayoutManager.getChildCount();
				totalItemCount = linearLayoutManager.getItemCount();
				firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

				// If the item count shrank, the baseline is lowered to match; at zero, isLoading
				// is set so the next growth counts as a finished load.
				if (totalItemCount < itemCount) {
					itemCount = totalItemCount;
					if (totalItemCount == 0) {
						isLoading = true;
					}
				}

				// A load counts as finished once the count grows past the baseline, and the page
				// number is then advanced. Example: itemCount 0 and 10 items arrive, so itemCount
				// becomes 10 and currentPage becomes 2.
				if (isLoading && (totalItemCount > itemCount)) {
					isLoading = false;
					itemCount = totalItemCount;
					currentPage++;
				}

				// Next page is requested when the unseen items are within three of the end.
				// Example: total 10, visible 6, first visible 1 gives 4 <= 1 + 3, so page 2 is
				// requested and isLoading blocks repeat calls.
				if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + bufferItemCount)) {
					callEventRespondedUsersAPI(true, false);
					isLoading = true;
				}
			}
		});
	}
	
	/**
	 * The flags are stored in fields because the success listener reads isRefresh when the
	 * response arrives. Here true means "append to the existing adapter".
	 */
	private void callEventRespondedUsersAPI(boolean isRefresh, boolean showProgress) {
		this.isRefresh = isRefresh;
		this.showProgress = showProgress;
		if (Utils.isConnected(mContext)) {
			// The full-screen loader appears only for the first load, and not again if it is
			// already showing.
			if (showProgress && !mProgressLayout.isLoading()) {
				mProgressLayout.showLoading();
			}
			// Event id and page are sent as strings, along with the fixed value "G".
			new APICommunicator().callEventRespondedUsersAPI(getActivity(), mEventId + "", "G", currentPage + "", successListener, errorLoginListener);
		} else {
			Utils.ToastCustom(mContext);
		}
	}
	
	/*
	 * Updates the footer view: shows either the progress bar or a message label,
	 * optionally making the label a retry button.
	 */
	private void setGridFooterStatus(String message, boolean showProgressBar, boolean showTextView) {
		// Both views are looked up inside the shared footer, so every call changes the same footer
		// under the list.
		final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
		final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
		if (showProgressBar) {
			txtLabel.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);
		} else {
			progress.setVisibility(View.GONE);
			txtLabel.setVisibility(View.VISIBLE);
			txtLabel.setText(message);
		}

		// On tap, if online, the label gives way to the spinner, and the request is sent again as
		// an append without the full-screen loader.
		if (showTextView) {
			txtLabel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utils.isConnected(mContext)) {
						txtLabel.setVisibility(View.GONE);
						progress.setVisibility(View.VISIBLE);
					}
					callEventRespondedUsersAPI(true, false);
				}
			});
		} else {
			txtLabel.setOnClickListener(null);
		}
		if (groupRespondedAdapter != null) {
			groupRespondedAdapter.notifyDataSetChanged();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Success & Fail Listener
	///////////////////////////////////////////////////////////////////////////
	
	public Response.Listener<String> successListener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			try {
				Log.e("EventRespondedCom-res", response);
				JSONObject jsonObject = new JSONObject(response);
				// getInt throws if response_status is missing, which lands in the catch below and
				// shows "Tap to retry".
				int status = jsonObject.getInt("response_status");
				if (status > 0) { 
					ArrayList<GroupDetailsEventsRespondedData> respondedData = ResponseParser.getInstance().getGroupDetailsEventsRespondedModel(jsonObject).getData();
					
					//////////////////////////////////////////////////////////
					final String[] colors = mContext.getResources().getStringArray(R.array.colorsprofile);

					// Utils.hmProfilColor is keyed by "first last" name. Names already present
					// keep their color, and new ones get a random entry from index 0 to 24 of
					// colorsprofile, so that array needs at least 25 items.
					Random r = new Random();
					for (int i = 0; i < respondedData.size(); i++) {
						if(!Utils.hmProfilColor.containsKey(respondedData.get(i).getFirst_name()+" "+respondedData.get(i).getLast_name())){
							int randomNumber = r.nextInt(25);
							Utils.hmProfilColor.put(respondedData.get(i).getFirst_name()+" "+respondedData.get(i).getLast_name(), colors[randomNumber]);
						}
					}
					
					//////////////////////////////////////////////////////////
					
					if (respondedData != null) {
						
						// An empty page means the list has ended: the footer shows a plain message
						// with no retry action.
						if (!respondedData.isEmpty()) {
							// groupRespondedList keeps every page received; setEmptyView uses it
							// to choose between the empty state and the list.
							groupRespondedList.addAll(respondedData);
							if (!isRefresh) {
								setupGroupMember(respondedData);
							} else {
								groupRespondedAdapter.addItemsToList(respondedData);
								bookendAdapter.notifyDataSetChanged();
							}
							if (!mProgressLayout.isContent()) {
								mProgressLayout.showContent();
							}

						} else {
							setGridFooterStatus("No more groups...", false, false);
						}
					}
					setEmptyView(groupRespondedList);
				} else {
					setGridFooterStatus("No more groups...", false, false);
					setEmptyView(groupRespondedList);
				}
			} catch (Exception e) {
				e.printStackTrace();
				setEmptyView(groupRespondedList);
				setGridFooterStatus("Tap to retry", false, true);
			}
		}
	};

	/**
	 * A failed request leaves earlier pages visible if there are any, and turns the footer into a
	 * retry label.
	 */
	Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			setEmptyView(groupRespondedList);
			setGridFooterStatus("Tap to retry", false, true);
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
	
	private View.OnClickListener errorClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Shows the "No Member!" error screen only when nothing has loaded, and skips it if it is
	 * already showing; otherwise it switches to the list.
	 */
	private void setEmptyView(ArrayList<GroupDetailsEventsRespondedData> groupMembers) {
		if (groupMembers == null || groupMembers.isEmpty()) {
			if (!mProgressLayout.isError()) {
				Drawable drawable = getResources().getDrawable(R.drawable.ic_comingsoon);
				mProgressLayout.showError(drawable, "No Member!", "There is no such data found that you are looking for.", "Refresh", errorClickListener, Collections.emptyList());
			}
		} else {
			if (!mProgressLayout.isContent()) {
				mProgressLayout.showContent();
			}
		}
	}
}
