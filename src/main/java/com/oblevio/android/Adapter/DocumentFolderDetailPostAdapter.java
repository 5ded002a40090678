/*
 * Shows a list of DocumentFolderDetailPostData entries as rows, each with a type icon, a display
 * name, an optional formatted creation date and a clickable area tagged with the row position. The
 * list given to the constructor is kept by reference and changed in place by refreshAdapter,
 * addItemsToList, addItem and removeItem. Each of those then notifies the RecyclerView, which
 * rebinds rows through onBindViewHolder and bindDocumentItem. The row layout also has a group
 * label and an option button, which every bound row here hides.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.DocumentFolderDetailPostData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class DocumentFolderDetailPostAdapter extends RecyclerView.Adapter<DocumentFolderDetailPostAdapter.RecommendedViewHolder> {
    private Context mContext;
    /**
     * The caller's list object is stored, not copied. A change the caller makes to it must be
     * followed by a notify call before the RecyclerView shows it.
     */
    private ArrayList<DocumentFolderDetailPostData> notificationGroupList;
    /**
     * This one handler is attached to every row's clickable area. It finds the row through the
     * position tag stored under R.string.app_name.
     */
    View.OnClickListener onMainClickListenerPost;

    public DocumentFolderDetailPostAdapter(Context mContext, ArrayList<DocumentFolderDetailPostData> notificationGroupList, View.OnClickListener onMainClickListenerPost) {
        this.mContext = mContext;
        this.notificationGroupList = notificationGroupList;
        this.onMainClickListenerPost = onMainClickListenerPost;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while leaving the RecyclerView to add the view itself.
        View view = layoutInflater.inflate(R.layout.document_folder_item, parent, false);

        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        bindDocumentItem(position, holder);
    }

    private void bindDocumentItem(int position, RecommendedViewHolder holder) {
        // A null entry skips all setting, so a recycled holder keeps the content of the row it
        // last showed.
        final DocumentFolderDetailPostData document = notificationGroupList.get(position);
        if (document != null) {
            // A post type of "FO" in any case, such as "Fo", becomes the key "fo" and gets the
            // folder icon.
            if (document.getPost_type() != null && document.getPost_type().equalsIgnoreCase("FO")) {
                setDocIcon(holder.ivDocumentIcon, document.getPost_type().toLowerCase());
            } else {
                // A file name without a dot gives an empty key.
                String fileName = document.getFile_name();
                // The extension runs from the last dot, so "report.final.PDF" gives ".pdf".
                setDocIcon(holder.ivDocumentIcon, fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");
            }

            // A null, empty or whitespace-only date hides the date view with GONE. The VISIBLE
            // call in the other branch undoes a GONE left by a recycled row.
            if(document.getCreated_at()!=null && document.getCreated_at().trim().length()>0) {
                holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(document.getCreated_at()));
                holder.tvDocumentDate.setVisibility(View.VISIBLE);
            } else {
                holder.tvDocumentDate.setVisibility(View.GONE);
            }
            holder.tvDocumentName.setText(document.getDisplay_file_name());
            // The tag is reset on every bind, so a recycled holder carries its current position.
            // The value is the position at the time of this bind.
            holder.onMainScreenClickListener.setTag(R.string.app_name, position);
            holder.onMainScreenClickListener.setOnClickListener(onMainClickListenerPost);
            // INVISIBLE keeps the option button's space in the layout, where GONE would collapse
            // it.
            holder.tvGroup.setVisibility(View.GONE);
            holder.btnOption.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return notificationGroupList.size();
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;

        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;

        @Bind(R.id.lay_item)
        LinearLayout layItem;

        @Bind(R.id.tvDocumentDate)
        TextView tvDocumentDate;

        @Bind(R.id.btnOption)
        TextView btnOption;

        @Bind(R.id.tvGroup)
        TextView tvGroup;

        @Bind(R.id.onMainClickListener)
        LinearLayout onMainScreenClickListener;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Removing the list from itself empties it but keeps the same list object, so the caller's
     * reference stays shared. documents must be a different list, because passing the adapter's
     * own list would empty it before the copy.
     */
    public void refreshAdapter(ArrayList<DocumentFolderDetailPostData> documents) {
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<DocumentFolderDetailPostData> documents) {
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * index may equal the size, which appends. With 3 items, index 3 appends and index 4 is
     * ignored. A negative index is not checked, and add throws for it.
     */
    public void addItem(int index, DocumentFolderDetailPostData document) {
        if (index > notificationGroupList.size()) {
            return;
        }
        notificationGroupList.add(index, document);
        notifyItemInserted(index);
    }

    /**
     * With 3 items, indexes 0 to 2 are removed and index 3 is ignored.
     */
    public void removeItem(int index) {
        if (index >= notificationGroupList.size()) {
            return;
        }
        notificationGroupList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Keys are lowercase extensions with a leading dot, plus "fo" for folders. A key with no case
     * clears the image.
     */
    private void setDocIcon(ImageView imageView, String docType) {
        // A string switch needs a non-null key. Callers pass "" when there is no extension, and ""
        // falls to the default case.
        switch (docType) {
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
            // PNG files share the jpeg icon with ".jpg" and ".jpeg".
            case ".png":
                imageView.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                imageView.setImageResource(R.drawable.csv);
                break;
            case "fo":
                imageView.setImageResource(R.drawable.ic_documents);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
    }
}
