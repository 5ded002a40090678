/*
 * Shows a list of DocumentFolderSharedData entries as rows with an icon, a name, an optional date,
 * an optional "Shared with:" line, and an option button shown only for folders owned by the
 * current user. Each bind stores the row position as a tag on the main clickable area, the whole
 * row and the option button, and attaches the main-area listener. The list is kept by reference
 * and changed in place by the refresh, add and remove methods, each followed by a notify call so
 * rows rebind. callDeleteDocAPI sends a delete request whose reply goes to successDeleteListener
 * or errorLoginListener.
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
import com.oblevio.android.Model.DocumentFolderSharedData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentFolderSharedAdapter extends RecyclerView.Adapter<DocumentFolderSharedAdapter.RecommendedViewHolder> {
    private Context mContext;
    private ArrayList<DocumentFolderSharedData> notificationGroupList;
    /**
     * These handlers are supplied by the caller. bindDocumentItem attaches
     * onMainScreenClickListener to each row's clickable area.
     */
    View.OnClickListener onClickListener, onClickListenerAccept;
    View.OnClickListener onClickListenerDecline, onMainScreenClickListener;

    /**
     * The argument order differs from the field order. The second listener is the main-area
     * handler and is stored in onMainScreenClickListener, and accept and decline follow it.
     */
    public DocumentFolderSharedAdapter(Context mContext,
                                       ArrayList<DocumentFolderSharedData> notificationGroupList,
                                       View.OnClickListener onClickListener,
                                       View.OnClickListener onMainClickListener,
                                       View.OnClickListener onClickListenerAccept,
                                       View.OnClickListener onClickListenerDecline) {
        this.mContext = mContext;
        this.notificationGroupList = notificationGroupList;
        this.onClickListener = onClickListener;
        this.onClickListenerAccept = onClickListenerAccept;
        this.onClickListenerDecline = onClickListenerDecline;
        this.onMainScreenClickListener = onMainClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        View view = layoutInflater.inflate(R.layout.document_folder_item, parent, false);
        return new RecommendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        // Each bound position is written to the log at error level, so scrolling produces one line
        // per row bound.
        Log.e("mmmmmmmmPPPPP", "" + position);
        bindDocumentItem(position, holder);
    }

    /**
     * The whole bind runs inside a try block. Any exception is printed, and the row is left
     * partly bound.
     */
    private void bindDocumentItem(final int position, RecommendedViewHolder holder) {
        try {
            // A position at or past the end is logged instead of throwing. The holder then keeps
            // whatever it showed before.
            if (notificationGroupList.size() > position) {
                final DocumentFolderSharedData document = notificationGroupList.get(position);
                // A null type is treated as a non-folder. "FO", matched ignoring case, selects the
                // folder icon; other types use the file name's extension from its last dot, e.g.
                // "a.b.XLSX" gives ".xlsx". A null name or one without a dot gives no extension.
                if ("FO".equalsIgnoreCase(document.getDocument_type())) {
                    setDocIcon(holder.ivDocumentIcon, document.getDocument_type().toLowerCase());
                } else {
                    String fileName = document.getFile_name();
                    setDocIcon(holder.ivDocumentIcon, fileName != null && fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");
                }
                // The tag is reset on every bind, so a recycled holder carries the position it now
                // shows.
                holder.onMainScreenClickListener.setTag(R.string.app_name, position);
                holder.onMainScreenClickListener.setOnClickListener(onMainScreenClickListener);
                holder.tvDocumentName.setText(document.getDocument_name());
                // A blank date hides the view with GONE, and VISIBLE restores it for a recycled
                // row.
                if (document.getCreated_at() != null && document.getCreated_at().trim().length() > 0) {
                    holder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(document.getCreated_at()));
                    holder.tvDocumentDate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDocumentDate.setVisibility(View.GONE);
                }

                // Names are shown only when they contain non-whitespace text, prefixed with
                // "Shared with: ". Otherwise the line is removed with GONE.
                if (document.getShared_with_names() != null && document.getShared_with_names().trim().length() > 0) {
                    holder.tvGroup.setText("Shared with: " + document.getShared_with_names());
                    holder.tvGroup.setVisibility(View.VISIBLE);
                } else {
                    holder.tvGroup.setVisibility(View.GONE);
                }

                // All three views carry the same position under the same key, so a handler on any
                // of them can look up the item.
                holder.layItem.setTag(R.string.app_name, position);
                holder.btnOption.setTag(R.string.app_name, position);
                // The button shows only for folders whose user_id equals Config.currentUserId,
                // ignoring case. A null user_id counts as another user's. Files, and folders of
                // other users, get INVISIBLE, which keeps the button's space.
                if ("FO".equalsIgnoreCase(document.getDocument_type())) {
                    if (document.getUser_id() != null && document.getUser_id().equalsIgnoreCase(Config.currentUserId)) {
                        holder.btnOption.setVisibility(View.VISIBLE);
                        holder.btnOption.setTag(R.string.app_name, position);
                    } else {
                        holder.btnOption.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.btnOption.setVisibility(View.INVISIBLE);
                }
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                        R.array.doc_opt, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            } else {
                Log.e("mmmmmmmmPPPXX ", "" + position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notificationGroupList.size();
    }

    /**
     * ButterKnife.bind fills these fields through the matching $$ViewBinder. This holder's onClick
     * does nothing; clicks reach the adapter's listeners through the row's views.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ivDocumentIcon)
        ImageView ivDocumentIcon;

        @Bind(R.id.tvDocumentName)
        TextView tvDocumentName;

        @Bind(R.id.tvDocumentDate)
        TextView tvDocumentDate;

        @Bind(R.id.lay_item)
        LinearLayout layItem;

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
     * The same list object is emptied and refilled, so the caller's reference stays shared.
     * documents must not be this same list, or it is emptied before being copied.
     */
    public void refreshAdapter(ArrayList<DocumentFolderSharedData> documents) {
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<DocumentFolderSharedData> documents) {
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * An index equal to the size appends. With 2 items, index 2 appends and index 3 is ignored. A
     * negative index reaches add, which throws.
     */
    public void addItem(int index, DocumentFolderSharedData document) {
        if (index > notificationGroupList.size()) {
            return;
        }
        notificationGroupList.add(index, document);
        notifyItemInserted(index);
    }

    /**
     * Only indexes below the size are removed. With 2 items, index 2 is ignored.
     */
    public void removeItem(int index) {
        if (index >= notificationGroupList.size()) {
            return;
        }
        notificationGroupList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Keys are lowercase extensions with a leading dot, plus "fo" for folders. Unmatched keys
     * clear the image.
     */
    private void setDocIcon(ImageView imageView, String docType) {
        // The key must not be null. Callers pass "" when no extension is found, and "" falls to
        // the default case.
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
            // PNG shares the jpeg icon with ".jpg" and ".jpeg".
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

    /**
     * Parses the reply as JSON and shows a success toast only when response_status is above zero.
     * A zero or negative status shows nothing. Invalid JSON or a missing response_status key
     * throws inside the try, and the catch only prints the stack trace.
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject responseObject = new JSONObject(response);
                Log.e("GroupSearch6-res", response);
                int responseStatus = responseObject.getInt("response_status");
                if (responseStatus > 0) {
                    Utils.ToastCustomActivity(mContext, "Your document has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * The error is tested against several Volley error types, but each branch is empty, so no
     * error type produces any visible result.
     */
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
            }
        }
    };

    /**
     * The request is sent only when Utils.isConnected reports a connection; otherwise
     * Utils.ToastCustom runs. The document id is turned into a string by appending "", and the
     * fixed "1" is passed as the third argument. The reply goes to successDeleteListener or
     * errorLoginListener.
     */
    private void callDeleteDocAPI(DocumentFolderSharedData document) {
        if (Utils.isConnected(mContext)) {
            APICommunicator communicator = new APICommunicator();
            communicator.callDeleteDocumentAPI(mContext, document.getId_document()+"", "1", successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

}
