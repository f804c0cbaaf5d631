package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * Reply of LikeDisLikeItem.
 */
public class LikeAndDisLikeModel extends BaseModel {
    private LikeAndDisLikeStatus status;
    private LikeAndDisLikeResults results;

    public LikeAndDisLikeStatus getStatus() {
        return status;
    }

    public LikeAndDisLikeResults getResults() {
        return results;
    }

    public void setStatus(LikeAndDisLikeStatus status) {
        this.status = status;
    }

    public void setResults(LikeAndDisLikeResults results) {
        this.results = results;
    }
}
