/*
 * Just the two totals as the reply gives them; nothing is counted or adjusted here.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike;

import com.norvaro.madrasatiApp.common.BaseModel;

/**
 * The item's like and dislike counts after a reaction.
 */
public class LikeAndDisLikeResults extends BaseModel {
    /**
     * Integer, so a missing count is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer likeCount;
    private Integer dislikeCount;

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getDislikeCount() {
        return dislikeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setDislikeCount(Integer dislikeCount) {
        this.dislikeCount = dislikeCount;
    }
}
