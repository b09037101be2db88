/*
 * Gson target for a reporter profile: name, title, images, contact and social links, ordering and
 * type values, and the issue ID and name the reporter is tied to. TalkDetail nests it under
 * "t_reporter", and getAuthorInfo copies its fields into an AuthorInfoItem.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

public class TReporterBean {
    /**
     * A null or empty issueId makes getAuthorInfo pass false for its issue flag.
     */
    @SerializedName("issue_id")
    public String issueId;
    @SerializedName("issue_name")
    public String issueName;
    @SerializedName("t_reporter_adm_name")
    public String tReporterAdmName;
    /**
     * The annotation value has to match the server's key exactly as spelled; renaming the Java
     * field alone does not affect mapping.
     */
    @SerializedName("t_reporter_borwse_number")
    public String tReporterBorwseNumber;
    @SerializedName("t_reporter_content")
    public String tReporterContent;
    @SerializedName("t_reporter_email")
    public String tReporterEmail;
    @SerializedName("t_reporter_expertise")
    public String tReporterExpertise;
    @SerializedName("t_reporter_facebook")
    public String tReporterFacebook;
    @SerializedName("t_reporter_google")
    public String tReporterGoogle;
    @SerializedName("t_reporter_image")
    public String tReporterImage;
    @SerializedName("t_reporter_instagram")
    public String tReporterInstagram;
    @SerializedName("t_reporter_introduce")
    public String tReporterIntroduce;
    @SerializedName("t_reporter_line_id")
    public String tReporterLineId;
    @SerializedName("t_reporter_name")
    public String tReporterName;
    @SerializedName("t_reporter_order")
    public String tReporterOrder;
    @SerializedName("t_reporter_sid")
    public String tReporterSid;
    @SerializedName("t_reporter_title")
    public String tReporterTitle;
    @SerializedName("t_reporter_title_image")
    public String tReporterTitleImage;
    @SerializedName("t_reporter_type")
    public String tReporterType;
    @SerializedName("t_reporter_uid")
    public String tReporterUid;
    @SerializedName("t_reporter_website")
    public String tReporterWebsite;
    @SerializedName("t_reporter_youtube")
    public String tReporterYoutube;
}
