/*
 * Holds one record whose fields describe a comment as Gson reads it from JSON. It carries the
 * comment's id, text and type, its attached file names, the author's name and images, and the
 * times it was created and updated. It also holds whether members may comment. Fields are filled
 * from the keys in their @SerializedName annotations, many of which differ from the Java names,
 * and the accessors only read or replace them.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostDetailData implements Serializable {

    /**
     * Held as text, so a check on whether members can comment compares against the exact string
     * the server sends. An absent key leaves null.
     */
    @SerializedName("member_can_comment")
    @Expose
    private String member_can_comment;

    /**
     * The Java field is updatedat but the JSON key is updated_at. Renaming fields like this one is
     * harmless, while changing the annotation value changes which key is read.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedat;

    public String getMember_can_comment() {
        return member_can_comment;
    }

    public void setMember_can_comment(String member_can_comment) {
        this.member_can_comment = member_can_comment;
    }

    public String getUpdatedat() {
        return updatedat;
    }

    public void setUpdatedat(String updatedat) {
        this.updatedat = updatedat;
    }





    /**
     * This is a primitive int, so a missing id_comment key reads as 0 rather than null.
     */
    @SerializedName("id_comment")
    @Expose

    private int idcomment;
    @SerializedName("id_user")
    @Expose

    private String iduser;

    @SerializedName("comment_text")
    @Expose

    private String comment_text;

    @SerializedName("comment_type")
    @Expose

    private String commenttype;

    @SerializedName("display_file_name")
    @Expose

    private String displayfilename;

    @SerializedName("file_name")
    @Expose

    private String filename;

    @SerializedName("file_type")
    @Expose

    private String filetype;

    @SerializedName("first_name")
    @Expose

    private String firstname;

    @SerializedName("last_name")
    @Expose

    private String lastname;

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    @SerializedName("user_profile_og_image")
    @Expose
    private String  user_profile_og_image;

    /**
     * userprofileimage maps to user_profile_image and sits beside user_profile_og_image, and the
     * two image keys are read independently.
     */
    @SerializedName("user_profile_image")
    @Expose

    private String  userprofileimage;

    @SerializedName("created_at")
    @Expose

    private String  createdat;

    /**
     * A nested JSON object that Gson parses into FeedDataImage. Writing this object with Java
     * serialization requires FeedDataImage to be serializable whenever image_size is non-null.
     */
    @SerializedName("image_size")
    @Expose
    private FeedDataImage image_size;

    /**
     * og_file_name, file_name and display_file_name are three separate keys, each filled on its
     * own.
     */
    @SerializedName("og_file_name")
    @Expose
    private String og_file_name;

    public int getIdcomment() {
        return idcomment;
    }

    public void setIdcomment(int idcomment) {
        this.idcomment = idcomment;
    }

    public String getIduser() {
        return iduser;
    }

    public void setIduser(String iduser) {
        this.iduser = iduser;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public String getCommenttype() {
        return commenttype;
    }

    public void setCommenttype(String commenttype) {
        this.commenttype = commenttype;
    }

    public String getDisplayfilename() {
        return displayfilename;
    }

    public void setDisplayfilename(String displayfilename) {
        this.displayfilename = displayfilename;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUserprofileimage() {
        return userprofileimage;
    }

    public void setUserprofileimage(String userprofileimage) {
        this.userprofileimage = userprofileimage;
    }

    public String getCreatedat() {
        return createdat;
    }

    public void setCreatedat(String createdat) {
        this.createdat = createdat;
    }

    public FeedDataImage getImage_size() {
        return image_size;
    }

    public void setImage_size(FeedDataImage image_size) {
        this.image_size = image_size;
    }

    public String getOg_file_name() {
        return og_file_name;
    }

    public void setOg_file_name(String og_file_name) {
        this.og_file_name = og_file_name;
    }
}
