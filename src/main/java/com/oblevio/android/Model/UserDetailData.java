/*
 * Holds one user's detail record as Gson reads it from JSON, with each field bound to the key
 * named in its @SerializedName and plain getters and setters over the fields. Nothing here
 * validates, converts or derives values. UserProfileData and UserProfileDataOther each hold one of
 * these under "user_detail". Because the class implements Serializable, the same object can also
 * pass through Java serialization.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field therefore makes copies serialized before the change fail to load.
 */
public class UserDetailData implements Serializable {

    @SerializedName("id_user")
    @Expose
    private int id_user;
    /**
     * String fields stay null when their key is missing or its value is JSON null. Callers that
     * concatenate first_name and last_name, or call methods on them, must check for null first.
     */
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("alternate_email")
    @Expose
    private String alternate_email;
    @SerializedName("salt")
    @Expose
    private String salt;
    /**
     * id_campus is an int, like id_user, so a JSON value that Gson can't read as an int, such as a
     * non-numeric string, makes fromJson throw rather than leaving the field unset.
     */
    @SerializedName("id_campus")
    @Expose
    private int id_campus;
    @SerializedName("user_type")
    @Expose
    private String user_type;
    @SerializedName("aspiration")
    @Expose
    private String aspiration;
    /**
     * verified is an int while activated and deleted are Strings. The class keeps whatever the
     * JSON carries and gives the values no meaning, so comparisons must use the type declared
     * here.
     */
    @SerializedName("verified")
    @Expose
    private int verified;
    @SerializedName("verification_key")
    @Expose
    private String verification_key;
    /**
     * The counters from course_count down to journal_articals_count are stored exactly as
     * received. Nothing here checks them against the sizes of the lists held in UserProfileData,
     * so the two can differ.
     */
    @SerializedName("course_count")
    @Expose
    private int course_count;
    @SerializedName("user_profile_image")
    @Expose
    private String user_profile_image;
    @SerializedName("follower_count")
    @Expose
    private int follower_count;
    @SerializedName("following_count")
    @Expose
    private int following_count;
    @SerializedName("education_counts")
    @Expose
    private int education_counts;
    @SerializedName("work_experience_count")
    @Expose
    private int work_experience_count;
    @SerializedName("organizations_count")
    @Expose
    private int organizations_count;
    @SerializedName("award_honours_count")
    @Expose
    private int award_honours_count;
    @SerializedName("publications_count")
    @Expose
    private int publications_count;
    @SerializedName("research_work_count")
    @Expose
    private int research_work_count;
    @SerializedName("journal_articals_count")
    @Expose
    private int journal_articals_count;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("deleted")
    @Expose
    private String deleted;
    /**
     * created_at and updated_at are raw strings with no parsing, so any format is accepted.
     * Comparing two of them with String methods compares text, not time.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    @SerializedName("user_profile_og_image")
    @Expose
    private String user_profile_og_image;
    /**
     * Unlike id_user, this id is a String, so Gson reads either a JSON string or a JSON number
     * into it. Code that needs a number must parse it.
     */
    @SerializedName("id_user_follow")
    @Expose
    private String id_user_follow;


    /**
     * Every accessor reads or writes its field directly, with no checks. A value passed to a
     * setter is what the next toJson call emits under that field's key.
     */
    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlternate_email() {
        return alternate_email;
    }

    public void setAlternate_email(String alternate_email) {
        this.alternate_email = alternate_email;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getId_campus() {
        return id_campus;
    }

    public void setId_campus(int id_campus) {
        this.id_campus = id_campus;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getAspiration() {
        return aspiration;
    }

    public void setAspiration(String aspiration) {
        this.aspiration = aspiration;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getVerification_key() {
        return verification_key;
    }

    public void setVerification_key(String verification_key) {
        this.verification_key = verification_key;
    }

    public int getCourse_count() {
        return course_count;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public String getUser_profile_image() {
        return user_profile_image;
    }

    public void setUser_profile_image(String user_profile_image) {
        this.user_profile_image = user_profile_image;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public int getEducation_counts() {
        return education_counts;
    }

    public void setEducation_counts(int education_counts) {
        this.education_counts = education_counts;
    }

    /**
     * The getter and setter for work_experience_count are spelled getwork_experience_counts and
     * setwork_experience_counts, so callers must use that spelling.
     */
    public int getwork_experience_counts() {
        return work_experience_count;
    }

    public void setwork_experience_counts(int work_experience_count) {
        this.work_experience_count = work_experience_count;
    }

    public int getOrganizations_count() {
        return organizations_count;
    }

    public void setOrganizations_count(int organizations_count) {
        this.organizations_count = organizations_count;
    }

    public int getAward_honours_count() {
        return award_honours_count;
    }

    public void setAward_honours_count(int award_honours_count) {
        this.award_honours_count = award_honours_count;
    }

    public int getPublications_count() {
        return publications_count;
    }

    public void setPublications_count(int publications_count) {
        this.publications_count = publications_count;
    }

    public int getResearch_work_count() {
        return research_work_count;
    }

    public void setResearch_work_count(int research_work_count) {
        this.research_work_count = research_work_count;
    }

    public int getJournal_articals_count() {
        return journal_articals_count;
    }

    public void setJournal_articals_count(int journal_articals_count) {
        this.journal_articals_count = journal_articals_count;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_profile_og_image() {
        return user_profile_og_image;
    }

    public void setUser_profile_og_image(String user_profile_og_image) {
        this.user_profile_og_image = user_profile_og_image;
    }

    public String getId_user_follow() {
        return id_user_follow;
    }

    /**
     * Like the other setters, this stores the reference it is given. Passing null clears the
     * value, and Gson then leaves the key out of its output unless serializeNulls is enabled.
     */
    public void setId_user_follow(String id_user_follow) {
        this.id_user_follow = id_user_follow;
    }
}
