/*
 * Holds the result of adding a comment: the comment itself, its files, a set of per-viewer flags
 * about ownership, roles, friendship and like state, and a pageName number. Each field is a plain
 * property with a getter and setter, and there is no logic or validation.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Comment_;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;

import java.util.List;

public class AddCommentResponseResult extends BaseModel {

    private Comment_ comment;
    /**
     * Starts as null rather than an empty list, so code that iterates the files must check for
     * null unless setFiles has been called.
     */
    private List<File> files = null;
    /**
     * Every flag uses a Boolean wrapper, so it is null when never set. Auto-unboxing a null flag
     * into a boolean, as in if (getIsOwner()), throws NullPointerException.
     */
    private Boolean isClassRoomAdmin;
    private Boolean isClassTeacher;
    private Boolean isFriend;
    private Boolean isOwner;
    private Boolean isSchoolAdmin;
    private Boolean isUserDisLiked;
    private Boolean isUserLiked;
    /**
     * This is an Integer, so it can be null as well, and unboxing it to int has the same hazard.
     */
    private Integer pageName;

    public Comment_ getComment() {
        return comment;
    }

    public List<File> getFiles() {
        return files;
    }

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

    public Integer getPageName() {
        return pageName;
    }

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
