/*
 * Builds the five pages of an intro ViewPager, filling each page from one shared layout with the
 * image, title and description stored at the same index of three parallel arrays. getCount reads
 * only pagerImages, so the two string arrays need at least as many entries. instantiateItem adds
 * the page to the pager itself and returns the root view as the page key. isViewFromObject and
 * destroyItem cast that key to LinearLayout, so the item layout's root has to be one.
 */
package com.oblevio.android.Utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblevio.android.R;

public class AppIntroPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds one drawable per page, and its length sets the page count.
     */
    int[] pagerImages = {
            R.drawable.home1,
            R.drawable.home2,
            R.drawable.home3,
            R.drawable.home4,
            R.drawable.home5
    };

    String[] pagerString1 = {
            "Feeds",
            "Groups",
            "Documents",
            "Attendance",
            "Events"
    };

    String[] pagerString2 = {
            "Post your campus updates, course queries and polls.",
            "Manage groups for classes, student organizations, clubs.",
            "Organize and share documents like assignments, research papers.",
            "Take, submit and track Attendance. One click!",
            "Plan you academic schedule, submission dates"
    };

    private int parentPosition;

    //Constructor
    public AppIntroPagerAdapter(Context context) {
        mContext = context;
        // Fetched once here and reused for every page.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pagerImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check: the key is the same view that instantiateItem returned.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;
        try {
            // Not attached on inflate, because addView below adds it to the pager.
            itemView = mLayoutInflater.inflate(R.layout.app_intro_pager_item, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.intro_image);
            TextView textView = (TextView) itemView.findViewById(R.id.t1);
            TextView textView2 = (TextView) itemView.findViewById(R.id.t2);

            imageView.setImageResource(pagerImages[position]);
            textView.setText(pagerString1[position]);
            textView2.setText(pagerString2[position]);

            ((ViewPager) container).addView(itemView);

            // Registering a listener makes the image clickable, so taps on it are taken here and
            // do nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //do nothing
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflating or binding throws, the error is printed and the view made so far, or null,
        // is returned.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
