/*
 * Shows a list of DocumentFolderDetailData entries in a RecyclerView, one document_folder_item row
 * per entry. Each bind picks an icon from the folder type or the file extension, and shows the
 * date and sharing line only when they have text. It also stores the row position as a tag under
 * R.string.app_name on the clickable views, so the listeners given to the constructor can find the
 * entry. The option button appears only on rows the current user owns. The list is shared with the
 * caller and changed in place by refreshAdapter, addItemsToList, addItem and removeItem, each of
 * which then notifies the RecyclerView.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.oblevio.android.Model.DocumentFolderDetailData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentFolderDetailAdapter extends RecyclerView.Adapter<DocumentFolderDetailAdapter.RecommendedViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's list and these rows change together. It must
     * not be null, because getItemCount reads its size.
     */
    private ArrayList<DocumentFolderDetailData> notificationGroupList;
    private Context mContext;
    /**
     * Attached to btnOption only on rows the current user owns; the button it receives carries its
     * position tag.
     */
    View.OnClickListener onClickOptionListener;
    View.OnClickListener onClickListenerAccept;
    View.OnClickListener onClickListenerDecline;
    /**
     * Attached to every row's main area; the tapped view carries its position under
     * R.string.app_name.
     */
    View.OnClickListener onMainClickListener;

    /**
     * mContext is later used to inflate rows, load resources, check connectivity and show toasts.
     */
    public DocumentFolderDetailAdapter(Context context, ArrayList<DocumentFolderDetailData> notificationGroupList, View.OnClickListener onClickOptionListener, View.OnClickListener onMainClickListener) {
        this.mContext = context;
        this.notificationGroupList = notificationGroupList;
        this.onClickOptionListener = onClickOptionListener;
        onClickListenerAccept = onClickListenerAccept;
        onClickListenerDecline = onClickListenerDecline;
        this.onMainClickListener = onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with attachToRoot false gives the row its layout params but leaves
        // attaching to the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.document_folder_item, viewGroup, false);
        return new RecommendedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        bindDocumentItem(position, holder);
    }

    /**
     * Runs on every bind, recycled holders included, so each visibility it changes is set in both
     * branches of its condition. A null entry skips all updates, and the holder keeps what it last
     * showed.
     */
    private void bindDocumentItem(int position, final RecommendedViewHolder holder) {
        //Here we use the information in the list we created to define the views
        DocumentFolderDetailData documentFolderDetailData = notificationGroupList.get(position);
        if (documentFolderDetailData != null) {

            // Folders, marked by the document type "FO" in any case, map to the "fo" key; every
            // other entry is keyed by its file extension.
            if (documentFolderDetailData.getDocument_type().equalsIgnoreCase("FO")) {
                setDocIcon(holder.ivDocumentIcon, documentFolderDetailData.getDocument_type().toLowerCase());
            } else {
                // The extension runs from the last dot and is lowercased to match the switch in
                // setDocIcon, e.g. "Report.v2.PDF" gives ".pdf". A file name without a dot gives an empty key.
                String fileName = documentFolderDetailData.getFile_name();
                setDocIcon(holder.ivDocumentIcon, fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");
            }

            // A null or whitespace-only created_at hides the date with GONE, so it takes no space.
            // Otherwise Utils.reformateDateDDMMMYYYY formats it.
            if (documentFolderDetailData.getCreated_at() != null && documentFolderDetailData.getCreated_at().trim().length() > 0) {
                holder.tvDocumentDate.setVisibility(View.VISIBLE);
                holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(documentFolderDetailData.getCreated_at()));
            } else {
                holder.tvDocumentDate.setVisibility(View.GONE);
            }
            holder.tvDocumentName.setText(documentFolderDetailData.getDocument_name());
            // The position stored here is the adapter position at bind time, kept under the same
            // R.string.app_name key used on the other views.
            holder.onMainScreenClickListener.setTag(R.string.app_name, position);
            holder.onMainScreenClickListener.setOnClickListener(onMainClickListener);

            // Sharing names appear with a "Shared with: " prefix only when non-blank; for example,
            // "Team A" shows as "Shared with: Team A".
            if (documentFolderDetailData.getShared_with_names() != null && documentFolderDetailData.getShared_with_names().trim().length() > 0) {
                holder.tvGroup.setVisibility(View.VISIBLE);
                holder.tvGroup.setText("Shared with: " + documentFolderDetailData.getShared_with_names());
            } else {
                holder.tvGroup.setVisibility(View.GONE);
            }

            holder.layItem.setTag(R.string.app_name, position);

            // Options show only when the document id is not -1 and id_user is non-null and matches
            // Config.currentUserId, ignoring case. For example, id_user "12" with current user
            // "12" shows the button. INVISIBLE keeps the button's space, so the row's layout stays
            // the same either way.
            if (documentFolderDetailData.getId_document() == -1 || documentFolderDetailData.getId_user() == null || !documentFolderDetailData.getId_user().equalsIgnoreCase(Config.currentUserId)) {
                holder.btnOption.setVisibility(View.INVISIBLE);
            } else {
                holder.btnOption.setVisibility(View.VISIBLE);
                holder.btnOption.setTag(R.string.app_name, position);
                holder.btnOption.setOnClickListener(onClickOptionListener);
            }
        }

        ArrayAdapter adapter = ArrayAdapter.createFromResource(mContext, R.array.doc_opt, android.R.layout.simple_spinner_item);
        //Set layout to use when the list of choices it shown
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public int getItemCount() {
        return notificationGroupList.size();
    }


    /**
     * With a connection, asks APICommunicator to delete the document by its id as a string, and
     * the replies go to successDeleteListener and errorLoginListener. Without a connection, only
     * Utils.ToastCustom is shown and no request is sent.
     */
    private void callDeleteDocAPI(DocumentFolderDetailData document) {
        if (Utils.isConnected(mContext)) {
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callDeleteDocumentAPI(mContext, document.getId_document() + "", "1", successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * Its fields are package-visible so the generated ViewBinder can assign them.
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
            // Must run before onBindViewHolder uses any field, since the fields are null until
            // then.
            ButterKnife.bind(this, view);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Replaces the contents in place: removeAll with the list itself empties it, then vados is
     * appended and every row is redrawn. Passing this adapter's own list leaves it empty, because
     * that list is cleared before the copy.
     */
    public void refreshAdapter(ArrayList<DocumentFolderDetailData> vados) {
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(vados);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and redraws every row, not just the new ones.
     */
    public void addItemsToList(ArrayList<DocumentFolderDetailData> vados) {
        notificationGroupList.addAll(vados);
        notifyDataSetChanged();
    }

    /**
     * position may equal size, which appends, and larger values are ignored. With 3 entries,
     * position 3 appends and 4 does nothing. A negative position throws from ArrayList.add.
     */
    public void addItem(int position, DocumentFolderDetailData vados) {
        if (position > notificationGroupList.size()) return;
        notificationGroupList.add(position, vados);
        notifyItemInserted(position);

    }

    /**
     * Positions from size up are ignored. With 3 entries, position 2 removes the last one and 3
     * does nothing. A negative position throws from ArrayList.remove.
     */
    public void removeItem(int position) {
        if (position >= notificationGroupList.size()) return;
        notificationGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Parses the reply as JSON and shows a confirmation toast only when response_status is above
     * 0. Unparsable text or a missing key throws JSONException, which is caught and printed, so
     * the user sees nothing.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject allDocs = new JSONObject(response);
                Log.e("GroupSearch4-res", response);
                if (allDocs.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your document has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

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
            } else {
            }
        }
    };

    /**
     * Keys must already be lowercased: ".xyz" style extensions with the dot, or "fo" for folders.
     * An unknown key clears the image, so a recycled row does not keep its previous icon. A null
     * key throws from the string switch.
     */
    private void setDocIcon(ImageView ivDocumentIcon, String extention) {

        switch (extention) {
            // Several keys share a drawable: word for .doc, .docx, .pages, .rtf, .txt and .wp;
            // excel for .numbers, .xls and .xlsx; ppt for .ppt, .pptx and .pps; zip for .zip and
            // .rar; jpeg for .jpg, .jpeg and .png.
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
            // This key has no leading dot, so a file ending in ".fo" gives ".fo" and cannot reach
            // this case; only folder entries do.
            case "fo":
                ivDocumentIcon.setImageResource(R.drawable.ic_documents);
                break;
            default:
                // Also reached by the empty key from a file name without a dot.
                ivDocumentIcon.setImageDrawable(null);
                break;
        }
    }
}
