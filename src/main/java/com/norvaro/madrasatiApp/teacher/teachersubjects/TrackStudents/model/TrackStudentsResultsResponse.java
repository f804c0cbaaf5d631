/*
 * Inner "results" object of the track-students reply, pairing a "pagingInfo" block with the "list"
 * array of students, each read into a TTrackStudents. A reply without "list" leaves the list null,
 * which the response callback handles as an empty page that stops further loading.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackStudentsResultsResponse extends UnusedPlaceholder {

    @JsonProperty("pagingInfo")
    public Pagination mPagination;

    @JsonProperty("list")
    List<TTrackStudents> tTrackStudentses;


    public Pagination getmPagination() {
        return mPagination;
    }

    public List<TTrackStudents> gettTrackStudentses() {
        return tTrackStudentses;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public void settTrackStudentses(List<TTrackStudents> tTrackStudentses) {
        this.tTrackStudentses = tTrackStudentses;
    }
}
