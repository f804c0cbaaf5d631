/*
 * Plain holder for one comment: ids, text, author id, creation date, reaction counts and the
 * author's User. It is Serializable, so the whole object, User included, must be serializable to
 * be written with Java serialization.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.io.Serializable;

/**
 * The comment itself inside a Comment: text, author, date and counts.
 */
public class Comment_ extends BaseModel implements Serializable {
    private Integer id;
    private Integer postId;
    private String contentText;
    /**
     * The author's numeric id, kept apart from the user object below, which can be null on its
     * own.
     */
    private Integer createdBy;
    /**
     * Kept as the reply's string; nothing here parses it or checks its format.
     */
    private String createdDate;
    /**
     * The counts are Integer objects and stay null when the reply omits them, so unbox them only
     * after a null check.
     */
    private Integer likeCount;
    private Integer disLikeCount;
    private Integer shareCounts;
    private Integer flagCounts;
    /**
     * If the User class is not Serializable, serializing a comment that holds one throws
     * NotSerializableException.
     */
    private User user;

    public Integer getId() {
        return id;
    }

    public Integer getPostId() {
        return postId;
    }

    public String getContentText() {
        return contentText;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getDisLikeCount() {
        return disLikeCount;
    }

    public Integer getShareCounts() {
        return shareCounts;
    }

    public Integer getFlagCounts() {
        return flagCounts;
    }

    public User getUser() {
        return user;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setDisLikeCount(Integer disLikeCount) {
        this.disLikeCount = disLikeCount;
    }

    public void setShareCounts(Integer shareCounts) {
        this.shareCounts = shareCounts;
    }

    public void setFlagCounts(Integer flagCounts) {
        this.flagCounts = flagCounts;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
