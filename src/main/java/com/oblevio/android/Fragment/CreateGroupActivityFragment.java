/*
 * Runs a create-group form inside HomeActivity: a name field, a category spinner filled from
 * AppConstant.mGroupCategory behind a disabled hint entry, and three privacy radio buttons mapped
 * to the codes PVT, PUB and SEC. Spinner and radio listeners keep group_category and group_type
 * current, and the create button checks name, category and privacy in that order before
 * callAddGroup sends them through APICommunicator. On a positive status the success listener sets
 * Config.isGroupCreated and opens AddMemberActivity with the new group id; otherwise it toasts the
 * server's message. ChangeTop restyles HomeActivity's toolbar whenever the fragment is created or
 * shown again.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.oblevio.android.Activity.AddMemberActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.GroupCategoryData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotButton;
import com.oblevio.android.Views.CampusknotEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CreateGroupActivityFragment extends BaseFragment {

    @Bind(R.id.rb_public)
    RadioButton rbPublic;
    @Bind(R.id.rb_private)
    RadioButton rbPrivate;
    @Bind(R.id.rb_secret)
    RadioButton rbSecret;
    @Bind(R.id.group_name)
    CampusknotEditText etGroupName;
    @Bind(R.id.btnCreateGroup)
    CampusknotButton btnCreateGroup;

    /**
     * Created in onCreateView, shown by callAddGroup just before the request and dismissed by
     * whichever response listener runs.
     */
    private ProgressDialog progressDialog;

    @Bind(R.id.rg_group_type)
    RadioGroup rgGroupType;
    @Bind(R.id.spinner_category_list)
    Spinner mSpinnerCategoryList;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public CreateGroupActivityFragment() {

    }

    /**
     * Replaced in onCreateView by AppConstant.mGroupCategory itself, not a copy; entry i here
     * appears at spinner position i + 1.
     */
    private ArrayList<GroupCategoryData> mGroupCategory = new ArrayList<>();
    private ArrayAdapter<String> mCategoryAdapter;
    /**
     * Id of the chosen category as text; empty means none is chosen and blocks creation.
     */
    private String group_category = "";
    /**
     * Privacy code PVT, PUB or SEC, or empty when no radio button is checked.
     */
    private String group_type = "";
    /**
     * Spinner labels: the hint at index 0, then one name per category in list order.
     */
    private List<String> mListCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.create_group_activity_fragment, container, false);

        // Must run before the views below are touched; otherwise rbPublic and the rest are still
        // null.
        ButterKnife.bind(this, rootView);
        // ChangeTop casts getActivity() to HomeActivity, so this fragment only works when hosted
        // there.
        ChangeTop();

        // Clears the shared autocomplete selections and the created flag so a new group starts
        // from empty state; isGroupCreated turns true only in successListener.
        Config.autoCompleteEvent.clear();
        Config.autoCompleteIdUsers.clear();
        Config.autoCompleteEmailIdUsers.clear();
        mGroupCategory = AppConstant.mGroupCategory;
        Config.isGroupCreated = false;

        // With categories Sports and Music the list becomes the hint, Sports, Music, so spinner
        // position 2 means mGroupCategory index 1.
        mListCategory = new ArrayList<>();
        mListCategory.add("Select Group Category");
        for (int i = 0; i < mGroupCategory.size(); i++) {
            mListCategory.add(mGroupCategory.get(i).getGroupCategoryName());
        }

        bindSpinner();

        // Each of the three listeners acts only on the checked event and recolors all three
        // buttons, so the checked one is green and the others black.
        rbPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPublic.setTextColor(getResources().getColor(R.color.theme_green));
                    rbPrivate.setTextColor(getResources().getColor(R.color.black));
                    rbSecret.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        rbPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbPrivate.setTextColor(getResources().getColor(R.color.theme_green));
                    rbPublic.setTextColor(getResources().getColor(R.color.black));
                    rbSecret.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        rbSecret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbSecret.setTextColor(getResources().getColor(R.color.theme_green));
                    rbPrivate.setTextColor(getResources().getColor(R.color.black));
                    rbPublic.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        // The group's change listener set below fires only on later changes, so the starting check
        // must be read now; -1 means none is checked and leaves group_type empty.
        int selectedId = rgGroupType.getCheckedRadioButtonId();
        // map the initially checked radio button to its group type code
        if (selectedId == -1) {
            group_type = "";
        } else if (selectedId == (R.id.rb_private)) {
            group_type = "PVT";
        } else if (selectedId == (R.id.rb_public)) {
            group_type = "PUB";
        } else if (selectedId == (R.id.rb_secret)) {
            group_type = "SEC";
        }
        // Maps by the button's label, not its id: Private gives PVT, Public PUB and Invite only
        // SEC, compared without case; any other label keeps the previous code. It also hides the
        // keyboard from the window.
        rgGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) getActivity().findViewById(checkedId);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btnCreateGroup.getWindowToken(), 0);
                if (radioButton.getText().toString().equalsIgnoreCase("Private")) {
                    group_type = "PVT";
                } else if (radioButton.getText().toString().equalsIgnoreCase("Public")) {
                    group_type = "PUB";
                } else if (radioButton.getText().toString().equalsIgnoreCase("Invite only")) {
                    group_type = "SEC";
                }
            }
        });
        // Not cancelable, so the user cannot close it while the request runs; only the two
        // response listeners dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        btnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation and sending goes through onbtnCreateGroupClick.
                onbtnCreateGroupClick();
            }
        });
        return rootView;
    }

    /**
     * Attaches a hint-first adapter to the spinner, plus listeners that hide the keyboard and turn
     * the selected position into a category id.
     */
    private void bindSpinner() {
        // Initializing an ArrayAdapter
        final ArrayAdapter<String> spinnerArrayAdapock = new ArrayAdapter<String>(
                getActivity(), R.layout.item_spinner, mListCategory) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is the hint label; disabling it keeps it from being picked in the
                // dropdown.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Gray marks the disabled hint so it reads as a placeholder rather than a choice.
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerArrayAdapock.setDropDownViewResource(R.layout.item_spinner_drop_down);
        mSpinnerCategoryList.setAdapter(spinnerArrayAdapock);

        // Hides the keyboard on any touch; returning false lets the spinner still handle the touch
        // and open its dropdown.
        mSpinnerCategoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSpinnerCategoryList.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Set an on item selected listener for spinner object
        mSpinnerCategoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint or an empty category list clears group_category; otherwise position p
                // reads index p - 1, so position 3 takes mGroupCategory.get(2).
                if (mGroupCategory != null && mGroupCategory.size() > 0 && position != 0) {
                    group_category = String.valueOf(mGroupCategory.get(position - 1).getIdGroupCategory());
                    // The first real selection only clears isFirstTime; each later one also hides
                    // the keyboard from the name field, with failures just printed.
                    if (isFirstTime) {
                        isFirstTime = false;
                    } else {
                        try {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etGroupName.getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isFirstTime = false;
                    }

                } else {
                    group_category = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Read and cleared only by the spinner's selection listener.
     */
    boolean isFirstTime = true;

    /**
     * Checks name, then category, then privacy, and toasts the first one that is empty;
     * callAddGroup runs only when all three are set. Only an empty string counts as missing.
     */
    void onbtnCreateGroupClick() {
        if (!etGroupName.getText().toString().equalsIgnoreCase("")) {
            if (!group_category.equalsIgnoreCase("")) {
                if (!group_type.equalsIgnoreCase("")) {
                    callAddGroup();
                } else {
                    Utils.ToastCustomActivity(getActivity(), "Please select group privacy.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } else {
                Utils.ToastCustomActivity(getActivity(), "Group category required.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            }
        } else {
            Utils.ToastCustomActivity(getActivity(), "Please enter group name.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Dismisses the dialog before parsing, so it closes even when the reply cannot be read; any
     * parse failure is only printed, with no toast.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            progressDialog.dismiss();
            try {
                Log.e("AddGroup-res", response);
                JSONObject jobj = new JSONObject(response);
                // A positive response_status means success; zero or below takes the error branch.
                if (jobj.getInt("response_status") > 0) {
                    // Set only once the server confirms the group was created.
                    Config.isGroupCreated = true;
                    Utils.ToastCustomActivity(getActivity(), "Group has been created successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    // The new id from data.id_group goes to AddMemberActivity, with from set to
                    // Group.
                    String groupId = jobj.getJSONObject("data").getString("id_group");
                    Intent i = new Intent(getActivity(), AddMemberActivity.class);
                    i.putExtra("from", "Group");
                    i.putExtra("groupId", groupId);
                    startActivity(i);
                } else {
                    String errorMsg = "";
                    // If errors.group_name is absent or empty, errorMsg stays empty and
                    // response_message is shown instead.
                    try {
                        errorMsg = jobj.getJSONObject("errors").getJSONArray("group_name").get(0).toString();
                    } catch (Exception e) {
                        errorMsg = "";
                    }
                    if (!errorMsg.equalsIgnoreCase("")) {
                        Utils.ToastCustomActivity(getActivity(), errorMsg, R.drawable.info, getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(getActivity(), jobj.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dismisses the dialog, then shows the same failure toast whatever subtype of VolleyError
     * arrived.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.dismiss();
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            Utils.ToastCustomActivity(getActivity(), "Group could not be created. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    };

    /**
     * Sends only when Utils.isConnected reports a connection, otherwise shows Utils.ToastCustom
     * without touching the dialog; the request carries the category id, the name text and the
     * privacy code.
     */
    private void callAddGroup() {
        if (Utils.isConnected(getActivity())) {
            progressDialog.show();
            new APICommunicator().callAddGroupAPI(getActivity(), group_category, etGroupName.getText().toString(), group_type, successListener, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        // No item id is handled here, so every item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the visible hint opposite to hidden and reapplies this screen's toolbar styling each
     * time the fragment is shown again.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);
        if (hidden == false) {
            ChangeTop();
        }
    }

    /**
     * Sets the toolbar title, hides the icon and down arrow, enables the up button, switches the
     * window to pan for the keyboard and animates the toolbar and status bar to theme green.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Create Group");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // setElevation exists only from API 21; 15 dp becomes 30 px on a screen with density 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        // Pan mode moves the window so the focused field stays visible, instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fades from Utils.colorFrom to theme green over 500 ms, interpolating in ARGB.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_green));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Exceptions in an update, such as getActivity() returning null after the fragment
                // detaches, are printed and the animation goes on.
                try {
                    int color = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor takes effect only while this flag is set.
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
