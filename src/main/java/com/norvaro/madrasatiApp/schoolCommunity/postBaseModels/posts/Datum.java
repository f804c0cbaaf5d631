/*
 * Groups one feed item: a Post, its list of Comment, its list of File, an idEnc string, pageName
 * and Boolean role and reaction flags, each behind a getter and setter. Every field starts null,
 * and the setters store references as given, so the lists are shared with whoever passed them in.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Datum extends BaseModel implements Serializable {
    /**
     * idEnc is kept as a separate string and is not derived from post here.
     */
    private String idEnc;
    private Boolean isOwner;
    private Boolean isFriend;
    private Boolean isUserLiked;
    private Boolean isUserDisLiked;
    private Post post;
    private Integer pageName;
    private Boolean isClassTeacher;
    private Boolean isClassRoomAdmin;
    /**
     * Both lists start null, not empty; check for null before iterating getComments() or
     * getFiles().
     */
    private List<Comment> comments = null;
    private List<File> files = null;

    /**
     * Returns the stored list itself, so adding to it changes this Datum.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getIdEnc() {
        return idEnc;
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

    public Boolean getIsUserDisLiked() {
        return isUserDisLiked;
    }

    public Boolean getIsUserLiked() {
        return isUserLiked;
    }

    public Integer getPageName() {
        return pageName;
    }

    /**
     * Null until setPost; the post and both lists are serialized with this object, so their
     * contents must be Serializable too.
     */
    public Post getPost() {
        return post;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setIdEnc(String idEnc) {
        this.idEnc = idEnc;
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

    public void setIsUserDisLiked(Boolean isUserDisLiked) {
        this.isUserDisLiked = isUserDisLiked;
    }

    public void setIsUserLiked(Boolean isUserLiked) {
        this.isUserLiked = isUserLiked;
    }

    public void setPageName(Integer pageName) {
        this.pageName = pageName;
    }

    public void setPost(Post post) {
        this.post = post;
    }
}
