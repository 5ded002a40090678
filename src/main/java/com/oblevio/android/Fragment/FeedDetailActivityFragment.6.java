package com.oblevio.android.Fragment;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {

    /**
     * Hold the WebView for each of the three media-parser slots chosen in callMediaParserAPI.
     */
    WebView wv, wv2, wv3;
    /**
     * Option rows 1 to 20. Row n is llOptN, its label tOptN and its percentage view tvPerOpN.
     */
    @Bind(R.id.llOpt1)
    LinearLayout llOpt1;
    @Bind(R.id.tOpt1)
    TextView tOpt1;
    @Bind(R.id.llOpt2)
    LinearLayout llOpt2;
    @Bind(R.id.tOpt2)
    TextView tOpt2;
    @Bind(R.id.llOpt3)
    LinearLayout llOpt3;
    @Bind(R.id.tOpt3)
    TextView tOpt3;
    @Bind(R.id.llOpt4)
    LinearLayout llOpt4;
    @Bind(R.id.tOpt4)
    TextView tOpt4;
    @Bind(R.id.llOpt5)
    LinearLayout llOpt5;
    @Bind(R.id.tOpt5)
    TextView tOpt5;
    @Bind(R.id.llOpt6)
    LinearLayout llOpt6;
    @Bind(R.id.tOpt6)
    TextView tOpt6;
    @Bind(R.id.llOpt7)
    LinearLayout llOpt7;
    @Bind(R.id.tOpt7)
    TextView tOpt7;
    @Bind(R.id.llOpt8)
    LinearLayout llOpt8;
    @Bind(R.id.tOpt8)
    TextView tOpt8;
    @Bind(R.id.llOpt9)
    LinearLayout llOpt9;
    @Bind(R.id.tOpt9)
    TextView tOpt9;
    @Bind(R.id.llOpt10)
    LinearLayout llOpt10;
    @Bind(R.id.tOpt10)
    TextView tOpt10;
    @Bind(R.id.llOpt11)
    LinearLayout llOpt11;
    @Bind(R.id.tOpt11)
    TextView tOpt11;
    @Bind(R.id.llOpt12)
    LinearLayout llOpt12;
    @Bind(R.id.tOpt12)
    TextView tOpt12;
    @Bind(R.id.llOpt13)
    LinearLayout llOpt13;
    @Bind(R.id.tOpt13)
    TextView tOpt13;
    @Bind(R.id.llOpt14)
    LinearLayout llOpt14;
    @Bind(R.id.tOpt14)
    TextView tOpt14;
    @Bind(R.id.llOpt15)
    LinearLayout llOpt15;
    @Bind(R.id.tOpt15)
    TextView tOpt15;
    @Bind(R.id.llOpt16)
    LinearLayout llOpt16;
    @Bind(R.id.tOpt16)
    TextView tOpt16;
    @Bind(R.id.llOpt17)
    LinearLayout llOpt17;
    @Bind(R.id.tOpt17)
    TextView tOpt17;
    @Bind(R.id.llOpt18)
    LinearLayout llOpt18;
    @Bind(R.id.tOpt18)
    TextView tOpt18;
    @Bind(R.id.llOpt19)
    LinearLayout llOpt19;
    @Bind(R.id.tOpt19)
    TextView tOpt19;
    @Bind(R.id.llOpt20)
    LinearLayout llOpt20;
    @Bind(R.id.tOpt20)
    TextView tOpt20;
    @Bind(R.id.tvPerOp1)
    TextView tvPerOp1;
    @Bind(R.id.tvPerOp2)
    TextView tvPerOp2;
    @Bind(R.id.tvPerOp3)
    TextView tvPerOp3;
    @Bind(R.id.tvPerOp4)
    TextView tvPerOp4;
    @Bind(R.id.tvPerOp5)
    TextView tvPerOp5;
    @Bind(R.id.tvPerOp6)
    TextView tvPerOp6;
    @Bind(R.id.tvPerOp7)
    TextView tvPerOp7;
    @Bind(R.id.tvPerOp8)
    TextView tvPerOp8;
    @Bind(R.id.tvPerOp9)
    TextView tvPerOp9;
    @Bind(R.id.tvPerOp10)
    TextView tvPerOp10;
    @Bind(R.id.tvPerOp11)
    TextView tvPerOp11;
    @Bind(R.id.tvPerOp12)
    TextView tvPerOp12;
    @Bind(R.id.tvPerOp13)
    TextView tvPerOp13;
    @Bind(R.id.tvPerOp14)
    TextView tvPerOp14;
    @Bind(R.id.tvPerOp15)
    TextView tvPerOp15;
    @Bind(R.id.tvPerOp16)
    TextView tvPerOp16;
    @Bind(R.id.tvPerOp17)
    TextView tvPerOp17;
    @Bind(R.id.tvPerOp18)
    TextView tvPerOp18;
    @Bind(R.id.tvPerOp19)
    TextView tvPerOp19;
    @Bind(R.id.tvPerOp20)
    TextView tvPerOp20;

    /**
     * Returns every substring Patterns.WEB_URL finds, in order of appearance and with duplicates
     * kept. Empty text gives an empty array, and text must not be null.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links.toArray(new String[links.size()]);
    }

    /**
     * Resets all twenty option rows to the unselected look, then highlights the three views passed
     * in. The highlight must stay last, because the passed views are normally one of the twenty
     * rows and the reset would overwrite them.
     */
    private void setbackgroundResource(TextView view1, LinearLayout linearLayout, TextView tvPer) {
        tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
        llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
        llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);
        // Applied after the reset so the chosen row keeps its blue style.
        view1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
        linearLayout.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
        tvPer.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no layout space. Callers show only the rows
     * they fill.
     */
    private void setOptionsBlank() {
        llOpt1.setVisibility(View.GONE);
        llOpt2.setVisibility(View.GONE);
        llOpt3.setVisibility(View.GONE);
        llOpt4.setVisibility(View.GONE);
        llOpt5.setVisibility(View.GONE);
        llOpt6.setVisibility(View.GONE);
        llOpt7.setVisibility(View.GONE);
        llOpt8.setVisibility(View.GONE);
        llOpt9.setVisibility(View.GONE);
        llOpt10.setVisibility(View.GONE);
        llOpt11.setVisibility(View.GONE);
        llOpt12.setVisibility(View.GONE);
        llOpt13.setVisibility(View.GONE);
        llOpt14.setVisibility(View.GONE);
        llOpt15.setVisibility(View.GONE);
        llOpt16.setVisibility(View.GONE);
        llOpt17.setVisibility(View.GONE);
        llOpt18.setVisibility(View.GONE);
        llOpt19.setVisibility(View.GONE);
        llOpt20.setVisibility(View.GONE);
    }

    /**
     * Routes the request to one of three listener and WebView slots by id % 3: ids 0, 3, 6 use wv;
     * 1, 4, 7 use wv2; every other id uses wv3. Java keeps the sign of %, so a negative id such as
     * -1 gives -1 and lands in the wv3 slot.
     */
    private String callMediaParserAPI(int id, String title, WebView webView) {
        // When offline, nothing is requested and the stored WebView is left as it was, but the
        // title is still returned unchanged.
        if (Utils.isConnected(getActivity())) {
            // Two ids with the same remainder share a slot, so the later call replaces the WebView
            // stored by the earlier one.
            if (id % 3 == 0) {
                new APICommunicator().callMediaParser(getActivity(), title, successListListener, errorListener);
                this.wv = webView;
            } else if (id % 3 == 1) {
                new APICommunicator().callMediaParser(getActivity(), title, successListListener2, errorListener);
                this.wv2 = webView;
            } else {
                new APICommunicator().callMediaParser(getActivity(), title, successListListener3, errorListener);
                this.wv3 = webView;
            }
        }
        return title;
    }

    /**
     * Forwards the arguments to DownloadFile in the order URL, file name, type.
     */
    public void download(String URL, String FileName, String type) {
        new DownloadFile().execute(URL, FileName, type);
    }

    /**
     * Holds the last URI built by view(), which is a content URI on API 24 and above and a file
     * URI below.
     */
    Uri path;

    public void view(String URL, String type) {
        // The file is looked up under CKDoc in external storage, so URL here is the saved file
        // name relative to that folder, not a web address.
        File file = new File(Environment.getExternalStorageDirectory() + "/CKDoc/" + URL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", file);
        } else {
            path = Uri.fromFile(file);
        }
        // A type that none of the branches below match leaves the intent with no data or MIME type
        // set.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type.equalsIgnoreCase("doc")) {
            intent.setDataAndType(path, "application/msword");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("xls")) {
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (type.equalsIgnoreCase("page")) {
            intent.setDataAndType(path, "application/x-wav");
        } else if (type.equalsIgnoreCase("rtf")) {
            intent.setDataAndType(path, "application/rtf");
        } else if (type.equalsIgnoreCase("txt")) {
            intent.setDataAndType(path, "text/plain");
        } else if (type.equalsIgnoreCase("wp")) {
            intent.setDataAndType(path, "application/x-wav");
        } else if (type.equalsIgnoreCase("ppt")) {
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("zip")) {
            intent.setDataAndType(path, "application/x-wav");
        } else if (type.equalsIgnoreCase("rar")) {
            intent.setDataAndType(path, "application/x-wav");
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The file stays in CKDoc even when no app can open it, which is what the message
            // tells the user.
            Utils.ToastCustomActivity(getContext(), "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Dispatches on the extension, which must include the leading dot and match case exactly. For
     * example, ".PDF" and any unlisted extension do nothing. A null type throws
     * NullPointerException from the String switch.
     */
    private void openFile(String type, String url, String title) {
        Intent i = new Intent(getActivity(), PhotoDisplayActivity.class);
        Bundle b = new Bundle();
        // Several extensions share one short type name: .docx and .doc become "doc", .xlsx and
        // .xls become "xls", .pptx and .ppt become "ppt", and .pages becomes "page". These are the
        // names view() maps to MIME types.
        switch (type) {
            case ".zip":
                try {
                    download(url, title, "zip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".docx":
                try {
                    download(url, title, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".doc":
                try {
                    download(url, title, "doc");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Images are not downloaded. They open in PhotoDisplayActivity with no list, position
            // -1 and the title as the path.
            case ".png":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", title);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".jpg":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", title);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".jpeg":
                b.putSerializable("ARRAYLIST", null);
                b.putInt("Position", -1);
                b.putString("Path", title);
                i.putExtra("BUNDLE", b);
                startActivity(i);
                break;
            case ".xls":
                try {
                    download(url, title, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".xlsx":
                try {
                    download(url, title, "xls");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pptx":
                try {
                    download(url, title, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // These cases, along with .key, .numbers and .pps, are accepted but take no action.
            case "fo":
                break;
            case ".rar":
                try {
                    download(url, title, "rar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".rtf":
                try {
                    download(url, title, "rtf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(url, title, "txt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(url, title, "wp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".key":
                break;
            case ".pages":
                try {
                    download(url, title, "page");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".numbers":
                break;
            case ".pdf":
                try {
                    download(url, title, "pdf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".ppt":
                try {
                    download(url, title, "ppt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ".pps":
                break;
        }
    }

    /**
     * Does nothing below API 23. Each call asks for at most one missing permission, storage first
     * and then camera, so the chooser appears only on a call made after both are granted.
     */
    public void selectImage() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 999);
            } else {
                final CharSequence[] items = {"Take a Photo", "Choose from Library", "Cancel"};

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // Items are matched by their label text, so a renamed label in items must
                        // also be renamed here.
                        if (items[item].equals("Take a Photo")) {
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            i.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            startActivityForResult(i, 11);

                        } else if (items[item].equals("Choose from Library")) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Request code 33 comes back for a library pick and 11 for a camera
                            // capture.
                            startActivityForResult(Intent.createChooser(intent, "Select File"), 33);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        }
    }

    // Checks the camera permission and opens the camera when it is granted
    public void checksCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Marshmallow+
            Log.d("MyApp", "SDK >= 23");

            if (getActivity().checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                Log.d("MyApp", "Request camera permission");
                // Request code 11 is also the camera's activity result code. The two arrive
                // through different callbacks, permission result and activity result.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.CAMERA}, 11);

                // The rationale check runs right after the request is issued. It is false both
                // when the permission was never asked for and when it was denied with "don't ask
                // again".
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                        && Build.VERSION.SDK_INT >= 23) {
                    setSingleShowButton();
                }
            } else {

                Intent cameraIntent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(getActivity(), "com.oblevio.android.provider", getOutputMediaFile());
                } else {
                    file = Uri.fromFile(getOutputMediaFile());
                }
                // The output URI is kept in the field file, so the full-size photo can be found
                // after the camera returns.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                startActivityForResult(cameraIntent, 11);
            }
        } else {

            // Pre-Marshmallow
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            // Without EXTRA_OUTPUT, the camera returns only a small thumbnail bitmap in the result
            // extras, not a saved file.
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startActivityForResult(i, 11);
        }
    }

    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void requestPermissionForCamera() {
        // When a rationale is due, the user only sees a toast and no request is made. Otherwise
        // the permission is requested with request code 3.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            Utils.ToastCustomActivity(getActivity(), "Camera permission needed. Please allow in App Settings for additional functionality.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    3);
        }
    }

    /**
     * The Cancel button has no listener, so pressing it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Holds the camera output URI set in checksCameraPermission before the capture starts.
     */
    Uri file;


}
