/*
 * Plain holder for one wall post with nested User, School and ClassRoom objects. Every field is an
 * object type, so any of them can be null when the reply omits it. It is Serializable, so a post
 * is written as one object graph with its nested parts.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.io.Serializable;

/**
 * A wall post as the posts list and details read it: its text, type (1 link, 2 image), counts, author, school and classroom.
 */
public class Post extends BaseModel implements Serializable {
    private Integer id;
    /**
     * Integer: a switch on it while it is null throws NullPointerException.
     */
    private Integer postType;
    private String contentText;
    /**
     * Left as the reply's string; parse it wherever a date is needed.
     */
    private String createdDate;
    /**
     * The counts are whatever the server sent. The setters overwrite them without checks, so a
     * negative or null value passes through.
     */
    private Integer likeCount;
    private Integer disLikeCount;
    /**
     * Only Post carries a comment count; Comment_ has the other counts but not this one.
     */
    private Integer commentCount;
    private Integer shareCounts;
    private Integer flagCounts;
    /**
     * Serialization also walks User, School and ClassRoom. School is Serializable, but if User or
     * ClassRoom is not, writing a post throws NotSerializableException.
     */
    private User user;
    private School school;
    private ClassRoom classRoom;

    public Integer getId() {
        return id;
    }

    public Integer getPostType() {
        return postType;
    }

    public String getContentText() {
        return contentText;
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

    public Integer getCommentCount() {
        return commentCount;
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

    public School getSchool() {
        return school;
    }

    public ClassRoom getClassRoom() {
        return classRoom;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPostType(Integer postType) {
        this.postType = postType;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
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

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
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

    public void setSchool(School school) {
        this.school = school;
    }

    public void setClassRoom(ClassRoom classRoom) {
        this.classRoom = classRoom;
    }
}
