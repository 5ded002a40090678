/*
 * Pages through a list of image URLs, one image per page. instantiateItem inflates a page, starts
 * a Picasso load with a loader placeholder, adds the page to the container and returns the page
 * view itself as the key. isViewFromObject therefore compares by identity, and destroyItem removes
 * that same view.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.R;

import java.util.ArrayList;

public class MultiImageAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> pagerImages;
    private int parentPosition;

    public MultiImageAdapter(Context context, ArrayList<String> mImages) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pagerImages = mImages;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, which the adapter shares with the caller
        // rather than copying.
        return pagerImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.multiimage_pager_item,
                container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.intro_image);

        // Both callbacks are empty, so nothing runs after a load succeeds or fails, and there is
        // no retry.
        Picasso.with(mContext)
                .load(pagerImages.get(position))
                .placeholder(R.drawable.picasso_loader)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
