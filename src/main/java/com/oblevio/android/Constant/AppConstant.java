/*
 * Holds process-wide static state: a production flag, key strings for sign-up parameters and
 * intent extras, and shared model objects that any class can read or replace. Values last only as
 * long as the process does.
 */
package com.oblevio.android.Constant;

import com.oblevio.android.Model.GroupCategoryData;
import com.oblevio.android.Model.ProfileDetails;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.Model.UserProfileDataOther;

import java.util.ArrayList;

public class AppConstant {


  public static boolean IS_PRODUCTION_ENABLE = false;

    public static ProfileDetails profileDetails = new ProfileDetails();
    public static String PARA_TYPE = "Sign_Up_Type";
    public static String PARA_EMAIL = "Sign_Up_Email";
    public static String PARA_CAMPUS = "Sign_Up_Campus";


    public static String INTENT_GROUP_ID = "group_id";
    public static String INTENT_GROUP_TYPE = "group_type";
    public static String INTENT_EVENT_ID = "event_id";


    /**
     * This list is not final and starts empty. Readers share whatever list is currently assigned.
     */
    public static ArrayList<GroupCategoryData> mGroupCategory = new ArrayList<>();


    public static UserProfileData userProfileData = new UserProfileData();

    public static UserProfileDataOther userProfileDataOther = new UserProfileDataOther();

}
