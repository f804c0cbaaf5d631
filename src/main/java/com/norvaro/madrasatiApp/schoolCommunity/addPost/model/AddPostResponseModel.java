/*
 * Holds the status object of an add-post response, with one plain getter and setter and no other
 * state.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AddPostResponseModel extends UnusedPlaceholder {

    private AddPostStatus status;

    public AddPostStatus getStatus() {
        return status;
    }

    public void setStatus(AddPostStatus status) {
        this.status = status;
    }

}
