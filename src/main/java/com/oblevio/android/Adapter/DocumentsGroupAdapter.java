/*
 * Shows a group's documents in a RecyclerView, one row per list entry, with an icon chosen from
 * the file name's extension and the name as text. The adapter keeps the list reference the caller
 * passes in, and the refresh, add and remove methods change that list in place before notifying
 * RecyclerView. A tap on a row goes to the view listener given to the constructor. The row's
 * position is stored as a tag under the R.string.app_name key so the listener can look up the
 * item.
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

import java.util.ArrayList;

public class DocumentsGroupAdapter extends RecyclerView.Adapter<DocumentsGroupAdapter.RecommendedViewHolder> {
    private Context mContext;
    private int mLoginUserId = 1599;
    /**
     * The caller's list itself, not a copy, so changes made through this adapter also appear in
     * the caller's list.
     */
    private ArrayList<GroupDetailsDocumentData> mDocumentList;
    View.OnClickListener onClickDownloadListener, onClickViewListener;

    /**
     * The view listener comes before the download listener here, the reverse of their order in the
     * field declaration.
     */
    public DocumentsGroupAdapter(Context context, ArrayList<GroupDetailsDocumentData> documentList, View.OnClickListener onClickViewListener, View.OnClickListener onClickDownloadListener) {

        this.mContext = context;
        this.mDocumentList = documentList;
        this.onClickDownloadListener = onClickDownloadListener;
        this.onClickViewListener = onClickViewListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.document_list_item, viewGroup, false);
        RecommendedViewHolder vh = new RecommendedViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder viewHolder, int i) {
        bindDocumentItem(i, viewHolder);
    }

    private void bindDocumentItem(int position, RecommendedViewHolder holder) {
        GroupDetailsDocumentData item = mDocumentList.get(position);
        // The extension runs from the last "." to the end and is lowercased, e.g.
        // "Notes.Final.PDF" gives ".pdf". A name without a dot has no extension.
        setDocIcon(holder.ivDocumentIcon, item.getDisplayFileName().lastIndexOf(".") >= 0 ? item.getDisplayFileName().substring(item.getDisplayFileName().lastIndexOf(".")).toLowerCase() : "");
        holder.tvDocumentName.setText(item.getDisplayFileName());
        // The tag holds the position at bind time as an Integer, read back by the click listener
        // to find the tapped item.
        holder.layItem.setTag(R.string.app_name, position);
        holder.layItem.setOnClickListener(onClickViewListener);

    }


    @Override
    public int getItemCount() {
        return mDocumentList.size();
    }

    public static class RecommendedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;
        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;
        @Bind(R.id.lay_item)
        LinearLayout layItem;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the list and then copies the new entries in. If the argument is the adapter's own
     * list, it ends up empty, because it is cleared before the copy.
     */
    public void refreshAdapter(ArrayList<GroupDetailsDocumentData> documentList) {
        mDocumentList.removeAll(mDocumentList);
        mDocumentList.addAll(documentList);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end and redraws every row rather than notifying only the inserted range.
     */
    public void addItemsToList(ArrayList<GroupDetailsDocumentData> documentList){
        mDocumentList.addAll(documentList);
        notifyDataSetChanged();
    }

    /**
     * Accepts positions 0 to size. With 3 items, position 3 appends and position 4 is ignored. A
     * negative position makes ArrayList.add throw IndexOutOfBoundsException.
     */
    public void addItem(int position, GroupDetailsDocumentData item) {
        if (position > mDocumentList.size())
            return;

        mDocumentList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Accepts positions 0 to size - 1. With 3 items, position 3 or more is ignored, while a
     * negative position makes ArrayList.remove throw.
     */
    public void removeItem(int position) {
        if (position >= mDocumentList.size())
            return;

        mDocumentList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Expects the extension with its leading dot and in lower case. An unlisted extension clears
     * the ImageView so a recycled row does not keep a previous document's icon.
     */
    private void setDocIcon(ImageView imageView, String extension) {
        // A String switch throws NullPointerException on null. bindDocumentItem passes "" when the
        // name has no dot, and "" falls to default.
        switch (extension) {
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
            // .jpg, .jpeg and .png all use the jpeg drawable, so every image type shares one icon.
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
            default:
                imageView.setImageDrawable(null);
                break;


        }
    }

}
