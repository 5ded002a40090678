/*
 * Converts server responses, given as a JSON string or an org.json JSONObject, into the app's
 * model objects using Gson. Most methods follow the same path. They may first check a top-level
 * key with JsonUtil.isCorrectJSONNode, then extract that key as an object or array and turn it
 * back into JSON text. That text goes to a Gson instance that reads only @Expose fields, with a
 * TypeToken naming the target type. Each method starts from an empty default result, and a parsing
 * exception is printed and swallowed so that default comes back instead. getPostMedia alone parses
 * raw text without catching errors, and no method keeps state between calls.
 */
package com.oblevio.android.RestApi;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.oblevio.android.Model.AttendanceCalModel;
import com.oblevio.android.Model.AttendanceGroupAdminCalModel;
import com.oblevio.android.Model.AttendanceGroupCalModel;
import com.oblevio.android.Model.AttendanceGroupModel;
import com.oblevio.android.Model.AttendanceModel;
import com.oblevio.android.Model.CampusListModel;
import com.oblevio.android.Model.DocumentDetailFolderModel;
import com.oblevio.android.Model.DocumentFolderDetailPostModel;
import com.oblevio.android.Model.DocumentFolderGroupModel;
import com.oblevio.android.Model.DocumentFolderModel;
import com.oblevio.android.Model.DocumentFolderSharedModel;
import com.oblevio.android.Model.FeedData;
import com.oblevio.android.Model.FeedDetailModel;
import com.oblevio.android.Model.FeedGroupModel;
import com.oblevio.android.Model.FeedModel;
import com.oblevio.android.Model.FollowerModel;
import com.oblevio.android.Model.GradesDetailData;
import com.oblevio.android.Model.GradesModel;
import com.oblevio.android.Model.GroupCategoryData;
import com.oblevio.android.Model.GroupCourseListData;
import com.oblevio.android.Model.GroupDatabaseModel;
import com.oblevio.android.Model.GroupDetailsAbout;
import com.oblevio.android.Model.GroupDetailsDocumentModel;
import com.oblevio.android.Model.GroupDetailsEventsModel;
import com.oblevio.android.Model.GroupDetailsEventsRespondedMayBeModel;
import com.oblevio.android.Model.GroupDetailsEventsRespondedModel;
import com.oblevio.android.Model.GroupDetailsMemberModel;
import com.oblevio.android.Model.GroupDetailsPhotoData;
import com.oblevio.android.Model.GroupListModel;
import com.oblevio.android.Model.MediaParserModel;
import com.oblevio.android.Model.NotificationEventModel;
import com.oblevio.android.Model.NotificationGroupModel;
import com.oblevio.android.Model.NotificationOtherModel;
import com.oblevio.android.Model.PlannerDetailModel;
import com.oblevio.android.Model.PlannerModel;
import com.oblevio.android.Model.PollsAllData;
import com.oblevio.android.Model.PollsAllModel;
import com.oblevio.android.Model.PostDetailModel;
import com.oblevio.android.Model.PostDetailModelData;
import com.oblevio.android.Model.PostMediaMultipleImages;
import com.oblevio.android.Model.ProfileDetails;
import com.oblevio.android.Model.QuizData;
import com.oblevio.android.Model.QuizModel;
import com.oblevio.android.Model.QuizQueAllModel1;
import com.oblevio.android.Model.QuizUserListModel;
import com.oblevio.android.Model.UserAwardHonoursData;
import com.oblevio.android.Model.UserDataSuggetionEventInvite;
import com.oblevio.android.Model.UserDataSuggetionInvite;
import com.oblevio.android.Model.UserDataSuggetionModel;
import com.oblevio.android.Model.UserDatabaseModel;
import com.oblevio.android.Model.UserEductionsData;
import com.oblevio.android.Model.UserJournalArticalsData;
import com.oblevio.android.Model.UserOrganizationsData;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.Model.UserProfileDataOther;
import com.oblevio.android.Model.UserPublicationsData;
import com.oblevio.android.Model.UserResearchWorkData;
import com.oblevio.android.Model.UserWorkExperienceData;
import com.oblevio.android.Model.ViewsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * ResponseParser class is used to parse responses from the server which come in
 * String or JSONObject form
 */

public class ResponseParser {


    /**
     * Lazily created shared instance. The class keeps no other fields, so each parse call is
     * independent of every earlier one.
     */
    private static ResponseParser instance;

