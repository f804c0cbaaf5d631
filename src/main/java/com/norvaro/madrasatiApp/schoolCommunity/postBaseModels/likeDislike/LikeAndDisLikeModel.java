/*
 * Pairs the request's status with the updated counts; either part is null when the reply leaves it
 * out.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.NullableReplyStatus;

/**
 * Reply of LikeDisLikeItem.
 */
public class LikeAndDisLikeModel extends BaseModel {
    /**
     * The shared nullable status type, not the PostsStatus used by the posts list.
     */
    private NullableReplyStatus status;
    private LikeAndDisLikeResults results;

    public NullableReplyStatus getStatus() {
        return status;
    }

    public LikeAndDisLikeResults getResults() {
        return results;
    }

    public void setStatus(NullableReplyStatus status) {
        this.status = status;
    }

    public void setResults(LikeAndDisLikeResults results) {
        this.results = results;
    }
}
