package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Status of the add-comment request, with the comment as stored.
 */
public class AddCommentResponseStatus extends BaseModel {
    private Boolean success;
    private String message;
    private AddCommentResponseResult result;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AddCommentResponseResult getResult() {
        return result;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(AddCommentResponseResult result) {
        this.result = result;
    }
}
