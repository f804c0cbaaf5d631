/*
 * Holds only the status, which itself carries the posts, so the list is reached as
 * getStatus().getData(), with null at either step when it is missing.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Reply of GetPosts and GetPostsOfPublicPage.
 */
public class PostsResponse extends BaseModel {
    private PostsStatus status;

    public PostsStatus getStatus() {
        return status;
    }

    public void setStatus(PostsStatus status) {
        this.status = status;
    }
}
