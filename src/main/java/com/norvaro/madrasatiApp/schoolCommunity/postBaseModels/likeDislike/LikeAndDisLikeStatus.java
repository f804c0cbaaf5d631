package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Whether a like or dislike was applied.
 */
public class LikeAndDisLikeStatus extends BaseModel {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
