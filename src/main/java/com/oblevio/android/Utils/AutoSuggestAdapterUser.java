/*
 * Backs an autocomplete dropdown of member suggestions, drawing rows, count and items from the
 * caller's AddMemberObject list held by reference, while the superclass is given the name list.
 * getView shows each name with an avatar taken from the secondary image value only. That avatar is
 * a local category icon when the value lacks "http", a single Picasso download that falls back to
 * initials on error, or initials when the value is null. remove empties the shared suggestions
 * list before the superclass removes the given object.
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

public class AutoSuggestAdapterUser extends ArrayAdapter {
    private List<AddMemberObject> suggestions;
    private Context context;
    private int resource;
    List<String> memberListDatabaseName;
    List<String> memberListDatabaseUserEmailID;
    List<String> memberListDatabaseOgImage;

    public AutoSuggestAdapterUser(Context context, int resource, List<AddMemberObject> suggestions, List<String> memberListDatabaseName, List<String> memberListDatabaseUserEmailID, List<String> memberListDatabaseOgImage) {
        // The superclass holds memberListDatabaseName, while rows and counts come from suggestions
        // through the overrides below.
        super(context, resource, 0, memberListDatabaseName);
        this.context = context;
        this.resource = resource;
        this.suggestions = suggestions;
        this.memberListDatabaseName = memberListDatabaseName;
        this.memberListDatabaseUserEmailID = memberListDatabaseUserEmailID;
        this.memberListDatabaseOgImage = memberListDatabaseOgImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled row is offered.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }
        String itemName = null, itemImgOg = null;
        // An out-of-range position leaves both values null. The row is then left unbound and keeps
        // a recycled view's old content.
        try {
            itemName = suggestions.get(position).getname();
            itemImgOg = suggestions.get(position).getOgimage();
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
        if (itemName != null) {
            try {
                ((TextView) convertView.findViewById(R.id.textViewItem)).setText("" + itemName);
                final String[] nameParts = itemName.split(" ");
                // A one-word name gets a blank second part, so "Ada" passes "Ada" and " ". For
                // "Mary Ann Smith", only "Mary" and "Ann" are used.
                final String lastNamePart = nameParts.length > 1 ? nameParts[1] : " ";
                final ImageView ivUserProfile = (ImageView) convertView.findViewById(R.id.ivUserProfile);

                // Values without "http" are treated as category names, and "" counts as one,
                // mapping to ic_group_other. So the empty check below only ever meets values that
                // hold "http".
                if (itemImgOg != null && !itemImgOg.contains("http")) {
                    ivUserProfile.setImageResource(getIconForGroupCategory(itemImgOg));
                } else if (itemImgOg != null && !itemImgOg.equalsIgnoreCase("")) {
                    try {
                        // Picasso takes the ImageView's context, while the initials drawable uses
                        // the adapter's context.
                        Picasso.with(ivUserProfile.getContext())
                                .load(itemImgOg)
                                .resize(120, 120)
                                .placeholder(Utils.getTextDrawble(context, nameParts[0], lastNamePart))
                                .into(ivUserProfile, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        // There is only one download attempt, and on failure the
                                        // initials replace the placeholder.
                                        ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, nameParts[0], lastNamePart));
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached only when itemImgOg is null.
                    try {
                        ivUserProfile.setImageDrawable(Utils.getTextDrawble(context, nameParts[0], lastNamePart));
                    } catch (Exception e) {
                        Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        e.printStackTrace();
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
        // The count follows suggestions, not the superclass name list.
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    /**
     * Uses the same table as AutoSuggestAdapter: exact, case-sensitive names, with unknown ones
     * getting ic_group_other. "Dorms" and "Residential Halls" both map to the dorms icon.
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
            // Clears the caller's list from the front before the superclass removes object from
            // the name list.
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }
}