    /**
     * Creates the instance only while the field is still null and returns that same object on
     * every later call.
     */
    public static ResponseParser getInstance() {
        if (instance == null) {
            instance = new ResponseParser();
        }

        return instance;
    }


    /*Parse response string to pojo*/
    public ProfileDetails getLoginResponse(String response) {
        // Default result. It is returned when the text cannot be parsed or has no usable data
        // node, so this path hands back an empty ProfileDetails rather than null.
        ProfileDetails mProfileDetails = new ProfileDetails();
        try {
            // Unlike the other parsers this one receives raw text. Malformed text makes this
            // constructor throw a JSONException, which the catch below turns into the empty
            // default.
            JSONObject jsonObject = new JSONObject(response);
            // The body is mapped only when JsonUtil accepts the data key. Otherwise the untouched
            // default goes back to the caller.
            if (JsonUtil.isCorrectJSONNode(jsonObject, "data")) {
                // With excludeFieldsWithoutExposeAnnotation, Gson fills only model fields marked
                // @Expose. A field added to ProfileDetails without that annotation keeps its
                // default value after parsing.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // The anonymous TypeToken subclass records the target type for Gson. For a plain
                // class this matches passing the class itself, but it is the same mechanism the
                // list parsers need to keep their element type.
                Type profileDetails = new TypeToken<ProfileDetails>() {
                }.getType();
                // data is read as a nested object and turned back into text, so Gson sees only the
                // inner JSON. For example, a body whose data is an object with a name field yields
                // a ProfileDetails built from that inner object. A data value that is an array or
                // a string makes getJSONObject throw, and the default is kept.
                mProfileDetails = gson.fromJson(jsonObject.getJSONObject("data").toString(), profileDetails);
            }
        } catch (Exception e) {
            // Errors are only printed. The assignment to the result is the last step in the try,
            // so any exception leaves the method returning the default created before the try.
            e.printStackTrace();
        }

        return mProfileDetails;
    }


