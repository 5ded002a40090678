/*
 * Backs an autocomplete dropdown whose rows come from a list of AddMemberObject suggestions, not
 * from the strings handed to the superclass. getCount, getItem and getView all read that list,
 * which is the caller's own list kept by reference. getView shows each name with an avatar chosen
 * in order: initials when both image values are null, a local category icon when the main value
 * has no "http", and otherwise a Picasso download that falls back to the secondary image and then
 * to initials. remove empties the shared suggestions list before the superclass removes the given
 * object.
 */
package com.oblevio.android.Utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.AddMemberObject;
import com.oblevio.android.R;

import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter {
    /**
     * This is the same list object the caller passed in, so remove() empties it for the caller as
     * well.
     */
    private List<AddMemberObject> suggestions;
    private Context context;
    private int resource;

    public AutoSuggestAdapter(Context context, int resource, List<String> allData, List<String> allDataImage, List<AddMemberObject> dataSuggestionsUser) {
        // The superclass keeps allData, with 0 as the text view id. Rows and counts never come
        // from it, because the overrides below read suggestions.
        super(context, resource, 0, allData);
        this.context = context;
        this.resource = resource;
        suggestions = dataSuggestionsUser;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and a fresh row is inflated only when none is given.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }

        String itemName = null, itemImg = null, itemImgOg = null;
        // If the position is past the end of suggestions, the catch leaves all three values null.
        // The row is then not rebound below and keeps whatever a recycled view last showed.
        try {
            itemName = suggestions.get(position).getname();
            itemImg = suggestions.get(position).getimage();
            itemImgOg = suggestions.get(position).getOgimage();
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        if (itemName != null) {
            try {
                ((TextView) convertView.findViewById(R.id.textViewItem)).setText(itemName);
                // The initials drawable uses nameParts[0] and nameParts[1]. A name without a space
                // gets a blank second part, so only its first initial shows.
                final String[] splitName = itemName.split(" ");
                // Only the first two parts are used: "Mary Ann Smith" passes "Mary" and "Ann". A
                // leading space, as in " Ada", splits into an empty first part and "Ada".
                final String[] nameParts = splitName.length > 1 ? splitName : new String[]{itemName.trim(), " "};
                final ImageView ivUserProfile = (ImageView) convertView.findViewById(R.id.ivUserProfile);

                // With no image values at all, the initials drawable becomes the avatar.
                if (itemImg == null && itemImgOg == null) {
                    ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, nameParts[0], nameParts[1]));
                } else {
                    // A value without "http" is a group category name and gets a local icon. If
                    // only itemImg is null, the row shows the name's initials.
                    if (itemImg != null && !itemImg.contains("http")) {
                        ivUserProfile.setImageResource(getIconForGroupCategory(itemImg));
                    } else if (itemImg != null && !itemImg.equalsIgnoreCase("")) {
                        // A final copy lets the anonymous error callback read it.
                        final String finalItemImgOg = itemImgOg;
                        // Loads the image at 120x120 and shows the initials while the download is
                        // in progress.
                        Picasso.with(context)
                                .load(itemImg)
                                .resize(120, 120)
                                .placeholder(Utils.getTextDrawble(context, nameParts[0], nameParts[1]))
                                .into(ivUserProfile, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        // fall back to the secondary image, then to the initials
                                        try {
                                            Picasso.with(context)
                                                    .load(finalItemImgOg)
                                                    .resize(120, 120)
                                                    .placeholder(Utils.getTextDrawble(context, nameParts[0], nameParts[1]))
                                                    .into(ivUserProfile, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, nameParts[0], nameParts[1]));
                                                        }
                                                    });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                    } else {
                        // Reached only when itemImg is null: an empty itemImg contains no "http",
                        // so it takes the category branch and gets ic_group_other.
                        ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, nameParts[0], nameParts[0]));
                    }
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }

        }
        return convertView;
    }

    @Override
    public int getCount() {
        // The row count follows suggestions, whatever size the superclass list has.
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    /**
     * Matches the category name exactly and case-sensitively. Unknown names, including "", get
     * ic_group_other, and "Dorms" and "Residential Halls" share the dorms icon. The chain always
     * replaces the first assignment.
     */
    private int getIconForGroupCategory(String groupCategory) {
        int resPicture;
        resPicture = R.drawable.ic_group_dorms;
        if (groupCategory.equals("Athletic")) {
            resPicture = R.drawable.ic_group_athletic;
        } else if (groupCategory.equals("Academic")) {
            resPicture = R.drawable.ic_group_academic;
        } else if (groupCategory.equals("Dorms")) {
            resPicture = R.drawable.ic_group_dorms;
        } else if (groupCategory.equals("Fraternity")) {
            resPicture = R.drawable.ic_group_fraternity;
        } else if (groupCategory.equals("Honor Society")) {
            resPicture = R.drawable.ic_group_honor_society;
        } else if (groupCategory.equals("Group Project")) {
            resPicture = R.drawable.ic_group_project;
        } else if (groupCategory.equals("Residential Halls")) {
            resPicture = R.drawable.ic_group_dorms;
        } else if (groupCategory.equals("Sorority")) {
            resPicture = R.drawable.ic_group_sorority;
        } else if (groupCategory.equals("Student Organization")) {
            resPicture = R.drawable.ic_group_student_organisation;
        } else if (groupCategory.equals("University Group")) {
            resPicture = R.drawable.ic_group_university;
        } else if (groupCategory.equals("Course Group")) {
            resPicture = R.drawable.ic_group_course;
        } else {
            resPicture = R.drawable.ic_group_other;
        }
        return resPicture;
    }

    @Override
    public void remove(@Nullable Object object) {
        try {
            // Empties the caller's list from the front, one element per pass, before the
            // superclass removes object from its own list.
            while (suggestions.size() > 0) {
                suggestions.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.remove(object);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order does.
        return position;
    }
}
