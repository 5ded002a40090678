/*
 * Holds one feed item as Gson reads it from JSON: post text and type, counts, author name and
 * images, group, section and semester, media files, and the poll fields (text, type, end time,
 * options and answer). Counts and ids are kept as strings, so any arithmetic on them must parse
 * them first. Only likes, comment count and like id can change after creation, through their
 * setters, and every other field stays as Gson or the constructor set it.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedData implements Serializable {

    @SerializedName("id_post")
    @Expose
    private String idPost;
    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("post_text")
    @Expose
    private String postText;
    @SerializedName("post_type")
    @Expose
    private String postType;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("comment_count")
    @Expose
    private String commentCount;
    @SerializedName("post_view_count")
    @Expose
    private String post_view_count;
    @SerializedName("id_like")
    @Expose
    private String idLike;
    @SerializedName("post_media")
    @Expose
    private ArrayList<PostMediaMultipleImages> post_media = new ArrayList<>();
    @SerializedName("user_profile_image")
    @Expose
    private String userProfileImage;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("semester")
    @Expose
    private String semester;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("member_type")
    @Expose
    private String member_type;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;
    @SerializedName("poll_file_name")
    @Expose
    private String pollfilename;
    @SerializedName("id_poll")
    @Expose
    private String idpoll;
    @SerializedName("poll_text")
    @Expose
    private String polltext;
    @SerializedName("poll_type")
    @Expose
    private String polltype;
    @SerializedName("end_time")
    @Expose
    private String endtime;
    /**
     * A primitive, so it reads false when the response omits poll_expired.
     */
    @SerializedName("poll_expired")
    @Expose
    private boolean pollexpired;
    @SerializedName("id_poll_option")
    @Expose
    private String idpolloption;
    @SerializedName("id_poll_answer")
    @Expose
    private String idpollanswer;
    @SerializedName("poll_answer_description")
    @Expose
    private String poll_answer_description;
    /**
     * Starts as an empty list, so an item without poll_options gives no options rather than null.
     */
    @SerializedName("poll_options")
    @Expose
    private ArrayList<FeedDataPollOption> dataOpt = new ArrayList<>();

    /**
     * Leaves every field at its declared default: null strings, false for pollexpired, and empty
     * media and option lists.
     */
    public FeedData() {
    }

    /**
     * Builds an item from numeric values, storing each int as its decimal string, so likes 12
     * becomes "12" and 0 becomes "0". The poll fields, member type, media type, file names, og
     * image and like id are not set here and stay null, while dataOpt stays empty and pollexpired
     * false.
     */
    public FeedData(int idPost, int idUser, String postText, String postType, int likes, int commentCount,
                    int post_view_count, ArrayList<PostMediaMultipleImages> post_media, String userProfileImage,
                    String groupName, String section, String semester, int activated, String createdAt,
                    String updatedAt, String firstName, String lastName) {
        this.idPost = String.valueOf(idPost);
        this.idUser = String.valueOf(idUser);
        this.postText = postText;
        this.postType = postType;
        this.likes = String.valueOf(likes);
        this.commentCount = String.valueOf(commentCount);
        this.post_view_count = String.valueOf(post_view_count);
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getPost_media, and a null argument makes getPost_media return null.
        this.post_media = post_media;
        this.userProfileImage = userProfileImage;
        this.groupName = groupName;
        this.section = section;
        this.semester = semester;
        this.activated = String.valueOf(activated);
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getIdPost() {
        return idPost;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getPostText() {
        return postText;
    }

    public String getPostType() {
        return postType;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * Replaces the count with whatever text is given; nothing here checks that it is a number.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * Like setLikes, stores the new comment count as a plain string without checking it.
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPost_view_count() {
        return post_view_count;
    }

    public String getIdLike() {
        return idLike;
    }

    /**
     * Overwrites the stored like id, and passing null clears it.
     */
    public void setIdLike(String idLike) {
        this.idLike = idLike;
    }

    public ArrayList<PostMediaMultipleImages> getPost_media() {
        return post_media;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSection() {
        return section;
    }

    public String getSemester() {
        return semester;
    }

    public String getActivated() {
        return activated;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public String getPollfilename() {
        return pollfilename;
    }

    public String getIdpoll() {
        return idpoll;
    }

    public String getPolltext() {
        return polltext;
    }

    public String getPolltype() {
        return polltype;
    }

    public String getEndtime() {
        return endtime;
    }

    public boolean getPollexpired() {
        return pollexpired;
    }

    public String getIdpolloption() {
        return idpolloption;
    }

    public String getIdpollanswer() {
        return idpollanswer;
    }

    public String getPoll_answer_description() {
        return poll_answer_description;
    }

    public ArrayList<FeedDataPollOption> getDataOpt() {
        return dataOpt;
    }
}
