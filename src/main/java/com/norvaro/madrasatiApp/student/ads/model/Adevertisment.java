/*
 * Carries one advertisement as read from a reply. Only the like and dislike counts and the two
 * liked flags have setters, so they are the only values that can change after the object is built.
 * The flags are stored as text and turned into booleans only when read.
 */
package com.norvaro.madrasatiApp.student.ads.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

/**
 * One advertisement of the school or a class room, with its attachments and like counts. The
 * liked flags and counts are kept as the text the server sends ("true"/"false", numbers).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Adevertisment extends UnusedPlaceholder implements Serializable {
    private String id;
    private String idEnc;
    private String title;
    private String description;
    /**
     * Primitive, so a reply without this key gives 0.
     */
    private int classRoomId;
    private String classroomName;
    private String fullName;
    private String publishStartDate;
    private String publishEndDate;
    /**
     * The counts stay text; a caller that shows a changed count must format the new number as a
     * String, for example 5 becomes "5".
     */
    private String likeCount;
    private String disLikeCount;
    private String isUserLiked;
    private String isUserDisLiked;
    private List<AdsAttachment> adsAttachments;

    public String getId() {
        return id;
    }

    public String getIdEnc() {
        return idEnc;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getClassRoomId() {
        return classRoomId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPublishStartDate() {
        return publishStartDate;
    }

    public String getPublishEndDate() {
        return publishEndDate;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDisLikeCount() {
        return disLikeCount;
    }

    public void setDisLikeCount(String disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case; null, "1" or "yes" all give
     * false.
     */
    public boolean getIsUserLiked() {
        return Boolean.parseBoolean(isUserLiked);
    }

    /**
     * Takes the text form, so write "true" or "false"; any other value reads back as false through
     * the getter.
     */
    public void setIsUserLiked(String isUserLiked) {
        this.isUserLiked = isUserLiked;
    }

    public boolean getIsUserDisLiked() {
        return Boolean.parseBoolean(isUserDisLiked);
    }

    public void setIsUserDisLiked(String isUserDisLiked) {
        this.isUserDisLiked = isUserDisLiked;
    }

    public List<AdsAttachment> getAdsAttachments() {
        return adsAttachments;
    }
}
