/*
 * Holds one comment record: boxed flags and counts, the text, a nested Comment_ and an attached
 * list of File. Accessors cover the nested object, the file list, the role and reaction flags, and
 * pageName. Each Boolean can be null as well as true or false, so callers need a null check before
 * using one in a condition.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Comment also serializes comment and each element of files; if any of them holds an
 * object whose class is not Serializable, writeObject throws NotSerializableException.
 */
public class Comment extends BaseModel implements Serializable {
    private Integer id;
    private Integer postId;
    private Integer pageName;
    private Boolean isShared;
    private Boolean isClassTeacher;
    private Boolean isClassRoomAdmin;
    private Boolean isSchoolAdmin;
    private Integer createdBy;
    private String createdDate;
    private Integer modifiedBy;
    private String modifiedDate;
    private Boolean isDeleted;
    private String contentText;
    private Integer likeCount;
    private Integer disLikeCount;
    private Integer shareCounts;
    private Integer flagCounts;
    private Boolean isOwner;
    private Boolean isFriend;
    private Boolean isUserLiked;
    private Boolean isUserDisLiked;
    private Comment_ comment;
    /**
     * Null until setFiles; setFiles stores the list reference itself, so later changes the caller
     * makes to that list show through getFiles.
     */
    private List<File> files = null;

    public Comment_ getComment() {
        return comment;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * Returns the Boolean as stored: if (c.getIsClassRoomAdmin()) throws NullPointerException when
     * it was never set, while Boolean.TRUE.equals(...) reads null as false.
     */
    public Boolean getIsClassRoomAdmin() {
        return isClassRoomAdmin;
    }

    public Boolean getIsClassTeacher() {
        return isClassTeacher;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public Boolean getIsSchoolAdmin() {
        return isSchoolAdmin;
    }

    public Boolean getIsUserDisLiked() {
        return isUserDisLiked;
    }

    public Boolean getIsUserLiked() {
        return isUserLiked;
    }

    /**
     * Holds an Integer, which stays null until setPageName is called.
     */
    public Integer getPageName() {
        return pageName;
    }

    /**
     * Stores the nested Comment_ as given; passing null clears it.
     */
    public void setComment(Comment_ comment) {
        this.comment = comment;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setIsClassRoomAdmin(Boolean isClassRoomAdmin) {
        this.isClassRoomAdmin = isClassRoomAdmin;
    }

    public void setIsClassTeacher(Boolean isClassTeacher) {
        this.isClassTeacher = isClassTeacher;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsSchoolAdmin(Boolean isSchoolAdmin) {
        this.isSchoolAdmin = isSchoolAdmin;
    }

    public void setIsUserDisLiked(Boolean isUserDisLiked) {
        this.isUserDisLiked = isUserDisLiked;
    }

    public void setIsUserLiked(Boolean isUserLiked) {
        this.isUserLiked = isUserLiked;
    }

    public void setPageName(Integer pageName) {
        this.pageName = pageName;
    }

}
