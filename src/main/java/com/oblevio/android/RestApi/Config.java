package com.oblevio.android.RestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static state the screens share while the app runs. The signed-in user's fields are set by
 * CustomRequest from the /login and /auto-login replies.
 */
public class Config {

    public static String currentUserId = "";
    public static String currentUserIdType = "";
    public static String currentTimeZone = "";
    public static String selectedUserProfileId = "";
    public static HashMap<String, String> selectedUserProfileIdHashMap = new HashMap<>();
    public static Integer count = 0;

    public static String type = "";
    public static int notificationCounter = 0;
    public static ArrayList<String> arr = new ArrayList<>();
    public static int id_group_req;
    public static boolean isGroupCreated = false;

    public static String selectGroupIdis = "";
    public static String selectGroupNameis = "";
    public static String idGroups = "";
    public static String idUsers = "";
    public static List<String> autoCompleteEvent = new ArrayList<>();
    public static List<Integer> autoCompleteIdUsers = new ArrayList<>();
    public static ArrayList<String> autoCompleteEmailIdUsers = new ArrayList<>();
}
