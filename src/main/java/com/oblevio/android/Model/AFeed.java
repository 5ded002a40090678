/*
 * Holds one feed entry decoded by Gson, with each field filled from the JSON key named in its
 * @SerializedName. The object carries the entry's display text, link and title, the poster's id,
 * privacy levels and like and comment tallies, and the getters and setters only read and replace
 * those fields. Any key missing from the JSON leaves its field null, because every field here is a
 * reference or boxed type, so callers must check for null before unboxing or parsing.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AFeed {

    /**
     * Raw display text for the entry, stored exactly as decoded with no escaping or trimming done
     * here.
     */
    @SerializedName("feed_display")
    @Expose
    private String feedDisplay;
    /**
     * comment_type_id and like_type_id are String ids copied straight from the JSON, so
     * comparisons need equals rather than ==.
     */
    @SerializedName("comment_type_id")
    @Expose
    private String commentTypeId;
    /**
     * privacy and comment_privacy are boxed Integers, so an absent key gives null, and
     * auto-unboxing that into an int throws a NullPointerException.
     */
    @SerializedName("privacy")
    @Expose
    private Integer privacy;
    @SerializedName("comment_privacy")
    @Expose
    private Integer commentPrivacy;
    @SerializedName("like_type_id")
    @Expose
    private String likeTypeId;
    /**
     * Read back as a String, so callers compare text rather than test a boolean, while
     * feed_is_friend below comes out as a Boolean.
     */
    @SerializedName("feed_is_liked")
    @Expose
    private String feedIsLiked;
    @SerializedName("feed_is_friend")
    @Expose
    private Boolean feedIsFriend;
    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Comment and like tallies arrive as Strings, so a caller doing arithmetic must parse them:
     * Integer.parseInt("12") gives 12, and a null or non-numeric value makes that call throw
     * NumberFormatException.
     */
    @SerializedName("total_comment")
    @Expose
    private String totalComment;
    /**
     * feed_total_like and total_like are separate JSON keys with separate fields; nothing here
     * keeps them equal, and each getter returns only its own value.
     */
    @SerializedName("feed_total_like")
    @Expose
    private String feedTotalLike;
    @SerializedName("total_like")
    @Expose
    private String totalLike;
    /**
     * feed_link is kept as a plain String; no URL parsing or checking happens on decode or in the
     * setter.
     */
    @SerializedName("feed_link")
    @Expose
    private String feedLink;
    @SerializedName("feed_title")
    @Expose
    private String feedTitle;
    /**
     * type_id stays a String like the other ids, so it must be compared with equals rather than
     * ==.
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;

    /**
     * 
     * @return
     *     The feedDisplay
     */
    public String getFeedDisplay() {
        return feedDisplay;
    }

    /**
     * 
     * @param feedDisplay
     *     The feed_display
     */
    public void setFeedDisplay(String feedDisplay) {
        this.feedDisplay = feedDisplay;
    }

    /**
     * 
     * @return
     *     The commentTypeId
     */
    public String getCommentTypeId() {
        return commentTypeId;
    }

    /**
     * 
     * @param commentTypeId
     *     The comment_type_id
     */
    public void setCommentTypeId(String commentTypeId) {
        this.commentTypeId = commentTypeId;
    }

    /**
     * 
     * @return
     *     The privacy
     */
    public Integer getPrivacy() {
        return privacy;
    }

    /**
     * 
     * @param privacy
     *     The privacy
     */
    public void setPrivacy(Integer privacy) {
        this.privacy = privacy;
    }

    /**
     * 
     * @return
     *     The commentPrivacy
     */
    public Integer getCommentPrivacy() {
        return commentPrivacy;
    }

    /**
     * 
     * @param commentPrivacy
     *     The comment_privacy
     */
    public void setCommentPrivacy(Integer commentPrivacy) {
        this.commentPrivacy = commentPrivacy;
    }

    /**
     * 
     * @return
     *     The likeTypeId
     */
    public String getLikeTypeId() {
        return likeTypeId;
    }

    /**
     * 
     * @param likeTypeId
     *     The like_type_id
     */
    public void setLikeTypeId(String likeTypeId) {
        this.likeTypeId = likeTypeId;
    }

    /**
     * 
     * @return
     *     The feedIsLiked
     */
    public String getFeedIsLiked() {
        return feedIsLiked;
    }

    /**
     * 
     * @param feedIsLiked
     *     The feed_is_liked
     */
    public void setFeedIsLiked(String feedIsLiked) {
        this.feedIsLiked = feedIsLiked;
    }

    /**
     * 
     * @return
     *     The feedIsFriend
     */
    public Boolean getFeedIsFriend() {
        return feedIsFriend;
    }

    /**
     * 
     * @param feedIsFriend
     *     The feed_is_friend
     */
    public void setFeedIsFriend(Boolean feedIsFriend) {
        // Accepts null, which makes getFeedIsFriend return null, so a caller testing it directly
        // in an if must guard against unboxing.
        this.feedIsFriend = feedIsFriend;
    }

    /**
     * 
     * @return
     *     The itemId
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * 
     * @param itemId
     *     The item_id
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The totalComment
     */
    public String getTotalComment() {
        return totalComment;
    }

    /**
     * 
     * @param totalComment
     *     The total_comment
     */
    public void setTotalComment(String totalComment) {
        this.totalComment = totalComment;
    }

    /**
     * 
     * @return
     *     The feedTotalLike
     */
    public String getFeedTotalLike() {
        return feedTotalLike;
    }

    /**
     * 
     * @param feedTotalLike
     *     The feed_total_like
     */
    public void setFeedTotalLike(String feedTotalLike) {
        this.feedTotalLike = feedTotalLike;
    }

    /**
     * 
     * @return
     *     The totalLike
     */
    public String getTotalLike() {
        return totalLike;
    }

    /**
     * 
     * @param totalLike
     *     The total_like
     */
    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    /**
     * 
     * @return
     *     The feedLink
     */
    public String getFeedLink() {
        return feedLink;
    }

    /**
     * 
     * @param feedLink
     *     The feed_link
     */
    public void setFeedLink(String feedLink) {
        this.feedLink = feedLink;
    }

    /**
     * 
     * @return
     *     The feedTitle
     */
    public String getFeedTitle() {
        return feedTitle;
    }

    /**
     * 
     * @param feedTitle
     *     The feed_title
     */
    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    /**
     * 
     * @return
     *     The typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * 
     * @param typeId
     *     The type_id
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
