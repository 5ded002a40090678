package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Model.PollDataPollOption;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.FileDownloader;
import com.oblevio.android.Utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {

    private ArrayList<PollsAllData> pollItems = new ArrayList<>();
    private File addPostFile;
    @Bind(R.id.llImage)
    LinearLayout llImage;
    @Bind(R.id.lcI)
    RelativeLayout lcI;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    String from = null;
    String pollId = null;
    String pollIdOption = "";
    String poll_answer_text = null;
    String postId;
    String poll_type = null;
    boolean showProgress;
    boolean isTwise = false;
    boolean isRefresh;
    int selectionCount = 0;
    boolean canChange = true;
    SpannableStringBuilder tot;
    @Bind(R.id.btnSend)
    TextView btnSend;

    @Bind(R.id.etComment)
    AutoCompleteTextView etComment;

    @Bind(R.id.btnCamera)
    TextView btnCamera;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 33 means gallery, 11 means camera and 22 means document. Other codes and
        // cancelled results change no attachment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 33)
                onSelectFromGalleryResult(data);
            else if (requestCode == 11)
                onCaptureImageResult(data);
            else if (requestCode == 22)
                OnFileSelectionfromDocument(data);
        }

        // The send button is re-enabled after every result, including a cancel.
        btnSend.setBackgroundResource(R.drawable.btn_border_green);
        btnSend.setTextColor(getResources().getColor(R.color.theme_green));
        btnSend.setClickable(true);
    }

    Uri file;

    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        // When the gallery returns no Uri, the thumbnail in the "data" extra is used instead.
        if (data != null && data.getData() != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                bm = (Bitmap) data.getExtras().get("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btnCamera.setVisibility(View.INVISIBLE);
        etComment.setVisibility(View.INVISIBLE);
        llImage.setVisibility(View.VISIBLE);

        // The bitmap is inserted into MediaStore only to get a file path for upload, so each pick
        // adds a new image to the device gallery.
        Uri tempUri = getImageUri(getActivity(), bm);

        // Resolve the actual file path behind the stored image
        String filePath = new File(getRealPathFromURI(tempUri)).getAbsolutePath();
        Log.d("MyApp", "File Path: " + filePath);
        addPostFile = new File(filePath);
        iv_image.setImageBitmap(bm);
        lcI.bringToFront();
        iv_image.bringToFront();
        iv_image.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }


    public Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    public String getRealPathFromURI(Uri uri) {
        // The first row of the query must exist and must hold a DATA column.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/CK");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
        return mediaFile;
    }

    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        btnCamera.setVisibility(View.INVISIBLE);
        etComment.setVisibility(View.INVISIBLE);
        llImage.setVisibility(View.VISIBLE);

        Uri tempUri = getImageUri(getActivity().getApplicationContext(), thumbnail);

        // Resolve the actual file path behind the stored image
        String filePath = new File(getRealPathFromURI(tempUri)).getAbsolutePath();
        Log.d("MyApp", "File Path: " + filePath);
        addPostFile = new File(filePath);
        iv_image.setImageBitmap(thumbnail);
        lcI.bringToFront();
        iv_image.bringToFront();
        iv_image.setVisibility(View.VISIBLE);
        lcI.setVisibility(View.VISIBLE);
        lcI.setBackgroundColor(getResources().getColor(R.color.black));
        btnCamera.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }


    private void OnFileSelectionfromDocument(Intent selectedFileUri) {
        Uri uri = selectedFileUri.getData();
        Log.d("MyApp", "File Uri: " + uri.toString());

        // Get the path
        String path = null;
        try {
            path = Utils.getPath(getActivity(), uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        Log.d("MyApp", "File Path: " + path);

        File chosenFile = new File(path);
        String fileName = chosenFile.getName();
        // The extension is taken from the last dot and includes the dot. A name with no dot makes
        // substring(-1) throw.
        String fileExtension = fileName.substring(fileName.lastIndexOf("."));
        // Only png, jpg, jpeg and bmp files that exist are attached. Anything else leaves
        // addPostFile unchanged.
        if ((fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpg")
                || fileExtension.equalsIgnoreCase(".jpeg")
                || fileExtension.equalsIgnoreCase(".bmp"))
                && (chosenFile.exists())) {

            btnCamera.setVisibility(View.INVISIBLE);
            etComment.setVisibility(View.INVISIBLE);
            llImage.setVisibility(View.VISIBLE);
            addPostFile = new File(path);
        }
    }

    public Response.Listener<NetworkResponse> successListenerViewFeed = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            String json;
            try {
                // The body is decoded with the charset from the response headers and is only
                // logged.
                json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                Log.e("json", "" + json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    long m_DownTime = 0;

    private void callFeedView(String s) {
        if (Utils.isConnected(getActivity())) {
            if (Utils.mylist.length() > 0) {
                // This drops exactly one trailing character of s. It runs only when Utils.mylist
                // is non-empty.
                s = s.substring(0, s.length() - 1);
                APICommunicator apiCommunicator = new APICommunicator();
                // The shared list is emptied before the request, so the same views are not sent
                // again by the next call.
                Utils.mylist = "";
                apiCommunicator.callViewFeeds(getActivity(), s, successListenerViewFeed, errorListener);
            }
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    private void callPollPublish() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollPublish(getActivity(), pollId, successListenerPublish, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    private void callPollAnswer() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callPollAnswer(getActivity(), pollId, postId, poll_answer_text, poll_type, pollIdOption, successListenerPollAns, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }


    public void setTagString(final String str, final int Tagcount) {
        // canChange is cleared here and never set back in this method.
        canChange = false;
        // Each "@" gets a space in front so that a mention glued to a word becomes its own token.
        // Runs of spaces are then collapsed before splitting on single spaces. For example,
        // "hi@bob" becomes the tokens "hi" and "@bob".
        String[] temList1 = str.replace("@", " @").replace("   "," ").replace("   "," ").replace("  "," ").trim().split(" ");
        for (int x = 0; x < temList1.length; x++) {
            String tempStr="";
            // Only the first token has no leading space, which keeps the rebuilt text from
            // starting with a blank.
            if(x==0)
                tempStr=temList1[x]+" ";
            else
                tempStr=" "+temList1[x]+" ";

            if (tempStr.startsWith(" @") || tempStr.startsWith("@")) {
                // In a mention token, "@" and "#" are stripped and the token is split on "!!". The
                // part after "!!", with "**" removed, is the display text. Without "!!", the whole
                // token is used. For example, " @12!!Bob** " gives the display text "Bob ".
                String[] tempStr1 = tempStr.replace("@", "").replace("#", "").split("!!");
                String SucssStr = "";
                if (tempStr1.length > 1)
                    SucssStr = tempStr1[1].replace("**", "");
                else
                    SucssStr = tempStr1[0].replace("**", "");

                int spos = tempStr1[0].length();
                // Each "_" is marked with "$" before splitting, and the "$" is turned back into
                // "_" in the first piece. For example, "a_b" splits into "a$" and "b", and the
                // first piece becomes "a_". Both branches below split the same way.
                String temp = tempStr.replace("_", "$_");
                String[] temp1;
                String[] disTemp;
                if (temp.contains("_")) {
                    temp1 = temp.split("_");
                } else {
                    temp1 = temp.split("_");
                }
                temp1[0] = temp1[0].replace("$", "_");

                if (SucssStr.contains("_")) {
                    disTemp = SucssStr.split("_");
                } else {
                    disTemp = SucssStr.split("_");
                }

                SpannableStringBuilder img = null;
                SpannableStringBuilder img2 = null;
                SpannableStringBuilder img3 = null;
                SpannableStringBuilder img4 = null;
                if (temp1[0] != null)
                    img = new SpannableStringBuilder(temp1[0]);

                // A second piece is kept only when the split gives exactly two parts. Otherwise
                // img2 stays null.
                if (temp1.length == 2) {
                    if (temp1[1] != null)
                        img2 = new SpannableStringBuilder(temp1[1]);
                }

                if (disTemp[0] != null)
                    img3 = new SpannableStringBuilder(disTemp[0]);

                if (disTemp.length == 2) {
                    if (disTemp[1] != null)
                        img4 = new SpannableStringBuilder(disTemp[1]);
                }


                int textPx = 14;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView tagView;
                if (disTemp.length == 1) {
                    tagView = (TextView) inflater
                            .inflate(R.layout.tag_edittext, null);
                } else {
                    tagView = (TextView) inflater
                            .inflate(R.layout.tag_edittext, null);
                }


                tagView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPx, getResources().getDisplayMetrics()));
                tagView.setText(disTemp[0]);
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tagView.measure(spec, spec);
                // The view must be laid out at its measured size so that getWidth and getHeight
                // are non-zero. createBitmap rejects a zero width or height.
                tagView.layout(0, 0, tagView.getMeasuredWidth(),
                        tagView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(tagView.getWidth(),
                        tagView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.translate(-tagView.getScrollX(),
                        -tagView.getScrollY());
                tagView.draw(c);
                tagView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = tagView.getDrawingCache();
                // The cached bitmap is copied to a mutable ARGB_8888 bitmap before
                // destroyDrawingCache releases the cache.
                Bitmap viewBmp = cacheBmp.copy(
                        Bitmap.Config.ARGB_8888, true);
                tagView.destroyDrawingCache();
                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                int h = bmpDrawable.getIntrinsicHeight();
                int w = bmpDrawable.getIntrinsicWidth();

                // isTwise draws the chip at double its measured width and height.
                if (isTwise) {
                    h = h * 2;
                    w = w * 2;
                }

                bmpDrawable.setBounds(0, 0, w, h);
                img3.setSpan(new ImageSpan(bmpDrawable),
                        0, // Start at the first character
                        0 + disTemp[0].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The image span covers the whole raw token, so the field shows the rendered chip
                // while the underlying text keeps the token characters.
                img.setSpan(new ImageSpan(bmpDrawable),
                        0, // Start at the first character
                        0 + temp1[0].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // tot must be non-null before the first call. This method only appends to it and
                // never clears it.
                tot = tot.append(img);
                etComment.setText(tot);
                LayoutInflater inflater2 = null;
                TextView tagView2;
                if (disTemp.length > 1) {
                    inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    tagView2 = (TextView) inflater2
                            .inflate(R.layout.tag_edittext, null);
                    tagView2.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textPx, getResources().getDisplayMetrics()));
                    tagView2.setText(disTemp[1]);
                    int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tagView2.measure(spec2, spec2);
                    tagView2.layout(0, 0, tagView2.getMeasuredWidth(),
                            tagView2.getMeasuredHeight());
                    Bitmap b2 = Bitmap.createBitmap(tagView2.getWidth(),
                            tagView2.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas c2 = new Canvas(b2);
                    c2.translate(-tagView2.getScrollX(),
                            -tagView2.getScrollY());
                    tagView2.draw(c2);
                    tagView2.setDrawingCacheEnabled(true);
                    Bitmap cacheBmp2 = tagView2.getDrawingCache();
                    Bitmap viewBmp2 = cacheBmp2.copy(
                            Bitmap.Config.ARGB_8888, true);
                    tagView2.destroyDrawingCache();
                    BitmapDrawable bmpDrawable2 = new BitmapDrawable(viewBmp2);

                    int h2 = bmpDrawable2.getIntrinsicHeight();
                    int w2 = bmpDrawable2.getIntrinsicWidth();
                    if (isTwise) {
                        h2 = h2 * 2;
                        w2 = w2 * 2;
                    }
                    bmpDrawable2.setBounds(0, 0, w2, h2);
                    try {
                        img4.setSpan(new ImageSpan(bmpDrawable2),
                                0, // Start at the first character
                                0 + disTemp[1].length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // The catch keeps a null img2 from stopping the remaining tokens.
                    try
                    {
                        img2.setSpan(new ImageSpan(bmpDrawable2),
                                0, // Start at the first character
                                0 + temp1[1].length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    try {
                        tot = tot.append(img2);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    etComment.setText(tot);
                }
            } else {
                // Words that are not mentions are appended unchanged, with the spacing added
                // above.
                tot = tot.append("" + tempStr);
                etComment.setText(tot);
            }
        }

        // If a '#' is found at any position from selectionCount down to 1, the caret is moved to
        // selectionCount. An out-of-range position is only logged.
        for (int x = selectionCount; x > 0; x--) {
            if (etComment.getText().toString().length() > x) {
                if (etComment.getText().toString().charAt(x) == '#') {
                    try {
                        etComment.setSelection(selectionCount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // With no stored position, the caret goes to the end of the rebuilt text.
        if (selectionCount == 0)
            etComment.setSelection(etComment.getText().length());
    }


    private void callUserMentionSuggetionAPI(String filterKeyword, String pollId) {

        isRefresh = isRefresh;
        showProgress = showProgress;
        if (Utils.isConnected(getActivity())) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callUserMentionSuggetionAPI(getActivity(), filterKeyword, pollId, successListenerUserMentionSuggetion, errorListener);
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(hidden);
        // The toolbar is restyled only when the fragment is shown again, not when it is hidden.
        if (hidden == false) {
            ChangeTop();
        }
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
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    public void ChangeTop() {

        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        if (from != null && from.equalsIgnoreCase("feed"))
            ((HomeActivity) getActivity()).updateToolbarTitle("Post Detail");
        else
            ((HomeActivity) getActivity()).updateToolbarTitle("Poll Detail");

        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));

        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getSupportActionBar(true);

        // Setting the app bar elevation requires API 21 or higher.
        if (Build.VERSION.SDK_INT >= 21)
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

        // Pan mode keeps the comment field visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This animates from Utils.colorFrom to theme_orange_dark over 500 ms. Each frame recolors
        // the toolbar and the status bar.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_orange_dark));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The fragment can detach while the animation runs. The resulting exception is
                // caught so the frame is skipped.
                try {
                    int animatedValue;
                    animatedValue = (int) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(animatedValue);

                    // Setting the status bar color requires API 21 and the system-bar-background
                    // flag.
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(animatedValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        colorAnimation.start();
    }


    public void VisibleBottomTab() {
        try {
            final Handler handler = new Handler();
            // The tab bar is shown after 300 ms. The catch covers a fragment that is no longer
            // attached when the runnable runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GoneBottomTab() {
        try {
            final Handler handler = new Handler();
            // The tab bar is hidden on the next pass of the message loop, after 1 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String LeftTimePoll(String exp) {
        String userLocalTime = null;
        SimpleDateFormat newForm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        newForm.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        SimpleDateFormat calLocalTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calLocalTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateTime = calLocalTime.format(GregorianCalendar.getInstance().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The current time and the expiry are parsed by the same formatter, so exp must follow
            // the yyyy-MM-dd HH:mm:ss pattern. An unparsable value leaves the result null.
            Date ClientTime = newForm.parse(dateTime);
            Date ExpireTime = newForm.parse(exp);
            long diff = ExpireTime.getTime() - ClientTime.getTime();
            // These fields split diff into units. For example, diff = 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second, shown as "1 day | 01:01:01". A past expiry makes diff
            // and every field negative.
            long timeLeftInSeconds = diff / 1000 % 60;
            long timeLeftInMinutes = diff / (60 * 1000) % 60;
            long timeLeftInHours = diff / (60 * 60 * 1000) % 24;
            long timeLeftInDays = diff / (24 * 60 * 60 * 1000);
            NumberFormat f = new DecimalFormat("00");
            userLocalTime = timeLeftInDays + " day" + " | " + f.format(timeLeftInHours) + ":" + f.format(timeLeftInMinutes) + ":" + f.format(timeLeftInSeconds);
            // The plural is used only above one, so both 0 and 1 print "day".
            if (timeLeftInDays > 1)
                userLocalTime = timeLeftInDays + " days" + " | " + f.format(timeLeftInHours) + ":" + f.format(timeLeftInMinutes) + ":" + f.format(timeLeftInSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This returns null whenever parsing failed.
        return userLocalTime;
    }

    public void TouchListner(MotionEvent event, int adapPos, WebView webview, LinearLayout ll_only_voted,
                             TextView ll_poll_detail_percentage, TextView ll_poll_detail_noofusers, int pos) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                m_DownTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP: {
                // m_DownTime comes from the latest ACTION_DOWN. A press held longer than 100 ms,
                // such as a scroll, selects nothing.
                long clickDuration = event.getEventTime() - m_DownTime;
                // Only a short tap selects an option
                if (clickDuration <= 100) {
                    // An expired poll or one that already has an answer cannot take a new
                    // selection. The WebView is disabled instead.
                    if (pollItems.get(adapPos).getPoll_expired() || pollItems.get(adapPos).getId_poll_answer() != null) {
                        webview.setEnabled(false);
                    } else {
                        // pos indexes the option list of the poll at adapPos. The option id is
                        // kept as a string for callPollAnswer.
                        pollIdOption = "" + ((PollDataPollOption) pollItems.get(adapPos).getDataOpt().get(pos)).getIdpolloptionInner();
                        setbackgroundResource(ll_poll_detail_noofusers, ll_only_voted, ll_poll_detail_percentage);
                    }

                }
            }

            // ACTION_UP falls through to here, and default only breaks, so nothing else runs.
            default:
                break;
        }
    }

    private class DownloadFile extends AsyncTask<String, Void, Void> {

        /**
         * The dialog is built from getActivity() when the task is constructed, so the task must be
         * created while the fragment is attached.
         */
        private ProgressDialog dialog = new ProgressDialog(getActivity());
        String fileName;
        String type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog.setMessage("Document Opening...");
            this.dialog.show();
        }

        /**
         * Downloads the file unless it is already stored locally.
         *
         * @param params file name, file URL and MIME type
         * @return nothing
         */
        @Override
        protected Void doInBackground(String... params) {
            // The parameters are read by position: file name, file URL, then MIME type.
            fileName = params[0];
            String fileUrl = params[1];
            type = params[2];
            File pdfFileName = null;

            File folder = new File(Environment.getExternalStorageDirectory() + "/CKDoc");
            /*Create the document folder*/
            if (!folder.exists()) {
                folder.mkdirs();
            }

            /*Check whether the file is already downloaded. If not, download it from the url */
            pdfFileName = new File(folder.getAbsolutePath(), fileName);
            try {
                // The trailing separator keeps a sibling folder whose name only starts with
                // "CKDoc" from passing the prefix test.
                String folderPath = folder.getCanonicalPath() + File.separator;
                // The file name comes from the caller, so a name such as "../x" can resolve
                // outside the CKDoc folder. The canonical paths are compared, and any file that
                // does not land inside the folder is neither created nor downloaded.
                if (!pdfFileName.getCanonicalPath().startsWith(folderPath)) {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the path cannot be resolved, nothing is downloaded, but onPostExecute still
                // runs and calls view with the same name.
                return null;
            }
            // A file that already exists under this name is reused as it is and never downloaded
            // again.
            if (!pdfFileName.exists()) {

                try {
                    // This creates an empty file before the download. If creation fails, the error
                    // is only logged and the download is still attempted.
                    pdfFileName.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Downloading the file
                FileDownloader.downloadFile(fileUrl, pdfFileName);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            this.dialog.dismiss();
            // This runs after every doInBackground outcome, including the early returns that skip
            // the download.
            view(fileName, type);
        }

    }
}
