/*
 * Holds the success flag, the server message and the stored post, all set through plain setters.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
/**
 * Status of the add-post request, with the post as stored.
 */
public class AddPostStatus extends UnusedPlaceholder {
    /**
     * Null when absent; Boolean.TRUE.equals reads it without the NullPointerException of unboxing.
     */
    private Boolean success;
    private String message;
    /**
     * Null when the reply carries no post.
     */
    private AddPostResult addPostResponseResult;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AddPostResult getAddPostResponseResult() {
        return addPostResponseResult;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAddPostResponseResult(AddPostResult addPostResponseResult) {
        this.addPostResponseResult = addPostResponseResult;
    }
}
