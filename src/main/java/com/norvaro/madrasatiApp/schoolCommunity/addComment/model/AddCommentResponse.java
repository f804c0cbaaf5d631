/*
 * Wraps one AddCommentResponseStatus for a comment-add reply. The status stays null until
 * setStatus is called.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addComment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

public class AddCommentResponse extends BaseModel {

    private AddCommentResponseStatus status;

    public AddCommentResponseStatus getStatus() {
        return status;
    }

    public void setStatus(AddCommentResponseStatus status) {
        this.status = status;
    }

}
