/*
 * Lists a group's documents and folders, each row showing an icon, a name and an optional date.
 * bindDocumentItem picks the icon from the type or file extension through setDocIcon. It also
 * hooks the row's option button and main area to click listeners that the caller supplies. Each of
 * those views carries its row position as a tag under the key R.string.app_name, which is how the
 * shared listeners learn which row was tapped. The document list is the caller's list, held by
 * reference, and refreshAdapter, addItemsToList, addItem and removeItem change it in place before
 * notifying the view.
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
import com.oblevio.android.Model.DocumentFolderGroupData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupsDocumentsFragmentAdapter extends RecyclerView.Adapter<GroupsDocumentsFragmentAdapter.RecommendedViewHolder> {

    private Context mContext;
    private ArrayList<DocumentFolderGroupData> notificationGroupList;
    /**
     * These listeners come from the caller and are shared by all rows; they find their row through
     * the position tag.
     */
    View.OnClickListener onClickListener;
    View.OnClickListener onClickListenerAccept;
    View.OnClickListener onClickListenerDecline;
    View.OnClickListener onMainScreenClickListener;

    /**
     * Create document adpater
     */
    public GroupsDocumentsFragmentAdapter(Context context, ArrayList<DocumentFolderGroupData> notificationGroupList, View.OnClickListener onClickListener, View.OnClickListener onMainScreenClickListener) {
        mContext = context;
        this.notificationGroupList = notificationGroupList;
        this.onClickListener = onClickListener;
        this.onClickListenerAccept = onClickListenerAccept;
        this.onClickListenerDecline = onClickListenerDecline;
        this.onMainScreenClickListener = onMainScreenClickListener;
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the root's layout attributes apply and
        // RecyclerView attaches the view itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.document_folder_item, viewGroup, false);
        RecommendedViewHolder recommendedViewHolder = new RecommendedViewHolder(mView);
        return recommendedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder viewHolder, int position) {
        bindDocumentItem(position, viewHolder);
    }

    /**
     * Bind documnets details
     * @param position
     * @param viewHolder
     */
    private void bindDocumentItem(final int position, RecommendedViewHolder viewHolder) {
        // A null entry skips all binding, leaving the reused row showing whatever it last showed.
        final DocumentFolderGroupData document = notificationGroupList.get(position);

        if (document != null) {
            // Folders (type "FO" in any case) use key "fo". Other rows use the lowercased
            // extension from the last dot, e.g. "Report.PDF" gives ".pdf". A file name without a
            // dot gives an empty key.
            if(document.getDocument_type().equalsIgnoreCase("FO")){
                setDocIcon(viewHolder.ivDocumentIcon,document.getDocument_type().toLowerCase());
            }
            else {
                String fileName = document.getFile_name();
                setDocIcon(viewHolder.ivDocumentIcon, fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")).toLowerCase() : "");

            }
            viewHolder.tvDocumentName.setText(document.getDocument_name());

            //set time
            if (document.getCreated_at() != null && document.getCreated_at().trim().length() > 0) {
                viewHolder.tvDocumentDate.setText(Utils.reformateDateDDMMMYYYY(document.getCreated_at()));
                viewHolder.tvDocumentDate.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvDocumentDate.setVisibility(View.GONE);
            }
            // The group label is hidden in every row of this list.
            viewHolder.tvGroup.setVisibility(View.GONE);

            // Delete option button
            viewHolder.btnOption.setTag(R.string.app_name, position);
            viewHolder.btnOption.setOnClickListener(onClickListener);
            viewHolder.onMainScreenClickListener.setTag(R.string.app_name, position);
            viewHolder.onMainScreenClickListener.setOnClickListener(onMainScreenClickListener);

            //set onclick of horizontal menu
            if (document.getId_document() != -1 && document.getUser_id() != null) {
                viewHolder.btnOption.setVisibility(View.VISIBLE);
                viewHolder.btnOption.setTag(R.string.app_name, position);
                viewHolder.btnOption.setOnClickListener(onClickListener);
            } else {
                viewHolder.btnOption.setVisibility(View.INVISIBLE);
            }
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext,
                R.array.doc_opt, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public int getItemCount() {
        return notificationGroupList.size();
    }

    /**
     * document get id_doc and call delete document api
     * @param document
     */
    private void callDeleteDocAPI(DocumentFolderGroupData document) {
        // Without a connection no request is made and Utils shows its own toast. The id is sent as
        // text, and both outcomes go to the listeners below.
        if (Utils.isConnected(mContext)) {
            String docid = document.getId_document() + "";
            APICommunicator apiCommunicator = new APICommunicator();
            apiCommunicator.callDeleteDocumentAPI(mContext, docid, "1", successDeleteListener, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }
    }

    /**
     * 3 dot menu & parent window click listener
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
     * delete document api call back response
     */
    public Response.Listener<String> successDeleteListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // Logs the raw response, then shows a toast only when response_status is above zero;
            // bad JSON is printed. The list itself is not changed here.
            try {
                JSONObject jsonObj = new JSONObject(response);
                Log.e("GroupSearch-5res", response);
                if (jsonObj.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(mContext, "Your document has been deleted successfully.", R.drawable.info, mContext.getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Refresh document adapter
     *
     * @param documents
     */
    public void refreshAdapter(ArrayList<DocumentFolderGroupData> documents) {
        // Empties the shared list in place rather than replacing it, so the caller's reference
        // stays valid. If documents is that same list, it is emptied first and the result is an
        // empty list.
        notificationGroupList.removeAll(notificationGroupList);
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * Add items to document adapter
     *
     * @param documents
     */
    public void addItemsToList(ArrayList<DocumentFolderGroupData> documents) {
        // Appends at the end and redraws all rows.
        notificationGroupList.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * add Item to document adapter
     *
     * @param position
     * @param document
     */
    public void addItem(int position, DocumentFolderGroupData document) {
        // A position equal to the size appends, and any larger position is ignored. With 3 items,
        // addItem(3, d) makes d the fourth item, while addItem(4, d) does nothing. A negative
        // position is not checked and makes add throw.
        if (position > this.notificationGroupList.size()) {
            return;
        }

        this.notificationGroupList.add(position, document);
        notifyItemInserted(position);
    }

    /**
     * Remove item to document adapter
     *
     * @param position
     */
    public void removeItem(int position) {
        // Only positions 0 to size minus 1 are removed; larger ones are ignored and negatives are
        // not checked.
        if (position >= this.notificationGroupList.size()) {
            return;
        }

        this.notificationGroupList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keys are a lowercase extension with its dot, or "fo" for folders. An unmatched key clears
     * the image.
     */
    private void setDocIcon(ImageView ivDocumentIcon, String docType) {
        // A String switch compares with equals, so keys are case-sensitive, and bindDocumentItem
        // lowercases them first. For example ".XLSX" becomes ".xlsx" and gets the excel icon.
        switch(docType){
            case ".doc":
            case ".docx":
            case ".pages":
            case ".rtf":
            case ".txt":
            case ".wp":
                ivDocumentIcon.setImageResource(R.drawable.word);
                break;

            case ".numbers":
            case ".xls":
            case ".xlsx":
                ivDocumentIcon.setImageResource(R.drawable.excel);
                break;

            case ".key":
                ivDocumentIcon.setImageResource(R.drawable.keynote);
                break;

            case ".ppt":
            case ".pptx":
            case ".pps":
                ivDocumentIcon.setImageResource(R.drawable.ppt);
                break;

            case ".pdf":
                ivDocumentIcon.setImageResource(R.drawable.pdf);
                break;

            case ".zip":
            case ".rar":
                ivDocumentIcon.setImageResource(R.drawable.zip);
                break;

            case ".png":
            case ".jpeg":
            case ".jpg":
                ivDocumentIcon.setImageResource(R.drawable.jpeg);
                break;

            case ".csv":
                ivDocumentIcon.setImageResource(R.drawable.csv);
                break;
            case "fo":
                ivDocumentIcon.setImageResource(R.drawable.ic_documents);
                break;
            default:
                ivDocumentIcon.setImageDrawable(null);
                break;
        }

    }


    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ClientError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ServerError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof AuthFailureError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof ParseError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof NoConnectionError) {
                try {
                } catch (Exception ignored) {
                }
            } else if (error instanceof TimeoutError) {
                try {
                } catch (Exception ignored) {
                }
            }
        }
    };

}
