/*
 * Shows a group's About tab. It fetches the group's details over the network, fills in the name,
 * category, type, admin and images from the response, and lets the user send a join request or,
 * for the group's owner, choose a new group image. groupId and group_type come from the
 * constructor or the arguments. onActivityCreated sets up the join button from the shared
 * Utils.reqtype and starts the details request, whose listener stores groupDetailsAbout for the
 * icon-click check and the join response. A picked or captured image goes to CropPhotoActivity
 * through Utils.bitmap, and onResume shows it once Utils.isImageChange is found set.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.CropPhotoActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.GroupDetailsAbout;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * groupId, group_type and fromSubCat are set in the constructor and read back from the arguments
 * Bundle in onCreate.
 */
@SuppressLint("ValidFragment")
public class GroupAboutsTabFragment extends BaseFragment{
    /**
     * Root of the inflated layout that ButterKnife binds the fields below against.
     */
    private View mRootView;

    @Bind(R.id.tvDetailText)
    TextView tvDetailText;
    @Bind(R.id.tvAdmin)
    TextView tvAdmin;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.group_name)
    TextView tvGroupName;
    @Bind(R.id.button_join)
    Button buttonJoin;
    @Bind(R.id.button_leave)
    Button buttonLeave;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.group_icon)
    ImageView groupIcon;

    @Bind(R.id.ivDocumentIconType)
    ImageView ivDocumentIconType;
    @Bind(R.id.ivDocumentIconCat)
    ImageView ivDocumentIconCat;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.ivDocumentIconAdmin)
    ImageView ivDocumentIconAdmin;

    /**
     * Sent with the details request and the join request, and passed to CropPhotoActivity as
     * "groupid".
     */
    String groupId;
    String groupCat;

    /**
     * Uri the camera is told to write its photo to; set in checksCameraPermission before the
     * capture starts and read back in onActivityResult.
     */
    Uri file;
    /**
     * Only the value 1 leaves the join button visible in onActivityCreated; any other value hides
     * it.
     */
    int group_type;

    /**
     * Set to the host activity in onActivityCreated, so it is null before then; the permission
     * code casts it to Activity.
     */
    private Context mContext;

    /**
     * Request codes that onActivityResult dispatches on: 33 for a gallery pick and 11 for a camera
     * capture, while 22 starts the generic file pick. The same values are also used as permission
     * request codes.
     */
    public static final int PICKFILE_REQUEST_CODE = 22;
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;

    /**
     * Blocking dialog for the join request. The join success listener and the shared error
     * listener both dismiss it, and the null check there covers errors from the details request,
     * which never creates it.
     */
    ProgressDialog mDialog;
    /**
     * Null until a details response with a positive status parses; onGroupIconClick and the join
     * listener check it before use.
     */
    GroupDetailsAbout groupDetailsAbout;

    String fromSubCat;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system makes this fragment again through the no-arg constructor, the group
        // comes back from the arguments GroupsDetailsFragment gave it.
        if (getArguments() != null) {
            groupId = getArguments().getString(AppConstant.INTENT_GROUP_ID);
            // getInt gives 0 when the key is missing, and that value hides the join button in
            // onActivityCreated.
            group_type = getArguments().getInt(AppConstant.INTENT_GROUP_TYPE);
            fromSubCat = getArguments().getString("fromSubCat");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No container means the fragment is not placed in a layout, so nothing is inflated or
        // bound.
        if (container == null) {
            return null;
        }

        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against the container.
        mRootView = inflater.inflate(R.layout.sub_fragment_group_abouts_tab, null);
        // Fills the @Bind fields through the generated ViewBinder; the listener setup below needs
        // those fields to be filled first.
        ButterKnife.bind(this, mRootView);

        // Taps go through onJoinClick, which ignores them while a request is pending.
        buttonJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupAboutsTabFragment.this.onJoinClick();
            }
        });

        groupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onGroupIconClick();
            }
        });

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mContext must be set here, before the button styling below and before any response
        // listener uses it.
        mContext = getActivity();

        // Only groups of type 1 offer joining.
        if (group_type != 1) {
            buttonJoin.setVisibility(View.GONE);
        }

        // Utils.reqtype holds the join state shared with other screens: its text becomes the
        // label, empty hides the button, and "Pending request" greys it out. For example, after a
        // join to a private group the join listener stores "Pending request", so reopening this
        // tab shows the greyed label.
        buttonJoin.setText(Utils.reqtype);

        if (Utils.reqtype.equalsIgnoreCase("")){
            buttonJoin.setVisibility(View.GONE);
        } else {
            if (Utils.reqtype != null && Utils.reqtype.equalsIgnoreCase("Pending request")) {
                buttonJoin.setText("Pending request");
                buttonJoin.setTextColor(mContext.getResources().getColor(R.color.subtitle1));
            }
        }

        // The request answers asynchronously through successListener or errorLoginListener, which
        // update the views.
        try {
            callGroupDetailsAboutUSListAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The label doubles as state. While it reads "Pending request", set from Utils.reqtype or by
     * the join listener, taps do nothing and no second join request is sent.
     */
    public void onJoinClick() {
        if (!buttonJoin.getText().toString().equalsIgnoreCase("Pending request")) {
            callJoinGroup(groupId);
        }

    }

    /**
     * Only the group's owner, whose user id matches Config.currentUserId, gets the image picker;
     * other users' taps are ignored.
     */
    public void onGroupIconClick(){
        // details may not be loaded yet
        if (groupDetailsAbout != null && groupDetailsAbout.getIdUser().equalsIgnoreCase(Config.currentUserId)){
            selectFile();
        }
    }

    /**
     * Shows the small spinner and sends the About request for groupId; both listeners hide the
     * spinner again. When offline it shows Utils' toast and sends nothing, so the views keep their
     * layout defaults.
     */
    private void callGroupDetailsAboutUSListAPI() {
        try {
            if (Utils.isConnected(getActivity())) {
                mProgress.setVisibility(View.VISIBLE);
                APICommunicator communicator = new APICommunicator();
                communicator.callGroupAboutUs(getActivity(), "" + groupId, successListener, errorLoginListener);
            }else{
                Utils.ToastCustom(mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GroupsDetailsFragment passes the group id, type and sub-category here and in the arguments.
     */
    @SuppressLint("ValidFragment")
    public GroupAboutsTabFragment(String id, int group_type, String fromSubCat) {
        groupId = id;
        this.fromSubCat = fromSubCat;
        this.group_type = group_type;
    }

    /**
     * The system uses this constructor when it recreates the fragment, so the group fields stay
     * unset until onCreate reads the arguments.
     */
    public GroupAboutsTabFragment() {
    }

    /**
     * Handles the About response. Only a positive response_status fills the views; any parse or
     * view error is printed and swallowed.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("GroupDetailsEvents-res", response);
                JSONObject jsonObject = new JSONObject(response);
                // A zero or negative status leaves groupDetailsAbout null, so the icon click and
                // the join listener keep treating the details as not loaded.
                if (jsonObject.getInt("response_status") > 0) {
                    groupDetailsAbout = ResponseParser.getInstance().getGroupDetailsAbout(jsonObject);

                    tvAdmin.setText(groupDetailsAbout.getFirstName() + " " + groupDetailsAbout.getLastName());
                    tvCategory.setText(groupDetailsAbout.getGroupCategoryName());
                    tvDetailText.setText(groupDetailsAbout.getAboutGroup());
                    tvGroupName.setText(groupDetailsAbout.getGroupName());

                    ivDocumentIconType.setImageResource(getIconForType(groupDetailsAbout.getGroupType()));
                    ivDocumentIconCat.setImageResource(getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName()));

                    // "all" is renamed to "open" before labelling, and any code other than PUB or
                    // PVT, "open" included, reads "Invite only". For example, "sec" gives the
                    // "Invite only" text next to the secret_group icon chosen by getIconForType.
                    String type1 = groupDetailsAbout.getGroupType();
                    if (type1.equalsIgnoreCase("all")) {
                        type1 = "open";
                    }
                    if (type1.equalsIgnoreCase("PUB")) {
                        tvType.setText("Public");
                    } else if (type1.equalsIgnoreCase("PVT")) {
                        tvType.setText("Private");
                    } else {
                        tvType.setText("Invite only");
                    }

                    progressBar.setVisibility(View.VISIBLE);

                    // The category icon goes in first. With a non-blank image URL, Picasso then
                    // shows its placeholder and the downloaded image, resized to 300 by 300.
                    int catId = getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName());
                    groupIcon.setImageResource(catId);
                    if (groupDetailsAbout.getGroupImage() != null && groupDetailsAbout.getGroupImage().trim().length() > 0) {
                        try {
                            Picasso.with(groupIcon.getContext()).load(groupDetailsAbout.getGroupImage())
                                    .resize(300, 300)
                                    .placeholder(R.drawable.picasso_loader).into(groupIcon, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    // fall back to the group's og image
                                    try {
                                        Picasso.with(groupIcon.getContext()).load(groupDetailsAbout.getGroup_og_image())
                                                .resize(300, 300).into(groupIcon);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        groupIcon.setImageResource(getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName()));
                    }


                    // Both listener methods return false, so Glide keeps its default handling and
                    // sets the image on success. Without a URL, the avatar is a drawable that
                    // Utils.getTextDrawble builds from the admin's first and last names.
                    if (groupDetailsAbout.getUser_profile_image() != null && groupDetailsAbout.getUser_profile_image().trim().length() > 0) {
                        Glide.with(mContext).load(groupDetailsAbout.getUser_profile_image())
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> glideDrawableTarget, boolean b) {

                                        e.printStackTrace();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable glideDrawableTarget, String model, Target<GlideDrawable> glideDrawable, boolean b, boolean b2) {
                                        return false;
                                    }

                                })
                                .into(ivDocumentIconAdmin);
                    } else {
                        ivDocumentIconAdmin.setImageDrawable(Utils.getTextDrawble(mContext,
                                groupDetailsAbout.getFirstName(), groupDetailsAbout.getLastName()));

                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after success, a non-positive status or a caught exception alike, so the
            // spinner is hidden for every response that arrives.
            mProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Maps a category name to its icon by an exact, case-sensitive match. "Dorms" and "Residential
     * Halls" share the dorms icon, and any other name, including a different letter case such as
     * "athletic", gets ic_group_other. A null name throws, and the try in successListener catches
     * it.
     */
    private int getIconForGroupCategory(String groupCategoryName) {
        int drawbale = R.drawable.ic_group_dorms;

        if (groupCategoryName.equals("Athletic")) {
            drawbale = R.drawable.ic_group_athletic;
        } else if (groupCategoryName.equals("Academic")) {
            drawbale = R.drawable.ic_group_academic;
        } else if (groupCategoryName.equals("Dorms")) {
            drawbale = R.drawable.ic_group_dorms;
        } else if (groupCategoryName.equals("Fraternity")) {
            drawbale = R.drawable.ic_group_fraternity;
        } else if (groupCategoryName.equals("Honor Society")) {
            drawbale = R.drawable.ic_group_honor_society;
        } else if (groupCategoryName.equals("Group Project")) {
            drawbale = R.drawable.ic_group_project;
        } else if (groupCategoryName.equals("Residential Halls")) {
            drawbale = R.drawable.ic_group_dorms;
        } else if (groupCategoryName.equals("Sorority")) {
            drawbale = R.drawable.ic_group_sorority;
        } else if (groupCategoryName.equals("Student Organization")) {
            drawbale = R.drawable.ic_group_student_organisation;
        } else if (groupCategoryName.equals("University Group")) {
            drawbale = R.drawable.ic_group_university;
        } else if (groupCategoryName.equals("Course Group")) {
            drawbale = R.drawable.ic_group_course;
        } else {
            drawbale = R.drawable.ic_group_other;
        }
        return drawbale;
    }

    /**
     * Matches the type code case-insensitively: pvt, pub and sec each get their own icon, and any
     * other code keeps the public icon. For example, "PVT" gives private_group and "all" gives
     * public_group.
     */
    private int getIconForType(String groupType) {
        int drawbale = R.drawable.public_group;

        if (groupType.equalsIgnoreCase("pvt")) {
            drawbale = R.drawable.private_group;
        } else if (groupType.equalsIgnoreCase("pub")) {
            drawbale = R.drawable.public_group;
        } else if (groupType.equalsIgnoreCase("sec")) {
            drawbale = R.drawable.secret_group;
        }
        return drawbale;
    }

    /**
     * Shared by the details and join requests, and every error type is handled the same way. The
     * spinner is hidden and the join dialog, if one exists, is dismissed. The button and
     * Utils.reqtype are left as they were, so the user can tap join again.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {

            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {

            }
            mProgress.setVisibility(View.GONE);
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * On a positive status, updates the join state from the group type. For PUB the success
     * message is toasted, the button hidden and Utils.reqtype cleared. For any other type the
     * button becomes a greyed "Pending request" and Utils.reqtype records it for the next time the
     * tab opens.
     */
    public Response.Listener<String> successJoinListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.e("GroupRecommended-res", response);
                if (jsonObject.getInt("response_status") > 0) {

                    // Read before the type check, so a response without data.success_message
                    // throws, is caught, and leaves the button unchanged.
                    JSONObject object = jsonObject.getJSONObject("data");
                    String message = object.getString("success_message");

                    // If the details never loaded, the message is dropped and the button keeps its
                    // label.
                    if(groupDetailsAbout != null) {
                        String type1 = groupDetailsAbout.getGroupType();
                        if (type1.equalsIgnoreCase("PUB")) {
                            Utils.ToastCustomActivity(getActivity(), message, R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                            buttonJoin.setVisibility(View.GONE);
                            Utils.reqtype = "";
                        } else {
                            buttonJoin.setText("Pending request");
                            buttonJoin.setTextColor(mContext.getResources().getColor(R.color.subtitle1));
                            Utils.reqtype = "Pending request";
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Dismissed even when the response could not be parsed, so the screen is not left
            // blocked.
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * Shows a non-cancellable dialog that blocks the screen until successJoinListener or
     * errorLoginListener dismisses it; each call creates a new dialog in mDialog.
     */
    private void callJoinGroup(String groupId) {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        mDialog.show();
        APICommunicator communicator = new APICommunicator();
        communicator.callJoinGroupAPI(getActivity(), groupId, successJoinListener, errorLoginListener);
    }

    /**
     * Asks for one missing permission per tap: storage first, then camera. The photo source dialog
     * appears only once both are granted, so the user taps again after granting. Below API 23 both
     * count as granted.
     */
    public void selectFile() {

        if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

           ActivityCompat.requestPermissions(((Activity) mContext),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
        }else if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
           ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CAMERA},999);
        }else {

            // The choice is matched by the item's text, so these labels must match the checks in
            // the listener below.
            final CharSequence[] items = {"Take a Photo",
                    "Choose from Library", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Take a Photo")) {
                        checksCameraPermission("camera");
                    } else if (items[item].equals("Choose from Library")) {
                        // This text selects the image picker in checksStoragePermission; any other
                        // text there would open the generic file picker instead.
                        checksStoragePermission("Choose from Library");

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Starts the camera and asks for missing permissions on the way. From API 23 with camera
     * granted, storage is requested if missing and the capture starts at once, writing to a new
     * file in external storage. Without camera, the camera permission is requested. The capture
     * also starts in that case, but only when no rationale is due and storage is missing too.
     * Below API 23 the capture starts with no output file.
     */
    public void checksCameraPermission(String title) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // With camera missing, this tap ends right after the request unless no rationale is
            // due and storage is also missing.
            if (mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CAMERA}, CAPTURE_IMAGE_REQUEST_CODE);

                if (!shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA)) {

                    if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                        if (Build.VERSION.SDK_INT >= 24) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File outFile = getOutputMediaFile();
                            // A null file means the folder could not be made, so the capture is
                            // abandoned with a toast.
                            if (outFile == null) {
                                Utils.ToastCustomActivity(mContext, "The photo could not be taken, as there is no storage to keep it in.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                                return;
                            }
                            file = FileProvider.getUriForFile(mContext, "com.oblevio.android.provider", outFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                            startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);

                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // No EXTRA_OUTPUT is set here, so the camera app returns its result in
                            // the intent itself.
                            intent.putExtra("android.intent.extra.screenOrientation", 1);
                            startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
                        }
                    }
                }
            } else {
                // The permission request is asynchronous, so the capture below starts without
                // waiting for the user's answer.
                if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File outFile = getOutputMediaFile();
                if (outFile == null) {
                    Utils.ToastCustomActivity(mContext, "The photo could not be taken, as there is no storage to keep it in.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    return;
                }

                // Uses a FileProvider Uri from API 24 and a plain file Uri before that. The file
                // field keeps the Uri so onActivityResult can load the full photo.
                if (Build.VERSION.SDK_INT >= 24) {
                    file = FileProvider.getUriForFile(mContext, "com.oblevio.android.provider", outFile);
                } else {
                    file = Uri.fromFile(outFile);
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);

            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extra.screenOrientation", 1);
            startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);


        }
    }

    /**
     * Returns a new .jpg path in a folder at the root of external storage, creating the folder if
     * needed, and returns null only when the folder cannot be made. The name is the local time to
     * the second; for example, a capture at 14:05:09 gets a name ending in _140509.jpg, so two
     * captures in the same second share a path. Only the path is made here; the camera app writes
     * the file.
     */
    private static File getOutputMediaFile() {

        File folder = new File(Environment.getExternalStorageDirectory() + "/" + "CK");
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }

        File outFile = null;

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFilePath = folder.getAbsolutePath() + File.separator
                + timeStamp + ".jpg";
        outFile = new File(imageFilePath);
        return outFile;
    }

    /**
     * A two-button dialog: OK runs the given listener, and Cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Opens a picker chosen by the label. "Choose from Library" or "Photo" opens the image chooser
     * with code 33, and any other text opens a generic file picker with code 22. From API 23
     * without storage permission it only makes the request, and only for those labels or "Document
     * File"; the user must then choose again.
     */
    public void checksStoragePermission(String from) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (from.equalsIgnoreCase("Choose from Library") || from.equalsIgnoreCase("Photo")) {
                    ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                    // shouldShowRequestPermissionRationale is false before the first request and
                    // after the user chooses not to be asked again, so the extra OK/Cancel dialog
                    // appears in those cases.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                                    }
                                });
                    }

                } else if (from.equalsIgnoreCase("Document File")) {
                    ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                                    }
                                });
                    }

                }


            } else {
                if (from.equalsIgnoreCase("Choose from Library") || from.equalsIgnoreCase("Photo")) {
                    Intent intent = new Intent();
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/bmp", "image/jpg", "image/jpeg", "image/png", "image/svg"});
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                } else {

                    Log.d("MyApp", "Permission granted: taking pic");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // The type filter given to ACTION_GET_CONTENT; the result returns under
                    // PICKFILE_REQUEST_CODE.
                    intent.setType("file/*");
                    startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                }
            }


        } else {

            // Below API 23 permissions are granted at install, so the pickers start straight away.
            Log.d("MyApp", "Android < 6.0");
            if (from.equalsIgnoreCase("Choose from Library") || from.equalsIgnoreCase("Photo")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/bmp", "image/jpg", "image/jpeg", "image/png", "image/svg"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
            } else {
                Log.d("MyApp", "Permission granted: taking pic");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                startActivityForResult(intent, PICKFILE_REQUEST_CODE);
            }


        }
    }

    /**
     * Acts only on RESULT_OK, so a cancelled pick or capture changes nothing. Gallery (33) and
     * camera (11) results each end in CropPhotoActivity, and other codes, such as the file pick
     * (22), are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICKIMAGE_REQUEST_CODE) {

                onSelectFromGalleryResult(data);
            } else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {


                // Passes the Uri stored when the capture started, because a camera given
                // EXTRA_OUTPUT may return no data in the intent.
                onCaptureImageResult(data, file);
            }
        }
    }

    /**
     * Decodes the picked image at full size through the content resolver and hands it to
     * CropPhotoActivity in the shared Utils.bitmap, along with "from"="group" and the group id. If
     * there is no Uri or decoding fails, Utils.bitmap becomes null and the crop screen still
     * opens.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        if (data != null && data.getData() != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // landscape images are turned upright before cropping
        if (bm != null && bm.getHeight() < bm.getWidth()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            // Scaling to the same size makes a copy, and the 90-degree turn is applied while
            // copying it. For example, a 1600x1200 picture comes out 1200x1600.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm,bm.getWidth(),bm.getHeight(),true);

            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            bm = rotatedBitmap;
        }
        Utils.bitmap = bm;
        Intent in1 = new Intent(mContext, CropPhotoActivity.class);
        in1.putExtra("from","group");
        in1.putExtra("groupid",""+groupId);
        startActivity(in1);
    }

    /**
     * Below API 23 the photo comes from the result intent: a content Uri in getData is decoded and
     * always turned 90 degrees, or else the "data" thumbnail extra is copied unrotated. From API
     * 23 the full photo is read from the Uri the capture wrote to, and it is turned upright only
     * when landscape.
     */
    private void onCaptureImageResult(Intent data, Uri file) {


        if (Build.VERSION.SDK_INT < 23) {
            Bitmap bm = null;
            if (data != null && data.getData() != null) {
                try {
                    bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm,bm.getWidth(),bm.getHeight(),true);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    bm = rotatedBitmap;

                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    // postRotate(0) leaves the copy as it is. A null data intent throws here and
                    // is caught, leaving bm null.
                    bm = (Bitmap) data.getExtras().get("data");
                    Matrix matrix = new Matrix();
                    matrix.postRotate(0);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm,bm.getWidth(),bm.getHeight(),true);

                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    bm = rotatedBitmap;

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // The crop screen reads the bitmap from this shared field, so it must be set before
            // the activity starts.
            Utils.bitmap = bm;
            Intent in1 = new Intent(mContext, CropPhotoActivity.class);
            in1.putExtra("from","group");
            in1.putExtra("groupid",""+groupId);
            startActivity(in1);

        } else {


            Bitmap thumbnail = null;
            try {
                // An IOException leaves thumbnail null, and the crop screen then receives null.
                thumbnail = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (thumbnail != null && thumbnail.getHeight() < thumbnail.getWidth()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumbnail,thumbnail.getWidth(),thumbnail.getHeight(),true);

                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap , 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                thumbnail = rotatedBitmap;
            }

            Utils.bitmap = thumbnail;

            Intent in1 = new Intent(mContext, CropPhotoActivity.class);
            in1.putExtra("from","group");
            in1.putExtra("groupid",""+groupId);
            startActivity(in1);
        }
    }

    /**
     * Shows the image from the crop step. When Utils.isImageChange is set, the bitmap in
     * Utils.bitmap goes into the group icon, and both shared values are reset so later resumes
     * leave the icon alone.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (Utils.isImageChange) {
            groupIcon.setImageBitmap(Utils.bitmap);

            Utils.isImageChange = false;
            Utils.bitmap = null;

        }
    }
}
