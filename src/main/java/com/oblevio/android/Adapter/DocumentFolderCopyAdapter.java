/*
 * Shows a list of DocumentFolderData as rows inflated from document_folder_copy_item, with a
 * single caller-supplied click listener and no option button. bindDocumentItem fills in the icon,
 * name, optional date and "Shared with" line for every non-null item. It tags the clickable area
 * with the row position so the shared listener can tell rows apart. The list object belongs to the
 * caller, and refreshAdapter, addItemsToList, addItem and removeItem change it in place, each
 * followed by the matching RecyclerView notification.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.DocumentFolderData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class DocumentFolderCopyAdapter extends RecyclerView.Adapter<DocumentFolderCopyAdapter.RecommendedViewHolder> {
    /**
     * This is the same object the caller passed in, so both sides see every insertion and removal.
     */
    private ArrayList<DocumentFolderData> notificationGroupList;
    private boolean FAB_Status = false;
    private Context mContext;
    View.OnClickListener onMainClickListener;


    public DocumentFolderCopyAdapter(Context mContext,
                                     ArrayList<DocumentFolderData> notificationGroupList,
                                     View.OnClickListener onMainClickListener) {
        this.mContext = mContext;
        this.notificationGroupList = notificationGroupList;

        this.onMainClickListener = onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the inflated row itself while the
        // row still takes its layout params from the parent.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.document_folder_copy_item, parent, false);
        return new RecommendedViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, int position) {
        bindDocumentItem(position, holder);
    }

    /**
     * Exceptions thrown during binding, for example from a null file name on a non-folder item,
     * are caught and printed, which leaves the row partly filled.
     */
    private void bindDocumentItem(final int position, final RecommendedViewHolder holder) {
        try {
            final DocumentFolderData requestObj = notificationGroupList.get(position);

            // Any non-null item is bound, even one whose name is null or blank.
            if (requestObj != null) {
                // "FO" in any case becomes "fo". Otherwise the key is the extension with its dot,
                // lowercased, e.g. "a.XLSX" gives ".xlsx". A name with no dot gives an empty key.
                if ("FO".equalsIgnoreCase(requestObj.getDocument_type())) {
                    // The type is non-null here because equalsIgnoreCase returned true, so
                    // toLowerCase cannot throw.
                    setDocIcon(holder.ivDocumentIcon, requestObj.getDocument_type().toLowerCase());
                } else {
                    int dotIndex = requestObj.getFile_name().lastIndexOf(".");
                    // The empty key matches no case, so the default branch clears the image.
                    setDocIcon(holder.ivDocumentIcon, dotIndex >= 0 ? requestObj.getFile_name().
                            substring(dotIndex).toLowerCase() : "");
                }

                // The visibility is set in both branches because holders are recycled: an undated
                // row must hide a date shown by its previous binding.
                if (requestObj.getCreated_at() != null
                        && requestObj.getCreated_at().trim().length() > 0) {

                    holder.tvDocumentDate.setVisibility(View.VISIBLE);
                    holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(requestObj.getCreated_at()));
                } else {
                    holder.tvDocumentDate.setVisibility(View.GONE);
                }

                // A null name shows as empty text in the TextView.
                holder.tvDocumentName.setText(requestObj.getDocument_name());

                // R.string.app_name is only a unique key for setTag, which requires a resource id;
                // the listener reads the position back with that key.
                holder.onMainScreenClickListener.setTag(R.string.app_name, position);
                holder.onMainScreenClickListener.setOnClickListener(onMainClickListener);



                // A null or blank sharing list removes the line with GONE, so it takes no space.
                if (requestObj.getShared_with_names() != null && requestObj.getShared_with_names().trim().length() > 0) {
                    holder.tvGroup.setVisibility(View.VISIBLE);
                    holder.tvGroup.setText("Shared with: " + requestObj.getShared_with_names());
                } else {
                    holder.tvGroup.setVisibility(View.GONE);
                }

                holder.layItem.setTag(R.string.app_name, position);

            }

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                    R.array.doc_opt, android.R.layout.simple_spinner_item);
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The list is set once in the constructor, so it must be non-null.
        return notificationGroupList.size();
    }





    /**
     * Empties the list in place with removeAll on itself, then copies the new items in and rebinds
     * every row. Passing the adapter's own list leaves it empty, because it is cleared first.
     */
    public void refreshAdapter(ArrayList<DocumentFolderData> list) {
        notificationGroupList.removeAll(notificationGroupList);
        this.notificationGroupList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends to the end; a null list makes addAll throw.
     */
    public void addItemsToList(ArrayList<DocumentFolderData> list) {
        notificationGroupList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * With three items, index 3 appends and index 4 returns without change; a negative index
     * passes the check, and ArrayList.add throws.
     */
    public void addItem(int index, DocumentFolderData document) {
        if (index > notificationGroupList.size()) return;
        notificationGroupList.add(index, document);
        notifyItemInserted(index);
    }

    /**
     * With three items, indices 0 to 2 remove a row and index 3 is ignored; a negative index makes
     * ArrayList.remove throw.
     */
    public void removeItem(int index) {
        if (index >= notificationGroupList.size()) return;
        notificationGroupList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Keys are lowercase dotted extensions plus "fo". Unknown keys clear the image, so a
     * recycled row does not keep its old icon.
     */
    private void setDocIcon(ImageView ivDocIcon, String doctype) {

        // Matching is exact and case-sensitive, and bindDocumentItem lowercases the key; a null
        // key would throw before any case is tested.
        switch (doctype) {
            case "fo":
                ivDocIcon.setImageResource(R.drawable.ic_documents);
                break;
            case ".doc":
                ivDocIcon.setImageResource(R.drawable.word);
                break;
            case ".docx":
                ivDocIcon.setImageResource(R.drawable.word);
                break;
            case ".pages":
                ivDocIcon.setImageResource(R.drawable.word);
                break;

            case ".rtf":
                ivDocIcon.setImageResource(R.drawable.word);
                break;
            case ".txt":
                ivDocIcon.setImageResource(R.drawable.word);
                break;
            case ".wp":
                ivDocIcon.setImageResource(R.drawable.word);
                break;
            case ".numbers":
                ivDocIcon.setImageResource(R.drawable.excel);
                break;
            case ".xls":
                ivDocIcon.setImageResource(R.drawable.excel);
                break;
            case ".xlsx":
                ivDocIcon.setImageResource(R.drawable.excel);
                break;
            case ".key":
                ivDocIcon.setImageResource(R.drawable.keynote);
                break;
            case ".ppt":
                ivDocIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pptx":
                ivDocIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pps":
                ivDocIcon.setImageResource(R.drawable.ppt);
                break;
            case ".pdf":
                ivDocIcon.setImageResource(R.drawable.pdf);
                break;
            case ".zip":
                ivDocIcon.setImageResource(R.drawable.zip);
                break;
            case ".rar":
                ivDocIcon.setImageResource(R.drawable.zip);
                break;
            case ".jpg":
                ivDocIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".jpeg":
                ivDocIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".png":
                ivDocIcon.setImageResource(R.drawable.jpeg);
                break;
            case ".csv":
                ivDocIcon.setImageResource(R.drawable.csv);
                break;
            default:
                ivDocIcon.setImageDrawable(null);
                break;
        }

    }


    /**
     * Holds the six views of one row; the fields are package-private so the ButterKnife binder can
     * assign them.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;
        @Bind(R.id.lay_item)
        LinearLayout layItem;
        @Bind(R.id.tvDocumentDate)
        TextView tvDocumentDate;
        @Bind(R.id.tvGroup)
        TextView tvGroup;
        @Bind(R.id.onMainClickListener)
        LinearLayout onMainScreenClickListener;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; they stay null until this call runs.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onClick(View v) {

        }

    }

}
