/*
 * Bundles a comment being composed: its text, its Attachement list and the id of the post it
 * belongs to, with plain getters and setters.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

public class CommentLocalItem extends BaseModel {

    private List<Attachement> files;

    private String contentText;

    /**
     * This is a primitive long, so an unset post id reads as 0 rather than null.
     */
    private long postId;

    public String getContentText() {
        return contentText;
    }

    public List<Attachement> getFiles() {
        return files;
    }

    public long getPostId() {
        return postId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setFiles(List<Attachement> files) {
        this.files = files;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

}
