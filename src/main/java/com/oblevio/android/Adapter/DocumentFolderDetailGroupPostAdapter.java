/*
 * Shows a list of GroupDetailsDocumentData entries in a RecyclerView, using the same
 * document_folder_item row and the same holder fields as DocumentFolderDetailAdapter. Binding sets
 * the icon from the post type or the file extension, the date when present, and the display file
 * name. It then tags the main area with the row position under R.string.app_name and attaches the
 * single listener from the constructor there. The group line and the option button are hidden on
 * every row. The list is shared with the caller and changed in place by refreshAdapter,
 * addItemsToList, addItem and removeItem.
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

import com.oblevio.android.Model.GroupDetailsDocumentData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class DocumentFolderDetailGroupPostAdapter extends RecyclerView.Adapter<DocumentFolderDetailGroupPostAdapter.RecommendedViewHolder> {

    /**
     * Held by reference, so the mutators below edit the caller's list directly. It must be
     * non-null for getItemCount.
     */
    private ArrayList<GroupDetailsDocumentData> notificationGroupList;
    private Context mContext;
    View.OnClickListener onClickListener;
    View.OnClickListener onClickListenerAccept;
    View.OnClickListener onClickListenerDecline;
    /**
     * The only listener this adapter attaches; it goes on every row's main area.
     */
    View.OnClickListener onMainClickListenerPost;

    public DocumentFolderDetailGroupPostAdapter(Context context, ArrayList<GroupDetailsDocumentData> notificationGroupList, View.OnClickListener onMainClickListenerPost) {
        this.mContext = context;
        this.notificationGroupList = notificationGroupList;
        this.onMainClickListenerPost = onMainClickListenerPost;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Uses the same layout as DocumentFolderDetailAdapter, so the holder binds the same ids.
        // The parent is passed with attachToRoot false only to supply layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.document_folder_item, viewGroup, false);
        return new RecommendedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        bindDocumentItem(position, holder);
    }

    /**
     * A null entry skips every update and leaves a recycled holder as it was last bound.
     * Otherwise, each view touched here is reset on every bind.
     */
    private void bindDocumentItem(int position, final RecommendedViewHolder holder) {
        //Here we use the information in the list we created to define the views
        GroupDetailsDocumentData documentFolderDetailData = notificationGroupList.get(position);
        if (documentFolderDetailData != null) {
            // postType is checked for null first, and a null type falls through to the extension
            // path.
            if (documentFolderDetailData.getPostType() != null && documentFolderDetailData.getPostType().equalsIgnoreCase("FO")) {
                setDocIcon(holder.ivDocumentIcon, documentFolderDetailData.getPostType().toLowerCase());
            } else {
                // A null file name, or one without a '.', gives an empty key. The extension is taken from
                // the last dot and lowercased, e.g. "Photo.final.JPG" gives ".jpg".
                String fileName = documentFolderDetailData.getFileName();
                setDocIcon(holder.ivDocumentIcon, (fileName != null && fileName.lastIndexOf(".") >= 0) ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");
            }
            // Blank or null dates are hidden with GONE; other dates go through
            // Utils.reformateDateDDMMMYYYY.
            if (documentFolderDetailData.getCreatedAt() != null && documentFolderDetailData.getCreatedAt().trim().length() > 0) {
                holder.tvDocumentDate.setVisibility(View.VISIBLE);
                holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(documentFolderDetailData.getCreatedAt()));
            } else {
                holder.tvDocumentDate.setVisibility(View.GONE);
            }
            holder.tvDocumentName.setText(documentFolderDetailData.getDisplayFileName());
            // The position tag uses R.string.app_name as its key, the same key used for the
            // clicked main area.
            holder.onMainScreenClickListener.setTag(R.string.app_name, position);
            holder.onMainScreenClickListener.setOnClickListener(onMainClickListenerPost);
            // Both views are hidden on every bind: tvGroup with GONE, which frees its space, and
            // btnOption with INVISIBLE, which keeps its space reserved.
            holder.tvGroup.setVisibility(View.GONE);
            holder.btnOption.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts every entry, null entries included.
        return notificationGroupList.size();
    }

    /**
     * Fields stay package-visible so the generated ViewBinder can assign them; onClick is not
     * registered on any view here.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.onMainClickListener)
        LinearLayout onMainScreenClickListener;

        public RecommendedViewHolder(View view) {
            super(view);
            // Fills the fields before any bind reads them.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Empties the list by removing all of its own elements, then appends vados, so handing in this
     * same list leaves it empty. Every row is redrawn.
     */
    public void refreshAdapter(ArrayList<GroupDetailsDocumentData> vados) {
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(vados);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and redraws all rows.
     */
    public void addItemsToList(ArrayList<GroupDetailsDocumentData> vados) {
        notificationGroupList.addAll(vados);
        notifyDataSetChanged();
    }

    /**
     * Inserting at size appends, and anything beyond size is ignored. With 2 entries, position 2
     * appends and 5 does nothing. Negative positions throw.
     */
    public void addItem(int position, GroupDetailsDocumentData vados) {
        if (position > notificationGroupList.size()) return;
        notificationGroupList.add(position, vados);
        notifyItemInserted(position);

    }

    /**
     * Positions from size up are ignored. With 2 entries, position 1 removes the last one and 2
     * does nothing. Negative positions throw.
     */
    public void removeItem(int position) {
        if (position >= notificationGroupList.size()) return;
        notificationGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Expects a lowercased key: an extension with its leading dot, or "fo". Unmatched keys clear
     * the image, so recycled rows do not show a previous icon. A null key throws.
     */
    private void setDocIcon(ImageView ivDocumentIcon, String extention) {
        switch (extention) {
            // Extensions are grouped by drawable: word covers .doc, .docx, .pages, .rtf, .txt and
            // .wp; excel covers .numbers, .xls and .xlsx; ppt covers .ppt, .pptx and .pps; zip
            // covers .zip and .rar; jpeg covers .jpg, .jpeg and .png.
            case ".doc":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".docx":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".pages":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".rtf":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".txt":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".wp":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                ivDocumentIcon.setImageResource(R.drawable.excel);
                break;
            case ".xls":
                ivDocumentIcon.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                ivDocumentIcon.setImageResource(R.drawable.excel);
                break;
            case ".key":
                ivDocumentIcon.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                ivDocumentIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                ivDocumentIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pps":
                ivDocumentIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                ivDocumentIcon.setImageResource(R.drawable.pdf);
                break;
            case ".zip":
                ivDocumentIcon.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                ivDocumentIcon.setImageResource(R.drawable.zip);
                break;
            case ".jpg":
                ivDocumentIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                ivDocumentIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                ivDocumentIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                ivDocumentIcon.setImageResource(R.drawable.csv);
                break;
            // Reached only from a post type of "FO" in any case; a file ending in ".fo" yields
            // ".fo" instead.
            case "fo":
                ivDocumentIcon.setImageResource(R.drawable.ic_documents);
                break;
            default:
                // The empty key from a null or dotless file name ends up here.
                ivDocumentIcon.setImageDrawable(null);
                break;
        }
    }
}
