/*
 * Binds a list of post comments to recycler rows and opens their attached files. Each bind picks
 * which views to show from the comment type letter. It turns mention markup into HTML buttons in a
 * WebView, sizes the attached image, loads the avatar through a two-URL fallback and stores the
 * row position as a view tag. Tapping a document row goes through openFile, either to the photo
 * screen for images or to download. download's background task saves the file under CKDoc on
 * external storage and then calls view to hand it to another app. The list is the caller's own
 * object, so add, remove and refresh change it in place.
 */
package com.oblevio.android.Adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Model.PostDetailData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.FileDownloader;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class PostDetailCommentAdapter extends RecyclerView.Adapter<PostDetailCommentAdapter.RecommendedViewHolder> {

    /**
     * Used for inflating rows, Picasso loads, system services, the progress dialog and starting
     * activities.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in, so changes made here and by the caller are
     * shared.
     */
    private ArrayList<PostDetailData> mGroupList;
    /**
     * Caller-supplied listeners set on every row's delete and report icons. The clicked view they
     * receive carries the row position as its tag under R.string.app_name.
     */
    View.OnClickListener itemClickListenerDelete, itemClickListenerReportComment;
    /**
     * Overwritten with the row being bound on each bind. The document click handler looks rows up
     * by tag instead of using this.
     */
    PostDetailData groupItem;
    /**
     * Compared case-insensitively with "QA" to decide whether commenter names are hidden.
     */
    String post_type;
    /**
     * On a QA post, any value other than "C" (case-insensitive) hides names. A null value leaves
     * names shown.
     */
    String member_type;
    /**
     * The Uri built by the most recent view() call, replaced on each call.
     */
    Uri path;

    /**
     * Stores references only. Nothing is copied or bound until the RecyclerView asks for rows.
     */
    public PostDetailCommentAdapter(Context ctx, ArrayList<PostDetailData> GroupList, String post_type, String member_type, View.OnClickListener itemClickListenerDelete, View.OnClickListener itemClickListenerReportComment) {
        mContext = ctx;
        mGroupList = GroupList;
        this.itemClickListenerDelete = itemClickListenerDelete;
        this.itemClickListenerReportComment = itemClickListenerReportComment;
        this.post_type = post_type;
        this.member_type = member_type;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_comment, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, final int position) {
        bindGroupItem(position, holder);
    }

    @SuppressLint("SetTextI18n")
    private void bindGroupItem(final int position, final RecommendedViewHolder holder) {
        // Holders are recycled, so the visibility and text settings below overwrite whatever an
        // earlier row left on this holder.
        final PostDetailData groupItem = mGroupList.get(position);
        this.groupItem = groupItem;
        // The initials drawable is set first so the avatar shows something before any Picasso
        // load.
        holder.tvTime.setText(Utils.feedDate(groupItem.getCreatedat()));
        holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirstname(), groupItem.getLastname()));
        // Avatar fallback chain: the profile image URL, then the og image URL on error, then the
        // initials drawable again on a second error. A null or empty profile URL goes straight to
        // the initials.
        if (groupItem.getUserprofileimage() != null && !groupItem.getUserprofileimage().equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(mGroupList.get(position).getUserprofileimage())
                    .resize(120, 120).placeholder(R.drawable.picasso_loader)
                    .into(holder.ivUserProfile, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(mContext)
                                    .load(mGroupList.get(position).getUser_profile_og_image())
                                    .resize(120, 120).placeholder(R.drawable.picasso_loader)
                                    .into(holder.ivUserProfile, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            if (groupItem.getFirstname() != null && groupItem.getLastname() != null) {
                                                holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirstname(), groupItem.getLastname()));
                                            }

                                        }
                                    });
                        }
                    });
        } else if (groupItem.getFirstname() != null && groupItem.getLastname() != null) {
            holder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirstname(), groupItem.getLastname()));
        }

        // Type letters match case-insensitively. "D" shows lay_document, "I" shows vImageRoot and
        // "T" shows only tvDescription. A null or other letter runs none of these branches, and
        // only the shared mention block below updates the text views.
        if (groupItem.getCommenttype() != null && groupItem.getCommenttype().equalsIgnoreCase("D")) {
            // The display name must contain a dot, because lastIndexOf gives -1 otherwise and
            // substring throws. The icon key is the lower-cased text from the last dot, so
            // report.final.PDF gives .pdf.
            String type = groupItem.getDisplayfilename().substring(groupItem.getDisplayfilename().lastIndexOf("."));
            setDocIcon(holder.img_doc, type.toLowerCase());
            holder.tv_file_name.setText(groupItem.getDisplayfilename());
            holder.tvDescription.setVisibility(GONE);
            holder.vImageRoot.setVisibility(GONE);
            holder.lay_document.setVisibility(VISIBLE);
            if (groupItem.getComment_text() != null) {
                holder.tvDescription.setVisibility(View.GONE);
                // Non-empty text on a document row shows vImageRoot with ivFeedCenter hidden
                // inside it.
                if (groupItem.getComment_text() != null &&
                        !groupItem.getComment_text().equalsIgnoreCase("")) {
                    holder.vImageRoot.setVisibility(View.VISIBLE);
                    holder.ivFeedCenter.setVisibility(View.GONE);
                }
            }
        } else if (groupItem.getCommenttype() != null && groupItem.getCommenttype().equalsIgnoreCase("I")) {
            holder.tvDescription.setVisibility(GONE);
            holder.vImageRoot.setVisibility(VISIBLE);
            holder.lay_document.setVisibility(GONE);
            if (groupItem.getComment_text() != null) {
                holder.tvDescription.setVisibility(View.GONE);
                if (groupItem.getComment_text() != null &&
                        !groupItem.getComment_text().equalsIgnoreCase("")) {
                    if (groupItem.getComment_text().contains("<^~")) {
                        // Mentions are encoded as name<^~userId~^> and rendered as clickable buttons
                        final String[] en = groupItem.getComment_text().split("@");
                        String convertedValue = "";
                        for (int i = 0; i < en.length; i++) {
                            if (en[i].contains("<^~")) {
                                // The name, the id and the trailing text each go through
                                // htmlEncode, so characters like < and & in them display as text
                                // instead of forming markup.
                                String emailName = TextUtils.htmlEncode(en[i].substring(0, en[i].indexOf("<^~")));
                                String userId = TextUtils.htmlEncode(en[i].substring(en[i].indexOf("<^~") + 3, en[i].indexOf("~^>")));
                                // The button's onclick calls performClick on the object registered
                                // below under the name "ok", passing the user id from the value
                                // attribute.
                                convertedValue = convertedValue + ("<button type=\"button\" style=\"color: #5f7cdd; background-color: #FFFFFF; border: 0pt; text-align: center; font-size: 16px; padding:0px;  margin: 1px\" value=\"" + userId + "\" onclick=\"ok.performClick(this.value);\">" + emailName + "</button>" + TextUtils.htmlEncode(en[i].substring(en[i].indexOf("~^>") + 3, en[i].length())));


                            } else {
                                convertedValue = convertedValue + TextUtils.htmlEncode(en[i]);
                            }
                        }

                        // Mention rows show only the WebView. The plain TextView is hidden.
                        holder.tvDescriptionWeb.setVisibility(View.VISIBLE);
                        holder.tvDescription.setVisibility(GONE);
                        holder.tvDescriptionWeb.loadDataWithBaseURL(null, "" + convertedValue, "text/html", "UTF-8", null);
                        // JavaScript must be enabled for the onclick handlers to reach the "ok"
                        // interface object. Only methods marked @JavascriptInterface are callable
                        // from the page.
                        holder.tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
                        holder.tvDescriptionWeb.addJavascriptInterface(new Object() {

                            @JavascriptInterface
                            public void performClick(String strings) {
                            }
                        }, "ok");
                    } else {
                        // Plain text path: the TextView is made visible only when the text has
                        // non-whitespace characters.
                        holder.tvDescription.setText(groupItem.getComment_text());
                        holder.tvDescriptionWeb.setVisibility(View.GONE);
                        if (groupItem.getComment_text() != null && groupItem.getComment_text().trim().length() > 0) {
                            holder.tvDescription.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // Empty text still makes the TextView visible, showing nothing.
                    holder.tvDescription.setText(groupItem.getComment_text());
                    holder.tvDescription.setVisibility(View.VISIBLE);
                    holder.tvDescriptionWeb.setVisibility(View.GONE);
                }
            }
            // With no image_size both sides stay 0, and the view takes the layout's 96dp square.
            try {
                // Sizes the image box from image_size. A landscape image (width strictly greater)
                // fills maxWidth: with deviceWidth 1080, maxWidth is 992, and 2000x1000 becomes
                // 992x496. Otherwise the height is 400 px and the width follows the ratio. 600x900
                // gives 400*600/900 = 266 after integer division, and a square 500x500 gives
                // 400x400.
                int originalWidth = 0, originalHeight = 0;
                int displayableWidth = 0, displayableHeight = 0;
                int maxWidth = Utils.deviceWidth - 88;
                int maxHeight = 400;
                if (groupItem.getImage_size() != null) {
                    originalWidth = groupItem.getImage_size().getWidth();
                    originalHeight = groupItem.getImage_size().getHeight();
                }

                if (originalWidth > originalHeight) {
                    displayableWidth = maxWidth;
                    displayableHeight = maxWidth * originalHeight / originalWidth;
                } else {
                    displayableHeight = originalHeight > 0 ? maxHeight : (int) (96 * mContext.getResources().getDisplayMetrics().density);
                    displayableWidth = originalHeight > 0 ? maxHeight * originalWidth / originalHeight : displayableHeight;
                }
                // The layout params are edited in place and then set back, so the view lays out
                // again at the new size.
                ViewGroup.LayoutParams layoutParams = holder.ivFeedCenter.getLayoutParams();
                layoutParams.width = displayableWidth;
                layoutParams.height = displayableHeight;
                holder.ivFeedCenter.setLayoutParams(layoutParams);
                // Loads only when og_file_name is non-empty. The filename URL is tried first and
                // og_file_name is the fallback on error, both resized to 300x300.
                if (groupItem.getOg_file_name() != null && !groupItem.getOg_file_name().equalsIgnoreCase("")) {
                    Picasso.with(mContext)
                            .load(groupItem.getFilename())
                            .resize(300, 300).placeholder(R.drawable.picasso_loader)
                            .into(holder.ivFeedCenter, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(mContext)
                                            .load(groupItem.getOg_file_name())
                                            .resize(300, 300).placeholder(R.drawable.picasso_loader)
                                            .into(holder.ivFeedCenter, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                }
                                            });
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (groupItem.getCommenttype() != null && groupItem.getCommenttype().equalsIgnoreCase("T")) {
            holder.tvDescription.setVisibility(VISIBLE);
            holder.vImageRoot.setVisibility(GONE);
            holder.lay_document.setVisibility(GONE);
            holder.tvDescription.setText("" + groupItem.getComment_text());

        }
        // This runs after the type branches for every row; a null comment_text skips the mention
        // markup. For "I" rows mention markup is built and loaded a second time.
        if (groupItem.getComment_text() != null && groupItem.getComment_text().contains("<^~")) {
            // Same conversion as in the image branch, but this block also runs for document and
            // text rows, so those switch to the WebView as well.
            final String[] en = groupItem.getComment_text().split("@");
            String convertedValue = "";
            for (int i = 0; i < en.length; i++) {
                if (en[i].contains("<^~")) {
                    String emailName = TextUtils.htmlEncode(en[i].substring(0, en[i].indexOf("<^~")));
                    String userId = TextUtils.htmlEncode(en[i].substring(en[i].indexOf("<^~") + 3, en[i].indexOf("~^>")));
                    convertedValue = convertedValue + ("<button type=\"button\" style=\"color: #5f7cdd; background-color: #FFFFFF; border: 0pt; text-align: center; font-size: 16px; padding:0px;  margin: 1px\" value=\"" + userId + "\" onclick=\"ok.performClick(this.value);\">" + emailName + "</button>" + TextUtils.htmlEncode(en[i].substring(en[i].indexOf("~^>") + 3, en[i].length())));


                } else {
                    convertedValue = convertedValue + TextUtils.htmlEncode(en[i]);
                }
            }

            holder.tvDescriptionWeb.setVisibility(View.VISIBLE);
            holder.tvDescription.setVisibility(GONE);
            holder.tvDescriptionWeb.loadDataWithBaseURL(null, "" + convertedValue, "text/html", "UTF-8", null);
            holder.tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
            holder.tvDescriptionWeb.addJavascriptInterface(new Object() {

                @JavascriptInterface
                public void performClick(String strings) {
                }
            }, "ok");
        } else {
            // Rows without mention markup hide the WebView, which a recycled holder may still show
            // from an earlier mention row.
            holder.tvDescriptionWeb.setVisibility(View.GONE);
            if (groupItem.getComment_text() != null && groupItem.getComment_text().trim().length() > 0) {
                holder.tvDescription.setText(groupItem.getComment_text());
                holder.tvDescription.setVisibility(View.VISIBLE);
            }
        }
        // This is always replaced below; the QA check decides the final text.
        holder.tvUserName.setText("" + groupItem.getFirstname() + " " + groupItem.getLastname());
        // On a QA post where member_type is not "C", names are hidden. The current user sees
        // "Anonymous User (You)" on their own comments, and every other commenter shows as
        // "Anonymous User".
        if (post_type != null && post_type.equalsIgnoreCase("QA")
                && member_type != null && !member_type.equalsIgnoreCase("C")) {
            if (groupItem.getIduser().equalsIgnoreCase(Config.currentUserId)) {
                holder.tvUserName.setText("Anonymous User (You)");
            } else {
                holder.tvUserName.setText("Anonymous User");
            }
        } else {
            holder.tvUserName.setText("" + groupItem.getFirstname() + " " + groupItem.getLastname());
        }
        // The bind-time position is stored under the R.string.app_name key on each clickable view,
        // so shared listeners can find the row from the view alone.
        holder.ivFeedCenter.setTag(R.string.app_name, position);
        holder.lay_document.setTag(R.string.app_name, position);
        holder.imgDelete.setTag(R.string.app_name, position);
        holder.imgDelete.setOnClickListener(itemClickListenerDelete);
        holder.imageViewReport.setTag(R.string.app_name, position);
        holder.imageViewReport.setOnClickListener(itemClickListenerReportComment);


        holder.ivFeedCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the row body hides the soft keyboard for the window the row belongs to.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        // Comments whose user id matches the current user (case-insensitive) get the delete icon;
        // all others get the report icon.
        if (groupItem.getIduser().equalsIgnoreCase(Config.currentUserId)) {
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imageViewReport.setVisibility(GONE);
        } else {
            holder.imgDelete.setVisibility(GONE);
            holder.imageViewReport.setVisibility(View.VISIBLE);
        }

        // Reads the position from the view tag instead of the captured parameter. The type comes
        // from the last dot of getFilename, while getDisplayfilename is passed on as the name to
        // save under.
        holder.lay_document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.string.app_name);
                String type = mGroupList.get(position).getFilename().substring(mGroupList.get(position).getFilename().lastIndexOf("."));
                openFile(type.toLowerCase(), mGroupList.get(position).getDisplayfilename(), mGroupList.get(position).getFilename());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    /**
     * Clears and refills the same list object, because removeAll with the list itself empties it.
     * Passing the adapter's own list therefore leaves it empty.
     */
    public void refreshAdapter(ArrayList<PostDetailData> beanlist) {
        mGroupList.removeAll(mGroupList);
        mGroupList.addAll(beanlist);
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated ViewBinder.
     * They stay non-private so that binder can assign them directly.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvDescription)
        TextView tvDescription;
        @Bind(R.id.tvDescriptionWeb)
        WebView tvDescriptionWeb;
        @Bind(R.id.ivUserProfile)
        ImageView ivUserProfile;
        @Bind(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @Bind(R.id.img_doc)
        ImageView img_doc;
        @Bind(R.id.lay_document)
        LinearLayout lay_document;
        @Bind(R.id.vImageRoot)
        RelativeLayout vImageRoot;
        @Bind(R.id.tv_file_name)
        TextView tv_file_name;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.imgDelete)
        ImageView imgDelete;
        @Bind(R.id.imageViewReport)
        ImageView imageViewReport;
        @Bind(R.id.llMain)
        LinearLayout llMain;


        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Appends the items and redraws every row, not only the new ones.
     */
    public void addItemsToList(ArrayList<PostDetailData> loadItems) {
        mGroupList.addAll(loadItems);
        notifyDataSetChanged();
    }


    /**
     * position may equal the size, which appends at the end. Any larger position is ignored.
     */
    public void addItem(int position, PostDetailData item) {
        if (position > mGroupList.size()) {
            return;
        }
        mGroupList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the end are ignored.
     */
    public void removeItem(int position) {
        if (position >= mGroupList.size()) {
            return;
        }
        mGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Maps a lower-cased extension, dot included, to an icon. Word-processor types share one icon,
     * spreadsheet types another, and jpg, jpeg and png share one. Any other extension leaves the
     * previous row's icon on a recycled holder.
     */
    private void setDocIcon(ImageView img_doc, String type) {
        switch (type) {
            case ".doc":
                img_doc.setImageResource(R.drawable.word);
                break;
            case ".docx":
                img_doc.setImageResource(R.drawable.word);
                break;
            case ".pages":
                img_doc.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                img_doc.setImageResource(R.drawable.word);
                break;
            case ".txt":
                img_doc.setImageResource(R.drawable.word);
                break;
            case ".wp":
                img_doc.setImageResource(R.drawable.word);
                break;

            case ".numbers":
                img_doc.setImageResource(R.drawable.excel);
                break;

            case ".xls":
                img_doc.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                img_doc.setImageResource(R.drawable.excel);
                break;
            case ".key":
                img_doc.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                img_doc.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                img_doc.setImageResource(R.drawable.ppt);
                break;
            case ".pps":
                img_doc.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                img_doc.setImageResource(R.drawable.pdf);
                break;
            case ".zip":
                img_doc.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                img_doc.setImageResource(R.drawable.zip);
                break;
            case ".jpg":
                img_doc.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                img_doc.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                img_doc.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                img_doc.setImageResource(R.drawable.csv);
                break;
        }
    }

    /**
     * Turns an extension into an action. Documents and archives go to download with a type key
     * that view() maps to a MIME type; .docx shares "doc", .xlsx shares "xls" and .pptx shares
     * "ppt". Images open PhotoDisplayActivity with the remote filename as Path. Extensions that
     * have an icon but no case here, such as .key, .numbers and .csv, do nothing when tapped.
     */
    private void openFile(String type, String displayFileName, String filename) {
        Bundle bundle;
        switch (type) {
            case ".doc":
                // Word Document
                try {
                    download(displayFileName, filename, "doc");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".docx":
                // Word Document
                try {
                    download(displayFileName, filename, "doc");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".pages":
                try {
                    download(displayFileName, filename, "page");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".rtf":
                // RTF Document
                try {
                    download(displayFileName, filename, "rtf");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".txt":
                try {
                    download(displayFileName, filename, "txt");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".wp":
                try {
                    download(displayFileName, filename, "wp");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".xls":
                // Excel Document
                try {
                    download(displayFileName, filename, "xls");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".xlsx":
                // Excel Document
                try {
                    download(displayFileName, filename, "xls");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".ppt":
                // PPT Document
                try {
                    download(displayFileName, filename, "ppt");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".pptx":
                // PPT Document
                try {
                    download(displayFileName, filename, "ppt");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".pdf":
                // Pdf Document
                try {
                    download(displayFileName, filename, "pdf");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".zip":
                try {
                    download(displayFileName, filename, "zip");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case ".rar":
                try {
                    download(displayFileName, filename, "rar");

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            // Image extensions skip the download entirely. The photo screen gets a null ARRAYLIST,
            // Position -1 and the URL as Path.
            case ".jpg":
                bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + filename);
                final Intent intent = new Intent(mContext, PhotoDisplayActivity.class);
                intent.putExtra("BUNDLE", bundle);
                mContext.startActivity(intent);
                break;
            case ".jpeg":
                bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + filename);
                final Intent in = new Intent(mContext, PhotoDisplayActivity.class);
                in.putExtra("BUNDLE", bundle);
                mContext.startActivity(in);
                break;
            case ".png":
                bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", "" + filename);
                Intent fi = new Intent(mContext, PhotoDisplayActivity.class);
                fi.putExtra("BUNDLE", bundle);
                mContext.startActivity(fi);
                break;
        }
    }

    /**
     * Argument order is display name (used as the saved file name), URL, then type key.
     */
    public void download(String fileName, String downloadurl, String type) {
        // A fresh task is made per call because an AsyncTask instance can be executed only once.
        DownloadFile downloadFile = new DownloadFile();
        downloadFile.execute(fileName, downloadurl, type);
    }

    @SuppressLint("SdCardPath")
    public void view(String filename, String type) {
        // Get the file
        File newFile = new File(Environment.getExternalStorageDirectory() + "/CKDoc/" + filename);
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/CKDoc"), newFile)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(mContext, "com.oblevio.android.provider", newFile);
        } else {
            path = Uri.fromFile(newFile);
        }

        // Open file with user selected app
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type key selects the MIME type. A key with no branch leaves the intent without data
        // or type.
        if (type.equalsIgnoreCase("doc")) {
            intent.setDataAndType(path, "application/msword");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("xls")) {
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (type.equalsIgnoreCase("page")) {
            intent.setDataAndType(path, "application/vnd.apple.pages");
        } else if (type.equalsIgnoreCase("rtf")) {
            intent.setDataAndType(path, "application/rtf");
        } else if (type.equalsIgnoreCase("txt")) {
            intent.setDataAndType(path, "text/plain");
        } else if (type.equalsIgnoreCase("wp")) {
            intent.setDataAndType(path, "application/vnd.wordperfect");
        } else if (type.equalsIgnoreCase("ppt")) {
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (type.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(path, "application/pdf");
        } else if (type.equalsIgnoreCase("zip")) {
            intent.setDataAndType(path, "application/zip");
        } else if (type.equalsIgnoreCase("rar")) {
            intent.setDataAndType(path, "application/x-rar-compressed");
        }
        try {
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri.
            // FLAG_ACTIVITY_NO_HISTORY keeps that viewer out of the back stack.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the MIME type. The downloaded file stays in
            // CKDoc and a toast tells the user so.
            Utils.ToastCustomActivity(mContext, "No Application available to view " + type + "This document is downloaded in 'CKDoc' folder", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The
     * separator is appended so that a sibling folder such as CKDocX is not counted as inside
     * CKDoc. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Takes its three strings in the order download() passes them. onPreExecute shows the dialog
     * on the main thread, doInBackground writes the file on a worker thread, and onPostExecute
     * dismisses the dialog and calls view on the main thread.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        //Create a new progress dialog
        private ProgressDialog dialog = new ProgressDialog(mContext);
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes these writes visible
         * across the two threads.
         */
        String fileName;
        String type;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage("Document Opening...");
            dialog.show();

        }

        @Override
        protected Void doInBackground(String... args) {


            fileName = args[0];
            type = args[2];

            String fileUrl = args[1];

            //Create a new file, specifying the path, and the filename
            //which we want to save the file as
            File dir = new File(Environment.getExternalStorageDirectory() + "/CKDoc");

            // Creates CKDoc and any missing parent folders on first use.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.getAbsolutePath(),
                    fileName);

            // Returns before writing anything when the name leaves CKDoc. onPostExecute still
            // runs, and view() rejects the same name.
            if (!isInsideFolder(dir, file)) {
                return null;
            }

            //This will be used to store the data from the server
            if (!file.exists()) {
                // An empty file is created first. A failure here is printed, and downloadFile is
                // still called.
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A blocking download into the file, which is why it runs in doInBackground off the
            // main thread.
            FileDownloader.downloadFile(fileUrl, file);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // Called whatever the download's outcome, using the fileName and type set in
            // doInBackground.
            view(fileName, type);

        }


    }
}
