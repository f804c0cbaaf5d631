package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.NullableReplyStatus;

/**
 * Status of the add-comment request, with the comment as stored.
 */
public class AddCommentResponseStatus extends NullableReplyStatus {
    private AddCommentResponseResult result;

    public AddCommentResponseResult getResult() {
        return result;
    }

    public void setResult(AddCommentResponseResult result) {
        this.result = result;
    }
}
