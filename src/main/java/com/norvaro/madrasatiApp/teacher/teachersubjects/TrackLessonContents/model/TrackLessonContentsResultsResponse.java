/*
 * Holds one page of track lesson contents as sent under "results": the "list" key maps to the
 * entries and "pagingInfo" to the paging data. Unknown properties are ignored. The callback takes
 * a null or empty list as the end of the data and stops further page requests.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackLessonContentsResultsResponse extends UnusedPlaceholder {

    @JsonProperty("list")
    List<TTrackLessonContents> tTrackLessonContentses;

    @JsonProperty("pagingInfo")
    public Pagination mPagination;



    public Pagination getmPagination() {
        return mPagination;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public List<TTrackLessonContents> gettTrackLessonContentses() {
        return tTrackLessonContentses;
    }

    public void settTrackLessonContentses(List<TTrackLessonContents> tTrackLessonContentses) {
        this.tTrackLessonContentses = tTrackLessonContentses;
    }
}
