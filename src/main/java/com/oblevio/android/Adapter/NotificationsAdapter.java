/*
 * Shows a simple notification list. Each NotificationItem carries an image resource id, an HTML
 * title and a preformatted time string, and bindGroupItem copies them into a row. The action
 * button is chosen by position alone, not by item data. The list is the caller's object;
 * refreshAdapter and the add and remove methods change it in place and then send the matching
 * RecyclerView notification.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.R;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>
{
    private ArrayList<NotificationItem> mNotificationList;
    private Context mContext;
    public static class NotificationItem
    {
        public int drawableId;
        public String title;
        public String time;

        public NotificationItem(int drawableId, String title, String time)
        {
            this.drawableId = drawableId;
            this.title = title;
            this.time = time;
        }
    }

    public NotificationsAdapter(Context context, ArrayList<NotificationItem> notificationList)
    {
        this.mContext = context;
        this.mNotificationList = notificationList;
    }

    @Override
    public NotificationsAdapter.NotificationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notifications_list_item, parent, false);
        return new NotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationsAdapter.NotificationsViewHolder viewHolder, int position) {
        bindGroupItem(position, viewHolder);
    }

    private void bindGroupItem(int position, final NotificationsViewHolder viewHolder)
    {
        NotificationItem groupItem = mNotificationList.get(position);

        viewHolder.ivUserPic.setImageResource(groupItem.drawableId);
        // The title is parsed as HTML, so tags in it style the text. The time string is shown as
        // given.
        viewHolder.tvTitle.setText(Html.fromHtml(groupItem.title));
        viewHolder.tvTime.setText(groupItem.time);


        // The button depends only on position: row 0 shows "Join", row 3 shows "Accept", and every
        // other row hides it. GONE is set explicitly because a recycled row may still show a
        // button. After addItem or removeItem shifts rows, the buttons stay at positions 0 and 3
        // and so land on different items.
        if(position==0){
            viewHolder.btnJoin.setVisibility(View.VISIBLE);
            viewHolder.btnJoin.setText("Join");
        }
        else if(position==3){
            viewHolder.btnJoin.setVisibility(View.VISIBLE);
            viewHolder.btnJoin.setText("Accept");
        }
        else {
            viewHolder.btnJoin.setVisibility(View.GONE);
        }
    }




    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    public static class NotificationsViewHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.ivUserPic)
        ImageView ivUserPic;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.btnJoin)
        TextView btnJoin;

        public NotificationsViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Empties and refills the caller's list in place. Passing that same list leaves it empty.
     */
    public void refreshAdapter(ArrayList<NotificationItem> notifications)
    {
        this.mNotificationList.removeAll(this.mNotificationList);
        this.mNotificationList.addAll(notifications);
        this.notifyDataSetChanged();
    }

    public void addItemsToList(ArrayList<NotificationItem> notifications)
    {
        this.mNotificationList.addAll(notifications);
        this.notifyDataSetChanged();
    }

    /**
     * index may equal size, which appends. A larger index is ignored.
     */
    public void addItem(int index, NotificationItem notification)
    {
        if (index > mNotificationList.size())
        {
            return;
        }
        mNotificationList.add(index, notification);
        notifyItemInserted(index);// tells recycler view that data was inserted
    }

    /**
     * index must be below size; otherwise nothing changes.
     */
    public void removeItem(int index) {
        if (index >= mNotificationList.size()) {
            return;
        }
        mNotificationList.remove(index);
        notifyItemRemoved(index); // tell the recycler we removed something
    }
}
