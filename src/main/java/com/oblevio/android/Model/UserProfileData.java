/*
 * Groups one user's whole profile as Gson reads it: a UserDetailData under "user_detail", plus one
 * list for each kind of entry, each list bound to its own JSON key. UserProfileModel carries a
 * list of these under "data". Getters return the stored objects themselves, not copies, so changes
 * made through a returned list or detail object show up in this profile.
 */
package com.oblevio.android.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileData implements Serializable {

    /**
     * Each list starts empty, so a response without the key still yields an empty list. An
     * explicit JSON null, or a setter called with null, replaces the list with null, so code that
     * iterates a list must allow for that.
     */
    @SerializedName("user_educations")
    @Expose
    private ArrayList<UserEductionsData> user_educations = new ArrayList<>();
    @SerializedName("user_work_experience")
    @Expose
    private ArrayList<UserWorkExperienceData> user_work_experience = new ArrayList<>();
    @SerializedName("user_organizations")
    @Expose
    private ArrayList<UserOrganizationsData> user_organizations = new ArrayList<>();
    @SerializedName("user_award_honours")
    @Expose
    private ArrayList<UserAwardHonoursData> user_award_honours = new ArrayList<>();
    @SerializedName("user_publications")
    @Expose
    private ArrayList<UserPublicationsData> user_publications = new ArrayList<>();
    @SerializedName("user_research_work")
    @Expose
    private ArrayList<UserResearchWorkData> user_research_work = new ArrayList<>();
    @SerializedName("user_journal_articals")
    @Expose
    private ArrayList<UserJournalArticalsData> user_journal_articals = new ArrayList<>();
    /**
     * Starts as an empty UserDetailData, so getUser_detail() returns an object with all fields at
     * their defaults when the key is absent. It returns null only if the JSON or a setter sets it
     * to null.
     */
    @SerializedName("user_detail")
    @Expose
    private UserDetailData user_detail = new UserDetailData();

    /**
     * Returns the live list. Adding or removing entries through it changes what a later toJson
     * call or Java serialization of this profile writes.
     */
    public ArrayList<UserEductionsData> getUser_educations() {
        return user_educations;
    }

    /**
     * Setters keep the caller's list reference, so the caller and this object share it afterwards.
     */
    public void setUser_educations(ArrayList<UserEductionsData> user_educations) {
        this.user_educations = user_educations;
    }

    public ArrayList<UserWorkExperienceData> getUser_work_experience() {
        return user_work_experience;
    }

    public void setUser_work_experience(ArrayList<UserWorkExperienceData> user_work_experience) {
        this.user_work_experience = user_work_experience;
    }

    public ArrayList<UserOrganizationsData> getUser_organizations() {
        return user_organizations;
    }

    public void setUser_organizations(ArrayList<UserOrganizationsData> user_organizations) {
        this.user_organizations = user_organizations;
    }

    public ArrayList<UserAwardHonoursData> getUser_award_honours() {
        return user_award_honours;
    }

    public void setUser_award_honours(ArrayList<UserAwardHonoursData> user_award_honours) {
        this.user_award_honours = user_award_honours;
    }

    public ArrayList<UserPublicationsData> getUser_publications() {
        return user_publications;
    }

    public void setUser_publications(ArrayList<UserPublicationsData> user_publications) {
        this.user_publications = user_publications;
    }

    public ArrayList<UserResearchWorkData> getUser_research_work() {
        return user_research_work;
    }

    public void setUser_research_work(ArrayList<UserResearchWorkData> user_research_work) {
        this.user_research_work = user_research_work;
    }

    public ArrayList<UserJournalArticalsData> getUser_journal_articals() {
        return user_journal_articals;
    }

    public void setUser_journal_articals(ArrayList<UserJournalArticalsData> user_journal_articals) {
        this.user_journal_articals = user_journal_articals;
    }

    public UserDetailData getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailData user_detail) {
        this.user_detail = user_detail;
    }
}