    /*Parse response string to pojo*/
    public ArrayList<CampusListModel> getCampusList(JSONObject response) {
        // Starts empty, so any failure below yields a zero-length list instead of null.
        ArrayList<CampusListModel> mList = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // A TypeToken over ArrayList<CampusListModel> keeps the element type through erasure,
            // so Gson builds CampusListModel elements rather than generic maps.
            Type dataSource = new TypeToken<ArrayList<CampusListModel>>() {
            }.getType();
            // There is no key check here. A missing data key, a data value that is not an array,
            // or a null response all throw inside the try and leave the empty list. For a body
            // whose data array holds two campus objects, the result is a list of size 2 in the
            // server's order.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public FeedModel getFeedList(JSONObject response) {
        FeedModel mList = new FeedModel();
        try {
            // The feed response is object-shaped. The data node must pass the JsonUtil check
            // before it is mapped into FeedModel.
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<FeedModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                // Logging only. It runs after the assignment and does not change the returned
                // model. The text is the string form of the keys iterator, logged at error level
                // with an empty tag.
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Reads the group_detail key instead of data, so the response must carry the group's details
     * at its top level. If JsonUtil rejects that key, an empty FeedGroupModel is returned.
     */
    public FeedGroupModel getFeedGroupList(JSONObject response) {
        FeedGroupModel mList = new FeedGroupModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "group_detail")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<FeedGroupModel>() {
                }.getType();

                // A group_detail value that is not an object throws here, even after the key check
                // passed, and the empty model is kept.
                mList = gson.fromJson(response.getJSONObject("group_detail").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    public FeedDetailModel getFeedDetailList(JSONObject response) {
        FeedDetailModel mList = new FeedDetailModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "group_detail")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<FeedDetailModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("group_detail").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * Goes two levels deep. data must hold an object named post_detail, and only that inner object
     * becomes the FeedData.
     */
    public FeedData getFeedNotificationList(JSONObject response) {
        FeedData mList = new FeedData();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<FeedData>() {
                }.getType();

                // The JsonUtil check covers only data. A missing or non-object post_detail makes
                // the second getJSONObject throw, so the empty FeedData is returned. For example,
                // a body with data holding post_detail holding an id produces a FeedData from just
                // the innermost object.
                mList = gson.fromJson(response.getJSONObject("data").getJSONObject("post_detail").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Maps the whole data object into one PollsAllData. getPollAllList reads the same key but maps
     * it into PollsAllModel instead.
     */
    public PollsAllData getPollNotificationList(JSONObject response) {
        PollsAllData mList = new PollsAllData();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<PollsAllData>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    public GroupDetailsMemberModel getGroupDetailsMemberList(JSONObject response) {
        GroupDetailsMemberModel mList = new GroupDetailsMemberModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsMemberModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * Same data-object mapping as the member parser, with GroupDetailsEventsRespondedModel as the
     * target.
     */
    public GroupDetailsEventsRespondedModel getGroupDetailsEventsRespondedModel(JSONObject response) {
        GroupDetailsEventsRespondedModel mList = new GroupDetailsEventsRespondedModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsEventsRespondedModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Identical to the responded parser except for the target type. The two methods expect the
     * same data-object shape and differ only in which model's fields are filled.
     */
    public GroupDetailsEventsRespondedMayBeModel getGroupDetailsEventsRespondedMayBeModel(JSONObject response) {
        GroupDetailsEventsRespondedMayBeModel mList = new GroupDetailsEventsRespondedMayBeModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsEventsRespondedMayBeModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Maps data into GroupDetailsDocumentModel. A data value that is an array rather than an
     * object throws inside the try and returns the empty model.
     */
    public GroupDetailsDocumentModel getGroupDetailsDocumentList(JSONObject response) {
        GroupDetailsDocumentModel mList = new GroupDetailsDocumentModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsDocumentModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Folder-group variant of the document parsers. It reads the data object unchanged into
     * DocumentFolderGroupModel.
     */
    public DocumentFolderGroupModel getDocumentFolderGroupDataList(JSONObject response) {
        DocumentFolderGroupModel mList = new DocumentFolderGroupModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<DocumentFolderGroupModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * Maps a group's events response from its data object into GroupDetailsEventsModel, keeping
     * the empty default on any failure.
     */
    public GroupDetailsEventsModel getGroupDetailsEventList(JSONObject response) {
        GroupDetailsEventsModel mList = new GroupDetailsEventsModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsEventsModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * The result starts as an empty GroupListModel, so callers receive an object even when
     * JsonUtil rejects data.
     */
    public GroupListModel getGroupList(JSONObject response) {
        GroupListModel mData = new GroupListModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                // Extracts the data object into a local before building Gson. A non-object data
                // value throws here, inside the try, and the empty GroupListModel is kept.
                JSONObject object = response.getJSONObject("data");
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type response1 = new TypeToken<GroupListModel>() {
                }.getType();

                // Deserializes the extracted object. Keys without a matching @Expose field are
                // ignored, and fields with no matching key keep their default values.
                mData = gson.fromJson(object.toString(), response1);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mData;
    }

    /*Parse response string to pojo*/
    public ArrayList<GroupCourseListData> getGroupCourseList(JSONObject response) {
        // Starts empty so a failed parse returns a zero-length list.
        ArrayList<GroupCourseListData> mList = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<GroupCourseListData>>() {
            }.getType();
            // Top-level data must be an array. An empty array gives an empty list, and an object
            // gives the same empty list through the caught exception, so callers cannot tell these
            // two cases apart.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public FollowerModel getFollowerModel(JSONObject response) {
        // Unwraps data into a single FollowerModel. Any follower list is held inside that model
        // rather than returned as a bare list.
        FollowerModel mList = new FollowerModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<FollowerModel>() {
                }.getType();
                // If data passes the JsonUtil check but is not an object, getJSONObject throws and
                // the empty FollowerModel remains.
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public ViewsModel getViewsModel(JSONObject response) {
        // Same object-shaped unwrapping as getFollowerModel, targeting ViewsModel.
        ViewsModel mList = new ViewsModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<ViewsModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public MediaParserModel getMediaParserModel(JSONObject response) {
        // Maps the data object of a media response into MediaParserModel. On any failure the empty
        // instance created here is returned.
        MediaParserModel mList = new MediaParserModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<MediaParserModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserEductionsData> getUserEductionsDataList(JSONObject response) {
        // Profile section lists such as this one read data directly as an array, with no JsonUtil
        // check first.
        ArrayList<UserEductionsData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserEductionsData>>() {
            }.getType();
            // One UserEductionsData per array element, in array order. For example, an array of
            // three entries gives a list of size 3.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserWorkExperienceData> getUserWorkExperienceData(JSONObject response) {
        // Work-experience entries, parsed the same way as the education list. A failure yields the
        // empty list created here.
        ArrayList<UserWorkExperienceData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserWorkExperienceData>>() {
            }.getType();
            // A null response makes getJSONArray throw a NullPointerException. That exception is
            // caught as well, so the caller still gets the empty list.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserOrganizationsData> getUserOrganizationsDataList(JSONObject response) {
        // Organization entries from a top-level data array.
        ArrayList<UserOrganizationsData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserOrganizationsData>>() {
            }.getType();
            // Gson reads each array element as one UserOrganizationsData. An element whose keys
            // match no @Expose field still produces an entry, with all fields at their defaults.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserAwardHonoursData> getUserAwardHonoursDataList(JSONObject response) {
        // Awards and honours list, with the same array-under-data contract as the other profile
        // lists.
        ArrayList<UserAwardHonoursData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserAwardHonoursData>>() {
            }.getType();
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserResearchWorkData> getUserResearchWorkDataDataList(JSONObject response) {
        // Research-work list. Any exception from a missing, null or wrong-typed data leaves the
        // result empty.
        ArrayList<UserResearchWorkData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserResearchWorkData>>() {
            }.getType();
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserJournalArticalsData> getUserJournalArticalsDataList(JSONObject response) {
        // Journal-article list taken from the top-level data array.
        ArrayList<UserJournalArticalsData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserJournalArticalsData>>() {
            }.getType();
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<UserPublicationsData> getUserPublicationsDataList(JSONObject response) {
        // Publications list. It follows the same unchecked getJSONArray path as the other profile
        // sections.
        ArrayList<UserPublicationsData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserPublicationsData>>() {
            }.getType();
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public ArrayList<GroupDetailsPhotoData> getGroupPhotos(JSONObject response) {
        // Photo entries sit one level deeper than the other lists, in an array that is itself
        // named data inside the outer data object.
        ArrayList<GroupDetailsPhotoData> mList = new ArrayList<>();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                // The outer data must be an object. If it is an array, this line throws and the
                // empty list is returned.
                JSONObject jsonObject = response.getJSONObject("data");
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<ArrayList<GroupDetailsPhotoData>>() {
                }.getType();
                // The inner data must be an array. For example, an outer data holding an inner
                // data of two photo objects returns two GroupDetailsPhotoData. An outer data that
                // passes the check but lacks the inner array also returns the empty list.
                mList = gson.fromJson(jsonObject.getJSONArray("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public GroupDetailsAbout getGroupDetailsAbout(JSONObject response) {
        // Maps the data object into GroupDetailsAbout. Only @Expose fields of that model are
        // populated.
        GroupDetailsAbout mList = new GroupDetailsAbout();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDetailsAbout>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<GroupCategoryData> getGroupCategoryList(JSONObject response) {
        // Category list read straight from a top-level data array, with no JsonUtil check.
        ArrayList<GroupCategoryData> mList = new ArrayList<>();
        try {

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<GroupCategoryData>>() {
            }.getType();
            // An empty data array returns an empty list just as a failure does. Both cases reach
            // the return with a list of size 0.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public PlannerModel getPlannerEventsList(JSONObject response) {
        // Planner events arrive as one data object, which is mapped into PlannerModel. Any list of
        // events lives inside that model.
        PlannerModel mList = new PlannerModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<PlannerModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public PlannerDetailModel getPlannerDetailEventsList(JSONObject response) {
        // The detail variant of the planner parser. It follows the same data-object path into
        // PlannerDetailModel.
        PlannerDetailModel mList = new PlannerDetailModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<PlannerDetailModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public UserProfileData userProfileModel(JSONObject response) {
        // Parses the user profile data object. An empty UserProfileData is returned when data is
        // missing or malformed.
        UserProfileData profileDetails = new UserProfileData();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<UserProfileData>() {
                }.getType();
                // The local Type variable sits beside the result variable, which has a
                // near-identical name. The result is replaced only when fromJson completes.
                profileDetails = gson.fromJson(response.getJSONObject("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }

    /*Parse response string to pojo*/
    public UserProfileDataOther userProfileModelOther(JSONObject response) {
        // Same shape as userProfileModel, but the target is UserProfileDataOther. Fields exposed
        // differently on the two models make the same response fill different values.
        UserProfileDataOther profileDetails = new UserProfileDataOther();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<UserProfileDataOther>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }


    /*Parse response string to pojo*/
    public PostDetailModelData getPostDetailData(JSONObject response) {
        // Reads the top-level post_detail key rather than data. That key must hold an object for
        // the post fields to be filled.
        PostDetailModelData profileDetails = new PostDetailModelData();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "post_detail")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<PostDetailModelData>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("post_detail").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }

    /*Parse response string to pojo*/
    public PostDetailModel getPostDetailComment(JSONObject response) {
        // Reads a top-level comments key and expects an object, not an array. An array value
        // throws and leaves the empty PostDetailModel.
        PostDetailModel profileDetails = new PostDetailModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "comments")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<PostDetailModel>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("comments").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }

    /**
     * Maps the data object into QuizUserListModel, with the empty default kept on any failure.
     */
    public QuizUserListModel getQuizUserListModel(JSONObject response) {
        QuizUserListModel profileDetails = new QuizUserListModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<QuizUserListModel>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }


    /**
     * Attendance calendar for a single view, parsed from the data object.
     */
    public AttendanceCalModel getAttendanceCalDetail(JSONObject response) {
        AttendanceCalModel profileDetails = new AttendanceCalModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<AttendanceCalModel>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }


    /**
     * Unlike the object parsers above, this one returns a list and keeps an empty list as its
     * default.
     */
    public ArrayList<AttendanceGroupCalModel> getAttendanceGroupCalDetail(JSONObject response) {
        ArrayList<AttendanceGroupCalModel> profileDetails = new ArrayList<>();
        try {

            // Passing this check does not guarantee an array. If data is an object, getJSONArray
            // below throws and the empty list is returned.
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<ArrayList<AttendanceGroupCalModel>>() {
                }.getType();
                // For example, a data array with one entry per calendar record returns that many
                // AttendanceGroupCalModel entries, in order.
                profileDetails = gson.fromJson(response.getJSONArray("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }

    /**
     * Admin calendar variant. Its data is an object mapped into one AttendanceGroupAdminCalModel,
     * not a list as in the group calendar parser.
     */
    public AttendanceGroupAdminCalModel getAttendanceGroupAdminCalDetail(JSONObject response) {
        AttendanceGroupAdminCalModel profileDetails = new AttendanceGroupAdminCalModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type profileDetails1 = new TypeToken<AttendanceGroupAdminCalModel>() {
                }.getType();
                profileDetails = gson.fromJson(response.getJSONObject("data").toString(), profileDetails1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileDetails;
    }

    /*Parse response string to pojo*/
    public NotificationGroupModel getNotificationGroupList(JSONObject response) {
        // Group notifications, mapped from the data object into NotificationGroupModel.
        NotificationGroupModel mList = new NotificationGroupModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<NotificationGroupModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public NotificationEventModel getNotificationEventList(JSONObject response) {
        // Event notifications. Same path as getNotificationGroupList, with NotificationEventModel
        // as the target.
        NotificationEventModel mList = new NotificationEventModel();
        try {

            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<NotificationEventModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public NotificationOtherModel getNotificationOtherList(JSONObject response) {
        // Notifications of the remaining kind. The data object is mapped into
        // NotificationOtherModel.
        NotificationOtherModel mList = new NotificationOtherModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<NotificationOtherModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public DocumentFolderModel getDocumentListModel(JSONObject response) {
        // Top-level document folder listing, taken from the data object.
        DocumentFolderModel mList = new DocumentFolderModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<DocumentFolderModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public DocumentDetailFolderModel getDocumentDetailListModel(JSONObject response) {
        // Contents of one folder, mapped from data into DocumentDetailFolderModel.
        DocumentDetailFolderModel mList = new DocumentDetailFolderModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<DocumentDetailFolderModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public DocumentFolderDetailPostModel getDocumentDetailPostListModel(JSONObject response) {
        // Folder detail posts. The data object becomes DocumentFolderDetailPostModel, and any
        // failure keeps the empty instance.
        DocumentFolderDetailPostModel mList = new DocumentFolderDetailPostModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<DocumentFolderDetailPostModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Shared-folder view, parsed from the data object into DocumentFolderSharedModel.
     */
    public DocumentFolderSharedModel getDocumentSharedModel(JSONObject response) {
        DocumentFolderSharedModel mList = new DocumentFolderSharedModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<DocumentFolderSharedModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Maps the data object into UserDatabaseModel. Any list of users is held inside that model.
     */
    public UserDatabaseModel getUserDatabaseList(JSONObject response) {
        UserDatabaseModel mList = new UserDatabaseModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<UserDatabaseModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Reads data straight as an array without a JsonUtil check, unlike the event-invite parser
     * below, which expects an object.
     */
    public ArrayList<UserDataSuggetionInvite> getUsersSuggestionList(JSONObject response) {
        ArrayList<UserDataSuggetionInvite> mList = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type dataSource = new TypeToken<ArrayList<UserDataSuggetionInvite>>() {
            }.getType();
            // Each array element becomes one UserDataSuggetionInvite. A non-array data value, or
            // none at all, leaves the empty list.
            mList = gson.fromJson(response.getJSONArray("data").toString(), dataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Event invite suggestions come back as one object under data, not an array. The result is a
     * single UserDataSuggetionEventInvite.
     */
    public UserDataSuggetionEventInvite getUsersEventSuggestionList(JSONObject response) {
        UserDataSuggetionEventInvite mList = new UserDataSuggetionEventInvite();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<UserDataSuggetionEventInvite>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * Maps the data object into UserDataSuggetionModel, defaulting to an empty instance on
     * failure.
     */
    public UserDataSuggetionModel getUserDetailDataList(JSONObject response) {
        UserDataSuggetionModel mList = new UserDataSuggetionModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<UserDataSuggetionModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Group counterpart of getUserDatabaseList. It maps the data object into GroupDatabaseModel.
     */
    public GroupDatabaseModel getGroupDatabaseList(JSONObject response) {
        GroupDatabaseModel mList = new GroupDatabaseModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GroupDatabaseModel>() {
                }.getType();
                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public AttendanceModel getattendanceList(JSONObject response) {
        // Attendance list wrapped in one model object taken from data.
        AttendanceModel mList = new AttendanceModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<AttendanceModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                // Logs the keys iterator after parsing. It does not affect the returned
                // AttendanceModel.
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public PollsAllModel getPollAllList(JSONObject response) {
        // Maps data into PollsAllModel. Compare getPollNotificationList, which maps the same key
        // into PollsAllData.
        PollsAllModel mList = new PollsAllModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<PollsAllModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public QuizQueAllModel1 getQuizQueAllList(JSONObject response) {
        // Quiz questions, read from the data object into QuizQueAllModel1.
        QuizQueAllModel1 mList = new QuizQueAllModel1();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<QuizQueAllModel1>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Quiz listing. The data object becomes QuizModel, and the empty default is returned when data
     * is absent or malformed.
     */
    public QuizModel getQuizList(JSONObject response) {
        QuizModel mList = new QuizModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<QuizModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * Grades listing, parsed from the data object into GradesModel.
     */
    public GradesModel getGradesList(JSONObject response) {
        GradesModel mList = new GradesModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GradesModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /**
     * A single quiz, mapped into QuizData from the data object.
     */
    public QuizData getQuizNotificationList(JSONObject response) {
        QuizData mList = new QuizData();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<QuizData>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /**
     * Grade detail, mapped from the data object into GradesDetailData. An exception at any step
     * returns the empty instance created here.
     */
    public GradesDetailData getGradesDetailData(JSONObject response) {
        GradesDetailData mList = new GradesDetailData();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {

                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<GradesDetailData>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }


    /*Parse response string to pojo*/
    public AttendanceGroupModel getattendanceGroupList(JSONObject response) {
        // Group attendance, parsed from the data object into AttendanceGroupModel.
        AttendanceGroupModel mList = new AttendanceGroupModel();
        try {
            if (JsonUtil.isCorrectJSONNode(response, "data")) {
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                Type dataSource = new TypeToken<AttendanceGroupModel>() {
                }.getType();

                mList = gson.fromJson(response.getJSONObject("data").toString(), dataSource);
                Log.e("", "" + response.keys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mList;
    }

    /*Parse response string to pojo*/
    public ArrayList<PostMediaMultipleImages> getPostMedia(String jsonArrayObject) {
        // This empty list is always replaced by the fromJson result below, so it is never what the
        // method returns.
        ArrayList<PostMediaMultipleImages> postMediaMultipleImages = new ArrayList<>();

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Type dataSource = new TypeToken<ArrayList<PostMediaMultipleImages>>() {
        }.getType();
        // There is no try/catch here. Malformed text reaches the caller as a Gson exception
        // instead of an empty list, and a null or empty string makes Gson return null. A JSON
        // array of two image objects returns a list of two.
        postMediaMultipleImages = gson.fromJson(jsonArrayObject, dataSource);

        return postMediaMultipleImages;
    }


}
