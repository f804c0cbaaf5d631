/*
 * Jackson model for the "results" body. Two arrays, "activities" and "list", both become lists of
 * TPreviewLesson, and "pagingInfo" becomes a Pagination. Unknown keys are ignored.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PreviewLessonResultsResponse extends UnusedPlaceholder {

    /**
     * The two arrays fill separate lists. A list whose key is missing stays null rather than
     * empty, so callers must check it.
     */
    @JsonProperty("activities")
    List<TPreviewLesson> activities;

    @JsonProperty("list")
    List<TPreviewLesson> tPreviewLessons;

    @JsonProperty("pagingInfo")
    public Pagination mPagination;

    public List<TPreviewLesson> getActivities() {
        return activities;
    }

    public Pagination getmPagination() {
        return mPagination;
    }

    public List<TPreviewLesson> gettPreviewLessons() {
        return tPreviewLessons;
    }

    public void setActivities(List<TPreviewLesson> activities) {
        this.activities = activities;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public void settPreviewLessons(List<TPreviewLesson> tPreviewLessons) {
        this.tPreviewLessons = tPreviewLessons;
    }
}
