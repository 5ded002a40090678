/*
 * Shows the details of one event inside HomeActivity and lets the user send an RSVP of Going,
 * Maybe or Not Going. The event id and placeholder text arrive through the constructor and are
 * kept in the arguments; onCreate reads them back. onCreateView clears the text, wires the click
 * handlers, builds the bottom slide-up answer sheet and requests the event detail. successListener
 * stores the server's values in fields, sets which views are visible, and calls setupPlanner to
 * fill the views. An answer tap updates the label right away, posts the answer code, and shows a
 * dialog when the server confirms.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mancj.slideup.SlideUp;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.EventMemberDetailsActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.PlannerDetailModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.ProgressActivity;

import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because this fragment gets its event data through a
 * constructor with arguments; that constructor also keeps the data in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class PlannerDetailActivityFragment extends BaseFragment
{
    @Bind(R.id.tvEventTitle)
    TextView tvEventTitle;
    @Bind(R.id.tvEventDateTime)
    TextView tvEventDateTime;
    @Bind(R.id.tvEventLocation)
    TextView tvEventLocation;
    @Bind(R.id.tvEventDescription)
    TextView tvEventDescription;
    @Bind(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @Bind(R.id.ivExtra)
    ImageView ivExtra;
    /**
     * Declared as a LinearLayout, so the whole row acts as the directions button.
     */
    @Bind(R.id.btnGetDirection)
    LinearLayout btnGetDirection;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Root of the bottom answer sheet that slideUp animates in and out.
     */
    @Bind(R.id.sliderView)
    View sliderView;
    /**
     * Full-screen backdrop that is visible only while the answer sheet is open. Tapping it closes
     * the sheet.
     */
    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;
    @Bind(R.id.btnGoing)
    Button btnGoing;
    @Bind(R.id.btnMaybe)
    Button btnMaybe;
    @Bind(R.id.btnNot)
    Button btnNot;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.textViewGoingNot)
    TextView textViewGoingNot;
    @Bind(R.id.LLGoingNot)
    LinearLayout LLGoingNot;
    @Bind(R.id.llLocation)
    LinearLayout llLocation;
    /**
     * Assigned at the end of onCreateView. The click handlers that use it can only run after that
     * point.
     */
    private SlideUp slideUp;

    /**
     * Stays 1 in this class. It is sent as the page parameter with both requests.
     */
    private int currentPage = 1;
    String dtStart, dtEnd, location, description, title, last_name, first_name;
    /**
     * A value of zero means no coordinates. Both must be non-zero before the directions controls
     * are shown.
     */
    float latitude = 0, longitude = 0;
    boolean isRefresh, showProgress, isConvertToTimeZone;
    String address = "", event_from = "", user_profile_image, user_profile_og_image, user_respopnse;
    int eventId;
    /**
     * The server's RSVP flag: "0" hides the answer controls and "1" shows them.
     */
    String from = "", rsvp_required = "0";
    ProgressActivity mProgressLayout;


    /**
     * Used by the system when it re-creates the fragment; the values come back from the arguments.
     */
    public PlannerDetailActivityFragment()
    {
    }

    /**
     * The title, times, address and description passed in here are replaced by the server's values
     * once the detail response arrives. They are also kept in the arguments, so they survive the
     * fragment being re-created.
     */
    public PlannerDetailActivityFragment(String from, String evenTitle, String startTime, String endTime,
                                         String locationName, String event_id, String description,
                                         String longitude, String latitude, String event_from)
    {
        this.from = from;
        this.event_from = event_from;
        this.title = evenTitle;
        this.dtStart = startTime;
        this.dtEnd = endTime;
        this.address = locationName;
        this.description = description;

        // Prefixing "" turns a null id into the string "null", so both null and non-numeric ids
        // throw NumberFormatException here.
        eventId = Integer.parseInt("" + event_id);

        // The longitude and latitude parameters are not kept here. Coordinates only come from the
        // server response.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("event_from", event_from);
        bundle.putString("title", evenTitle);
        bundle.putString("start_date", startTime);
        bundle.putString("end_date", endTime);
        bundle.putString("address", locationName);
        bundle.putString("description", description);
        bundle.putInt(AppConstant.INTENT_EVENT_ID, eventId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A re-created fragment reaches this point through the no-argument constructor, so the
        // fields are restored from the arguments. A missing string key gives null, and a missing
        // id gives 0.
        Bundle mBundle = getArguments();
        if (mBundle != null)
        {
            from = mBundle.getString("from");
            event_from = mBundle.getString("event_from");
            title = mBundle.getString("title");
            dtStart = mBundle.getString("start_date");
            dtEnd = mBundle.getString("end_date");
            address = mBundle.getString("address");
            description = mBundle.getString("description");
            eventId = mBundle.getInt(AppConstant.INTENT_EVENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.planner_detail_fragment, container, false);
        // The bound fields are valid only after this call. ChangeTop and everything below depend
        // on it.
        ButterKnife.bind(this, rootView);
        ChangeTop();
        // The answer row stays hidden until the detail response decides from rsvp_required whether
        // to show it.
        LLGoingNot.setVisibility(View.INVISIBLE);

        tvEventTitle.setText("");
        tvEventDateTime.setText("");
        tvEventLocation.setText("");
        tvEventDescription.setText("");

        // Events whose event_from is "q" or "a" hide the answer row, the members icon and the
        // location row. successListener later sets these views again from the coordinates and the
        // RSVP flag, so this only lasts until the detail arrives.
        if((event_from != null) && (event_from.equalsIgnoreCase("q") || event_from.equalsIgnoreCase("a")))
        {
            LLGoingNot.setVisibility(View.INVISIBLE);
            ivExtra.setVisibility(View.INVISIBLE);
            llLocation.setVisibility(View.GONE);
        }

        // MULTIPLY keeps the spinner's alpha but tints it with the grey shown.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);

        if(from != null && from.equalsIgnoreCase("notification"))
        {
            callEventRespondedUsersAPI();
        }
        else
        {
            callEventRespondedUsersAPI();
        }

        // Opens the member list for this event, passing the current title and the integer eventId.
        ivExtra.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(getActivity(), EventMemberDetailsActivity.class);
                i.putExtra("title", title);
                i.putExtra("eventId", eventId);
                startActivity(i);
            }
        });

        btnGetDirection.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String label = address;

                // For example, latitude 12.5, longitude 77.25 and address "Hall" give
                // geo:12.5,77.25?q=12.5%2C77.25(Hall)&z=16. Uri.encode escapes the comma but
                // leaves the parentheses as they are. The q part puts a labelled pin at the point,
                // and z=16 sets the zoom.
                String uriBegin = "geo:" + latitude + "," + longitude;
                String query = latitude + "," + longitude + "(" + label + ")";
                String encodedQuery = Uri.encode(query);
                String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                Uri uri = Uri.parse(uriString);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        textViewGoingNot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The sheet is shown after a 100 ms delay on the main thread. The backdrop is made
                // visible at the same moment, so both appear together.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        slideUp.show();
                        textViewBackground1.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });

        btnGoing.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The connection is checked before the sheet closes. Offline, the sheet stays open
                // and only the internet dialog appears. The label is set after the request is
                // queued, so the error path can restore the earlier text.
                if (Utils.isConnected(getActivity()))
                {
                    slideUp.hide();
                    textViewBackground1.setVisibility(View.GONE);
                    callEventRespondedUsersAPI("G");
                    textViewGoingNot.setText("Going");
                }
                else
                {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            }
        });

        btnMaybe.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (Utils.isConnected(getActivity()))
                {
                    slideUp.hide();
                    textViewBackground1.setVisibility(View.GONE);
                    callEventRespondedUsersAPI("M");
                    textViewGoingNot.setText("Maybe");
                }
                else
                {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            }
        });

        btnNot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (Utils.isConnected(getActivity()))
                {
                    slideUp.hide();
                    textViewBackground1.setVisibility(View.GONE);
                    callEventRespondedUsersAPI("NG");
                    textViewGoingNot.setText("Not Going");

                }
                else
                {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        textViewBackground1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });

        // Moves the sheet above its siblings in drawing order so it covers the page content when
        // it slides up.
        sliderView.bringToFront();

        // The sheet starts hidden and enters from the bottom. Both listener callbacks are empty,
        // so all open and close state is handled by the click handlers calling show and hide.
        slideUp = new SlideUp.Builder(sliderView).withListeners(new SlideUp.Listener()
        {
            @Override
            public void onSlide(float percent)
            {
            }

            @Override
            public void onVisibilityChanged(int visibility)
            {
            }
        })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // The backdrop starts hidden to match the sheet's HIDDEN start state.
        textViewBackground1.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Sends the user's RSVP code for this event. Without a connection it only shows a toast. The
     * tap sets the label after this call, so a failed request puts back the label shown before.
     */
    private void callEventRespondedUsersAPI(String response)
    {
        {
            if (Utils.isConnected(getActivity()))
            {
                final CharSequence answerShown = textViewGoingNot.getText();
                new APICommunicator().callEventResponse(getActivity(), eventId + "", response, currentPage + "", successListenerRes, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // The shared listener shows the failure toast first. The label is then
                        // restored only while the fragment is still attached.
                        errorLoginListener.onErrorResponse(error);
                        if (isAdded())
                            textViewGoingNot.setText(answerShown);
                    }
                });
            }
            else
            {
                Utils.ToastCustom(getActivity());
            }
        }
    }

    /**
     * Handles the RSVP reply. It reads data.success_message before checking response_status, so a
     * reply without that object throws, and the catch means no dialog is shown. A status of zero
     * or below is silently ignored.
     */
    public Response.Listener<String> successListenerRes = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                Log.e("EventRespondedCom-res", response);
                JSONObject json = new JSONObject(response);
                String msg = json.getJSONObject("data").getString("success_message");

                if (json.getInt("response_status") > 0)
                {
                    showLogoutDialog(getActivity(), "Successful", msg);
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a one-button message dialog from the alert_dialog layout. Prefixing "" turns a null
     * title or message into the text "null".
     */
    public void showLogoutDialog(final Activity activity, String title, CharSequence message)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(view);
        // The transparent window background lets the rounded shape in the inflated layout show
        // instead of the default dialog frame.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = (TextView) view.findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvmsg);
        tvMsg.setText("" + message);


        view.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                deleteDialog.dismiss();
            }
        });
        // Hiding the second button and its divider leaves OK as the only action.
        view.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        view.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);
        deleteDialog.show();
    }

    /**
     * Handles the event detail reply. If response_status is above zero and the parsed model is not
     * null, the fields are replaced with the server's values and the screen is filled. A status of
     * zero or below shows a toast and leaves the screen. Any parse or lookup exception is caught,
     * which leaves the views blank.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String response)
        {
            try
            {
                Log.e("GroupDetailsEvents-res", response);
                JSONObject json = new JSONObject(response);

                if (json.getInt("response_status") > 0)
                {
                    PlannerDetailModel model = ResponseParser.getInstance().getPlannerDetailEventsList(json);
                    if (model != null)
                    {
                        if (!isRefresh)
                        {
                            // Float.parseFloat throws on a null or non-numeric coordinate. The
                            // catch then stops before the visibility changes and setupPlanner run.
                            longitude = Float.parseFloat(model.getLongitude());
                            latitude = Float.parseFloat(model.getLatitude());
                            dtStart = model.getStartDate();
                            dtEnd = model.getEndDate();
                            description = model.getEventDescription();
                            // The room is shown before the address only when it contains non-space
                            // text. For example, "B2" and "Main St" give "B2, Main St", while "  "
                            // gives just "Main St". address itself stays without the room, so the
                            // map label has no room number.
                            if((model.getRoomNumber() != null) && (model.getRoomNumber().trim().length() > 0))
                            {
                                location = model.getRoomNumber() + ", " + model.getAddress();
                            }
                            else
                            {
                                location = model.getAddress();
                            }
                            address = model.getAddress();
                            title = model.getEventTitle();

                            first_name = model.getFirst_name();
                            last_name = model.getLast_name();
                            user_profile_image = model.getUser_profile_image();
                            user_profile_og_image = model.getUser_profile_og_image();
                            user_respopnse = model.getUser_response();
                            rsvp_required = model.getRsvp_required();

                            // Both coordinates must be non-zero. For example, latitude 0.0 with
                            // longitude 30.0 hides the directions button and the location row.
                            if((Math.abs(latitude) > 0) && (Math.abs(longitude) > 0))
                            {
                                btnGetDirection.setVisibility(View.VISIBLE);
                                llLocation.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                btnGetDirection.setVisibility(View.INVISIBLE);
                                llLocation.setVisibility(View.GONE);
                            }

                            // Events marked "G" are formatted without time-zone conversion. All
                            // other sources are converted. setupPlanner passes this flag to the
                            // date formatter.
                            if(model.getEvent_from().equalsIgnoreCase("G"))
                            {
                                isConvertToTimeZone = false;
                            }
                            else
                            {
                                isConvertToTimeZone = true;
                            }

                            // Any other value leaves the answer row and the members icon as they
                            // were set in onCreateView.
                            if(rsvp_required.equalsIgnoreCase("0"))
                            {
                                LLGoingNot.setVisibility(View.INVISIBLE);
                                ivExtra.setVisibility(View.INVISIBLE);
                            }
                            else if(rsvp_required.equalsIgnoreCase("1"))
                            {
                                LLGoingNot.setVisibility(View.VISIBLE);
                                ivExtra.setVisibility(View.VISIBLE);
                            }

                            setupPlanner();
                        }
                        else
                        {
                            // When isRefresh is set, the model is not applied. The user sees the
                            // same message as for a failed status and is sent back.
                            Utils.ToastCustomActivity(getActivity(), "This event is no longer exists.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                            getActivity().onBackPressed();
                        }
                    }
                }
                else
                {
                    Utils.ToastCustomActivity(getActivity(), "This event is no longer exists.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    getActivity().onBackPressed();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shared by both requests. A failed request is told to the user, and the screen is left as it
     * was.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            // Getting resources from a detached fragment throws, so the toast is shown only while
            // the fragment is attached.
            if (isAdded())
                Utils.ToastCustomActivity(getActivity(), "Some problem occurs, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            if (error instanceof NetworkError)
            {
            }
            else if (error instanceof ClientError)
            {
            }
            else if (error instanceof ServerError)
            {
            }
            else if (error instanceof AuthFailureError)
            {
            }
            else if (error instanceof ParseError)
            {
            }
            else if (error instanceof NoConnectionError)
            {
            }
            else if (error instanceof TimeoutError)
            {
            }
        }
    };

    /**
     * Requests the full event detail. The reply goes to successListener and any failure goes to
     * errorLoginListener.
     */
    private void callEventRespondedUsersAPI()
    {
        {
            if (Utils.isConnected(getActivity()))
            {
                // The loading overlay is shown only when showProgress is set and it is not already
                // loading.
                if(showProgress && !mProgressLayout.isLoading())
                    mProgressLayout.showLoading();

                // The id and the page are sent as decimal strings.
                new APICommunicator().callEventDetailRespondedAPI(getActivity(), eventId + "", currentPage + "", successListener, errorLoginListener);
            }
            else
            {
                Utils.ToastCustom(getActivity());
            }
        }
    }

    /**
     * Fills the views from the fields that successListener set. It must run after those fields are
     * assigned.
     */
    private void setupPlanner()
    {
        tvEventTitle.setText(title);

        // With both dates the text is three lines: the start, "To", then the end. With only a
        // start date just that is shown. Otherwise the text is "-".
        if (dtStart != null && dtEnd != null)
        {
            tvEventDateTime.setText(Utils.getCustomDateStringToZone(dtStart, isConvertToTimeZone) + "\nTo\n" +
                                            Utils.getCustomDateStringToZone(dtEnd, isConvertToTimeZone));
        }
        else if (dtStart != null)
        {
            tvEventDateTime.setText(Utils.getCustomDateStringToZone(dtStart, isConvertToTimeZone));
        }
        else
        {
            tvEventDateTime.setText("-");
        }

        // Concatenating with "" shows a null description as the text "null" instead of throwing.
        tvEventDescription.setText(description + "");

        if (location != null)
        {
            tvEventLocation.setText(location + "");
        }
        else
        {
            tvEventLocation.setText("-");
        }

        // The spinner is shown for the avatar load. Every branch below hides it once an image or
        // the initials are in place.
        progressBar.setVisibility(View.VISIBLE);

        // With no image URL, or an empty one, the avatar goes straight to the initials drawable
        // built from the first and last name.
        if (user_profile_image != null && !user_profile_image.equalsIgnoreCase(""))
        {
            // The image is scaled to 120 by 120 pixels before display, and the initials drawable
            // is shown while it loads.
            Picasso.with(ivUserProfile.getContext()).load(user_profile_image).resize(120, 120)
                   .placeholder(Utils.getTextDrawble(getActivity(), first_name, last_name)).into(ivUserProfile, new Callback()
            {
                @Override
                public void onSuccess()
                {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError()
                {
                    // Fall back to the original image, then to the initials drawable
                    try
                    {
                        Picasso.with(ivUserProfile.getContext()).load(user_profile_og_image).resize(120, 120).placeholder(Utils.getTextDrawble(getActivity(), first_name, last_name)).into(ivUserProfile, new Callback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError()
                            {
                                ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), first_name, last_name));
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), first_name, last_name));
            progressBar.setVisibility(View.GONE);
        }

        if(user_respopnse != null && user_respopnse.equalsIgnoreCase("G"))
        {
            textViewGoingNot.setText("Going");
        }
        else if(user_respopnse != null && user_respopnse.equalsIgnoreCase("M"))
        {
            textViewGoingNot.setText("Maybe");
        }
        else if(user_respopnse != null && user_respopnse.equalsIgnoreCase("NG"))
        {
            textViewGoingNot.setText("Not Going");
        }
        else
        {
            textViewGoingNot.setText("I am -");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        // A hidden fragment is reported as not visible to the user, and a shown one as visible.
        super.setUserVisibleHint(!hidden);

        if(!hidden)
        {
            // Re-applies this screen's toolbar styling each time the fragment is shown again,
            // since the toolbar belongs to the host activity.
            ChangeTop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Styles the host's toolbar and status bar for this screen. Every cast assumes the host is a
     * HomeActivity and throws ClassCastException otherwise.
     */
    public void ChangeTop()
    {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Event Detail");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);

        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        // Converts 15 dp to pixels for the app bar elevation. For example, a display density of
        // 2.0 gives 30 px. Elevation exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this
                    .getResources().getDisplayMetrics()));
        }

        // The window resizes when the keyboard opens, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Fades from Utils.colorFrom to the planner theme color over 500 ms. ArgbEvaluator blends
        // each color channel separately.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_planner_top));

        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator)
            {
                try
                {
                    // Each frame reads the host again. The surrounding catch stops a frame that
                    // runs after the fragment has left its activity from crashing the app.
                    final int color = (Integer) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);

                    if (android.os.Build.VERSION.SDK_INT >= 21)
                    {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor only takes effect when the window draws the system bar
                        // backgrounds, so the flag is added first.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        colorAnimation.start();
    }
}
