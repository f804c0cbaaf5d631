/*
 * The entries are Datum objects, not Post, and the list is null rather than empty when the reply
 * leaves it out.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;
import java.util.List;

/**
 * Status of a posts page: success, message and the page's posts.
 */
public class PostsStatus extends BaseModel {
    /**
     * Boolean: null when absent, so Boolean.TRUE.equals avoids a NullPointerException on unboxing.
     */
    private Boolean success;
    private String message;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
