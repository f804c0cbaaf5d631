/*
 * Holds the stored post, its files and five Boolean flags about the viewer. All fields are plain
 * values filled through the setters, with no logic of their own.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.Post;
import java.util.List;

/**
 * The stored post with its files and the viewer's flags.
 */
public class AddPostResult extends UnusedPlaceholder {
    private Post post;
    /**
     * Null when the reply has no files field, so check it before iterating.
     */
    private List<File> files;
    /**
     * These are Boolean objects, not primitives: a flag missing from the reply stays null, and
     * unboxing it into a boolean throws NullPointerException.
     */
    private Boolean isOwner;
    /**
     * Liked and disliked are two separate flags; nothing here stops both from being true.
     */
    private Boolean isUserLiked;
    private Boolean isUserDisLiked;
    private Boolean isClassTeacher;
    private Boolean isClassRoomAdmin;

    public Post getPost() {
        return post;
    }

    public List<File> getFiles() {
        return files;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public Boolean getIsUserLiked() {
        return isUserLiked;
    }

    public Boolean getIsUserDisLiked() {
        return isUserDisLiked;
    }

    public Boolean getIsClassTeacher() {
        return isClassTeacher;
    }

    public Boolean getIsClassRoomAdmin() {
        return isClassRoomAdmin;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsUserLiked(Boolean isUserLiked) {
        this.isUserLiked = isUserLiked;
    }

    public void setIsUserDisLiked(Boolean isUserDisLiked) {
        this.isUserDisLiked = isUserDisLiked;
    }

    public void setIsClassTeacher(Boolean isClassTeacher) {
        this.isClassTeacher = isClassTeacher;
    }

    public void setIsClassRoomAdmin(Boolean isClassRoomAdmin) {
        this.isClassRoomAdmin = isClassRoomAdmin;
    }
}
