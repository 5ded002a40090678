/*
 * Shows a list of DocumentFolderData as RecyclerView rows inflated from document_folder_item.
 * bindDocumentItem fills each row with an icon that setDocIcon picks from the folder type or the
 * file extension, the name, an optional date and an optional "Shared with" line. It also shows the
 * option button only when the document id is not -1 and a user id is set. Each row's position is
 * stored as a view tag, so the two caller-supplied click listeners, which all rows share, can tell
 * rows apart. The list is the caller's own object; refreshAdapter, addItemsToList, addItem and
 * removeItem change it in place and then notify the RecyclerView. callDeleteDocAPI sends a delete
 * request whose success listener shows a toast.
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
import com.oblevio.android.Model.DocumentFolderData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentFolderAdapter extends RecyclerView.Adapter<DocumentFolderAdapter.RecommendedViewHolder> {
    /**
     * Held by reference, not copied, so the caller and this adapter see the same list, and every
     * mutator below edits it in place.
     */
    private ArrayList<DocumentFolderData> notificationGroupList;
    private boolean FAB_Status = false;
    private Context mContext;
    /**
     * One instance of each listener serves every row and identifies the row from the position tag
     * set in bindDocumentItem.
     */
    View.OnClickListener onMainClickListener, onOptionClickListener;


    public DocumentFolderAdapter(Context mContext,
                                 ArrayList<DocumentFolderData> notificationGroupList,
                                 View.OnClickListener onOptionClickListener,
                                 View.OnClickListener onMainClickListener) {
        this.mContext = mContext;
        this.notificationGroupList = notificationGroupList;
        this.onOptionClickListener = onOptionClickListener;
        this.onMainClickListener = onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, but the RecyclerView adds
        // the view itself when it lays out the row.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.document_folder_item, parent, false);
        return new RecommendedViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecommendedViewHolder holder, int position) {
        bindDocumentItem(position, holder);
    }

    /**
     * An exception thrown while binding, such as one from a null type or file name, is caught and
     * printed, so the row stays partly filled and the list does not crash.
     */
    private void bindDocumentItem(final int position, final RecommendedViewHolder holder) {
        try {
            final DocumentFolderData requestObj = notificationGroupList.get(position);

            // A null item, or one whose name is null or blank, skips all of the view updates
            // below.
            if (requestObj != null && requestObj.getDocument_name() != null && !requestObj.getDocument_name().trim().equalsIgnoreCase("")) {

                // equalsIgnoreCase lets "FO", "fo" and "Fo" all select the folder icon, and the
                // lowercased value "fo" is the key setDocIcon expects.
                if (requestObj.getDocument_type().equalsIgnoreCase("FO")) {
                    setDocIcon(holder.ivDocumentIcon, requestObj.getDocument_type().toLowerCase());
                } else if (requestObj.getFile_name().lastIndexOf(".") >= 0) {
                    // The icon key is the file extension with its dot, lowercased: "Report.PDF"
                    // gives ".pdf". A file name without a dot leaves the current icon.
                    setDocIcon(holder.ivDocumentIcon, requestObj.getFile_name().
                            substring(requestObj.getFile_name().lastIndexOf(".")).toLowerCase());
                }

                // Both branches set the visibility because holders are recycled: a row without a
                // date must hide a date that an earlier binding left visible.
                if (requestObj.getCreated_at() != null
                        && requestObj.getCreated_at().trim().length() > 0) {

                    holder.tvDocumentDate.setVisibility(View.VISIBLE);
                    holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(requestObj.getCreated_at()));
                } else {
                    holder.tvDocumentDate.setVisibility(View.GONE);
                }

                holder.tvDocumentName.setText(requestObj.getDocument_name());

                // View.setTag with a key requires an app resource id, and R.string.app_name serves
                // only as that key; a listener reads the position back with the same key.
                holder.onMainScreenClickListener.setTag(R.string.app_name, position);
                holder.onMainScreenClickListener.setOnClickListener(onMainClickListener);

                holder.btnOption.setTag(R.string.app_name, position);
                holder.btnOption.setOnClickListener(onOptionClickListener);

                // A null or blank sharing list hides the line with GONE, so it takes no space in
                // the row.
                if (requestObj.getShared_with_names() != null && requestObj.getShared_with_names().trim().length() > 0) {
                    holder.tvGroup.setVisibility(View.VISIBLE);
                    holder.tvGroup.setText("Shared with: " + requestObj.getShared_with_names());
                } else {
                    holder.tvGroup.setVisibility(View.GONE);
                }

                holder.layItem.setTag(R.string.app_name, position);

                try {
                    // INVISIBLE, unlike GONE, keeps the button's space, so rows without the button
                    // keep the same layout width.
                    if (requestObj.getId_document() != -1 && requestObj.getUser_id() != null) {
                        holder.btnOption.setVisibility(View.VISIBLE);
                        holder.btnOption.setTag(R.string.app_name, position);
                        holder.btnOption.setOnClickListener(onOptionClickListener);

                    } else {

                        holder.btnOption.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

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
        // The list comes from the constructor and is never replaced, so it must not be null.
        return notificationGroupList.size();
    }

    /**
     * Parses the reply as JSON and reads the integer response_status. A value above zero shows the
     * success toast, and zero or a negative value shows nothing. A missing key or text that is not
     * JSON only prints a stack trace.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                Log.e("GroupSearch3-res", response);
                try {
                    int iRespStatus = jsonObj.getInt("response_status");
                    if (iRespStatus > 0) {

                        Utils.ToastCustomActivity(mContext, "Your document has been deleted successfully.",
                                R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * With a connection, sends the document id as text (42 becomes "42") together with "1" and the
     * two listeners; without one, Utils.ToastCustom is shown and no request is made.
     */
    private void callDeleteDocAPI(DocumentFolderData requestObj) {

        if (Utils.isConnected(mContext)) {
            APICommunicator communicator = new APICommunicator();
            communicator.callDeleteDocumentAPI(mContext, requestObj.getId_document() + ""
                    , "1", successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }

    }

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError || error instanceof ClientError
                    || error instanceof ServerError || error instanceof AuthFailureError
                    || error instanceof ParseError || error instanceof NoConnectionError
                    || error instanceof TimeoutError) {
            }

        }
    };


    /**
     * removeAll with the list itself empties it but keeps the same object, so the caller's
     * reference stays shared; the new items are then copied in and every row is rebound. Passing
     * the adapter's own list ends with an empty list, because it is cleared before the copy.
     */
    public void refreshAdapter(ArrayList<DocumentFolderData> list) {
        notificationGroupList.removeAll(notificationGroupList);
        this.notificationGroupList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends after the current items; a null list makes addAll throw.
     */
    public void addItemsToList(ArrayList<DocumentFolderData> list) {
        notificationGroupList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * The index may equal the size, which appends: with three items, index 3 adds a fourth row and
     * index 4 is ignored. A negative index passes the check, and ArrayList.add throws.
     */
    public void addItem(int index, DocumentFolderData document) {
        if (index > notificationGroupList.size()) return;
        notificationGroupList.add(index, document);
        notifyItemInserted(index);
    }

    /**
     * Valid indices run from 0 to size minus one: with three items, index 3 is ignored, and a
     * negative index makes ArrayList.remove throw.
     */
    public void removeItem(int index) {
        if (index >= notificationGroupList.size()) return;
        notificationGroupList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Keys are lowercase extensions with a leading dot, plus "fo" for folders. An unknown key
     * clears the image, so a recycled row does not keep its previous icon.
     */
    private void setDocIcon(ImageView ivDocIcon, String doctype) {

        // A String switch compares with equals, so matching is case-sensitive and the caller
        // lowercases the key first; several extensions share one drawable, for example ".png" uses
        // the jpeg image.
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
     * Caches one row's views so binding does not search the layout again; the fields are
     * package-private because the ButterKnife binder assigns them directly.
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
        @Bind(R.id.btnOption)
        TextView btnOption;
        @Bind(R.id.tvGroup)
        TextView tvGroup;
        /**
         * The row's clickable area, which bindDocumentItem tags with the position and gives the
         * shared main listener.
         */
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

}
