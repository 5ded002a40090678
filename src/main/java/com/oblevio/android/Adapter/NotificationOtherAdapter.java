/*
 * Feeds a RecyclerView with notification rows built from a list of NotificationOtherData that the
 * caller passes in and the adapter edits in place. onCreateViewHolder inflates a row and the
 * holder binds its views. onBindViewHolder tags three clickable views with the row position and
 * attaches the caller's listeners, then bindGroupItem fills the avatar, the time, an optional
 * document name and icon, an optional image preview and the HTML text. Each list mutator changes
 * the list first and then sends the matching RecyclerView notification, which keeps the list and
 * the view in step.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.NotificationOtherData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class NotificationOtherAdapter extends RecyclerView.Adapter<NotificationOtherAdapter.RecommendedViewHolder>
{

    /**
     * This is the same list object passed to the constructor. refreshAdapter and the add and
     * remove methods change it in place, so the caller's list changes with it.
     */
    private ArrayList<NotificationOtherData> notificationGroupList;
    private Context mContext;
    /**
     * One instance of each listener is attached to every row. The row's position is stored on the
     * clicked view as a tag under the R.string.app_name key.
     */
    View.OnClickListener onProfileClickListener;
    View.OnClickListener onMainClickListener;
    View.OnClickListener onNotiImageClickListener;

    public NotificationOtherAdapter(Context context, ArrayList<NotificationOtherData> notificationGroupList, View.OnClickListener onProfileClickListener, View.OnClickListener onMainClickListener, View.OnClickListener onNotiImageClickListener)
    {
        this.mContext = context;
        this.notificationGroupList = notificationGroupList;
        this.onProfileClickListener = onProfileClickListener;
        this.onMainClickListener = onMainClickListener;
        this.onNotiImageClickListener = onNotiImageClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With attachToRoot set to false, the RecyclerView adds the row itself; the parent only
        // supplies layout params for the item's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.notification_other_item, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder viewHolder, int position)
    {
        // An exception is printed and swallowed. The row keeps whatever was set before the
        // failure, and its click wiring is done before binding.
        try
        {
            // The position tag is rewritten on every bind because recycled rows move to other
            // positions.
            viewHolder.ivUserProfile.setTag(R.string.app_name,position);
            viewHolder.ivUserProfile.setOnClickListener(onProfileClickListener);

            viewHolder.tvNotificationTextLayout.setTag(R.string.app_name,position);
            viewHolder.tvNotificationTextLayout.setOnClickListener(onMainClickListener);

            viewHolder.ivFile.setTag(R.string.app_name,position);
            viewHolder.ivFile.setOnClickListener(onNotiImageClickListener);

            bindGroupItem(position, viewHolder);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fills one row from the item at position. The document views and ivFile get VISIBLE or GONE
     * on every path, because a recycled row may still carry the state of its previous item.
     */
    private void bindGroupItem(int position, final RecommendedViewHolder viewHolder)
    {
        // Hidden on every bind; nothing in this adapter shows it again.
        viewHolder.progressBar.setVisibility(View.GONE);

        final NotificationOtherData groupItem = notificationGroupList.get(position);

        // The initials drawable is set first. When a profile URL exists, Picasso replaces it with
        // its placeholder and then with the downloaded image.
        viewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(this.mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
        if ((groupItem.getUser_profile_image() != null && !groupItem.getUser_profile_image().equalsIgnoreCase("")) || (groupItem.getUser_profile_og_image() != null && !groupItem.getUser_profile_og_image().equalsIgnoreCase("")))
        {
            // Uses profile_image when it is non-empty, else og_image. Example: profile_image ""
            // and og_image set loads og_image. If both are null or empty, the else branch keeps
            // the initials.
            String profileImage = (groupItem.getUser_profile_image() != null && !groupItem.getUser_profile_image().equalsIgnoreCase("")) ? groupItem.getUser_profile_image() : groupItem.getUser_profile_og_image();
            Picasso.with(viewHolder.ivUserProfile.getContext()).load(profileImage).resize(120,120).placeholder(R.drawable.picasso_loader).into(viewHolder.ivUserProfile, new Callback()
            {
                @Override
                public void onSuccess() {}

                @Override
                public void onError()
                {
                    // First fallback is the og image URL. When the first attempt already used
                    // og_image, this retries the same URL.
                    Picasso.with(viewHolder.ivUserProfile.getContext()).load(groupItem.getUser_profile_og_image()).resize(120,120).placeholder(R.drawable.picasso_loader).into(viewHolder.ivUserProfile, new Callback()
                    {
                        @Override
                        public void onSuccess() {}

                        @Override
                        public void onError()
                        {
                            // Final fallback restores the initials drawable, as in the no-image
                            // case.
                            viewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
                        }
                    });
                }
            });
        }
        else
        {
            viewHolder.ivUserProfile.setImageDrawable(Utils.getTextDrawble(this.mContext, groupItem.getFirst_name(), groupItem.getLast_name()));
        }

        viewHolder.tvTime.setText(Utils.feedDate(groupItem.getCreated_at()));

        // Rewrites the markup as plain text replacement. "span" becomes "b", so "<span>Ann</span>"
        // turns into bold "<b>Ann</b>". Every "href" is deleted. Because the replacement is
        // textual, "span" inside ordinary words is changed too.
        String notificationText= groupItem.getnotification_text().replace("span","b").replace("href","");

       // Three cases show a document line: new_group_document, new_user_document, and
       // new_group_post with post type D. Any other type hides the document name and icon.
       if(groupItem!=null && groupItem.getNotification_type().equalsIgnoreCase("new_group_document"))
        {
            viewHolder.tvDocumentName.setVisibility(View.VISIBLE);
            viewHolder.ivDocumentIcon.setVisibility(View.VISIBLE);
            String fileName="";
            if(groupItem!=null && groupItem.getFile_name()!=null)
            {
               fileName= groupItem.getDisplay_file_name();
               // The shown name comes from display_file_name, but the icon comes from file_name's
               // text after its last dot, lowercased. Example: "Report.PDF" gives ".pdf" and the
               // pdf icon. "notes" has no dot, so it gives "fo", the generic icon.
               setDocIcon(viewHolder.ivDocumentIcon, groupItem.getFile_name().lastIndexOf(".") < 0 ? "fo" : groupItem.getFile_name().substring(groupItem.getFile_name().lastIndexOf(".")).toLowerCase());
            }
            else
            {
                // With no file_name, the display name is still shown, next to the generic icon.
                fileName= groupItem.getDisplay_file_name();
                setDocIcon(viewHolder.ivDocumentIcon, "fo");
            }
            viewHolder.tvDocumentName.setText(fileName + "");

        }
        else if(groupItem!=null && groupItem.getNotification_type().equalsIgnoreCase("new_user_document"))
        {
            viewHolder.tvDocumentName.setVisibility(View.VISIBLE);
            viewHolder.ivDocumentIcon.setVisibility(View.VISIBLE);
            // Only this branch hides the preview here. The image block below sets ivFile's
            // visibility for every type anyway.
            viewHolder.ivFile.setVisibility(View.GONE);

            String fileName="";
            if(groupItem!=null && groupItem.getFile_name()!=null)
            {
                fileName= groupItem.getDisplay_file_name();
                setDocIcon(viewHolder.ivDocumentIcon, groupItem.getFile_name().lastIndexOf(".") < 0 ? "fo" : groupItem.getFile_name().substring(groupItem.getFile_name().lastIndexOf(".")).toLowerCase());
            }
            else
            {
                fileName= groupItem.getDisplay_file_name();
                setDocIcon(viewHolder.ivDocumentIcon, "fo");
            }
            viewHolder.tvDocumentName.setText(fileName + "");

        }
        else if(groupItem!=null && (groupItem.getNotification_type().equalsIgnoreCase("new_group_post")))
        {
            // Post type "D", compared ignoring case, shows a document line. A null or any other
            // post type hides it.
            if(groupItem!=null && groupItem.getPost_type()!=null && groupItem.getPost_type().equalsIgnoreCase("D"))
            {
                viewHolder.tvDocumentName.setVisibility(View.VISIBLE);
                viewHolder.ivDocumentIcon.setVisibility(View.VISIBLE);
                String fileName="";
                if(groupItem.getOg_file_name()!=null)
                {
                    fileName= groupItem.getDisplay_file_name();
                    // In this branch the icon comes from og_file_name, while the text is still
                    // display_file_name.
                    setDocIcon(viewHolder.ivDocumentIcon, groupItem.getOg_file_name().substring(groupItem.getOg_file_name().lastIndexOf(".")).toLowerCase());
                }
                else
                {
                    fileName= groupItem.getDisplay_file_name();
                    setDocIcon(viewHolder.ivDocumentIcon, "fo");
                }
                viewHolder.tvDocumentName.setText(fileName + "");
            }
            else
            {
                viewHolder.tvDocumentName.setVisibility(View.GONE);
                viewHolder.ivDocumentIcon.setVisibility(View.GONE);
            }

        }
        else
        {
            viewHolder.tvDocumentName.setVisibility(View.GONE);
            viewHolder.ivDocumentIcon.setVisibility(View.GONE);
        }

       // A preview needs a file_name containing "http" plus one of the listed extensions, in
       // all-lowercase or all-uppercase form; mixed case such as ".Jpg" does not match. The two
       // document types still hide the preview for an image URL. Every other type loads a 120×120
       // thumbnail.
       if(groupItem.getFile_name() !=null && groupItem.getFile_name().contains("http") && (groupItem.getFile_name().contains(".jpg") || groupItem.getFile_name().contains(".jpeg") || groupItem.getFile_name().contains(".JPG") || groupItem.getFile_name().contains(".JPEG") || groupItem.getFile_name().contains(".PNG") || groupItem.getFile_name().contains(".png")))
       {
           if(groupItem != null && (groupItem.getNotification_type().equalsIgnoreCase("new_group_document") || groupItem.getNotification_type().equalsIgnoreCase("new_user_document")))
           {
               viewHolder.ivFile.setVisibility(View.GONE);
           }
           else
           {
               viewHolder.ivFile.setVisibility(View.VISIBLE);
               Picasso.with(viewHolder.ivFile.getContext()).load(groupItem.getFile_name()).resize(120,120).placeholder(R.drawable.picasso_loader).into(viewHolder.ivFile, new Callback() {
                   @Override
                   public void onSuccess() {

                   }

                   @Override
                   public void onError() {

                       // On failure the og file is loaded with no resize, no placeholder and no
                       // callback.
                       Picasso.with(viewHolder.ivFile.getContext()).load(groupItem.getOg_file_name()).into(viewHolder.ivFile);
                   }
               });

           }
        }
       else
       {
           viewHolder.ivFile.setVisibility(View.GONE);
        }

      // Text containing the marker "<^~" gets mention colouring. Any other text is rendered as
      // HTML unchanged.
      if (notificationText != null && notificationText.contains("<^~"))
    {
           // Each part after an '@' separator starts with a highlighted mention ending at "^>"
           String string1,span;
           Spanned htmlString = null;
           // Example: "Hi @<^~Ann^> joined" splits into "Hi " and "<^~Ann^> joined". The second
           // part becomes "<font color='#5f7cdd'><^~Ann^></font> joined", so the colour covers the
           // text up to "^>". Any "@" in the text starts a new part.
           String[] parts = notificationText.split("@");
           string1 = parts[0];

           for (int i = 1; i < parts.length; i++)
            {
                try
                {
                    span= parts[i].replace("^>","^></font>");
                    string1 = string1 + "<font color='#5f7cdd'>" + span;
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            htmlString = Html.fromHtml(string1);
            viewHolder.tvNotificationText.setText(noTrailingwhiteLines(htmlString));


        }
        else
        {
            Spanned styledText = Html.fromHtml(notificationText);
            viewHolder.tvNotificationText.setText(noTrailingwhiteLines(styledText));
        }

    }

    /**
     * Html.fromHtml can end its result with newlines, for example after a block element, which
     * would leave blank lines under the text. This loop drops one trailing '\n' per pass. Example:
     * "Hi\n\n" becomes "Hi". An empty sequence is returned as is, and trailing spaces are kept.
     */
    private CharSequence noTrailingwhiteLines(CharSequence text)
    {
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n')
        {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return notificationGroupList.size();
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ivUserProfile)
        ImageView ivUserProfile;
        @Bind(R.id.tvNotificationText)
        TextView tvNotificationText;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivFile)
        ImageView ivFile;
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;
        @Bind(R.id.tvNotificationTextLayout)
        RelativeLayout tvNotificationTextLayout;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Empties and refills the shared list in place instead of swapping the reference. Passing the
     * adapter's own list empties it, because removeAll runs before addAll.
     */
    public void refreshAdapter(ArrayList<NotificationOtherData> notifications)
    {
        this.notificationGroupList.removeAll(this.notificationGroupList);
        this.notificationGroupList.addAll(notifications);
        this.notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<NotificationOtherData> notifications)
    {
        // Appends at the end, then redraws every row through notifyDataSetChanged.
        this.notificationGroupList.addAll(notifications);
        this.notifyDataSetChanged();
    }

    /**
     * Accepts indices 0 to size inclusive, so index equal to size appends; larger indices are
     * ignored. A negative index is not checked, and ArrayList.add throws for it.
     */
    public void addItem(int index, NotificationOtherData notification)
    {
        if (index > notificationGroupList.size()) {
            return;
        }
        notificationGroupList.add(index, notification);
        notifyItemInserted(index);// tells recycler view that data was inserted
    }

    /**
     * Accepts indices 0 to size minus one. Example: with 3 items, removeItem(3) does nothing and
     * removeItem(2) removes the last row.
     */
    public void removeItem(int index) {
        if (index >= notificationGroupList.size()) {
            return;
        }
        notificationGroupList.remove(index);
        notifyItemRemoved(index); // tell the recycler we removed something
    }
    /**
     * Maps a lowercase extension, including its dot, to an icon. Extensions not listed get the
     * generic documents icon.
     */
    private void setDocIcon(ImageView imageView, String fileExtension)
    {
        // String switch cases match exactly, so callers must pass the lowercased extension with
        // its dot.
        switch (fileExtension)
        {
            case ".doc":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".docx":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".pages":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".txt":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".wp":
                imageView.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".xls":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                imageView.setImageResource(R.drawable.excel);
                break;
            case ".key":
                imageView.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pps":
                imageView.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                imageView.setImageResource(R.drawable.pdf);
                break;
            case ".zip":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                imageView.setImageResource(R.drawable.zip);
                break;
            case ".jpg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                imageView.setImageResource(R.drawable.csv);
                break;
            // "fo" is what callers pass when there is no usable extension. It maps to the same
            // icon as default.
            case "fo":
                imageView.setImageResource(R.drawable.ic_documents);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_documents);
                break;
        }
    }
}
