/*
 * Holds the results part of the response: the lessons for the requested page and the paging block.
 * TrackLessonCallback uses only the list. An empty or missing list marks the last page and stops
 * further page requests.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackLessonResultsResponse extends UnusedPlaceholder {


    @JsonProperty("pagingInfo")
    public Pagination mPagination;

    /**
     * Jackson leaves this null when the key is absent, and the callback treats that the same as an
     * empty page. The callback also removes entries from this list in place.
     */
    @JsonProperty("list")
    List<TTrackLesson> tTrackLessons;

    public Pagination getmPagination() {
        return mPagination;
    }

    public List<TTrackLesson> gettTrackLessons() {
        return tTrackLessons;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public void settTrackLessons(List<TTrackLesson> tTrackLessons) {
        this.tTrackLessons = tTrackLessons;
    }
}
