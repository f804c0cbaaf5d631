/*
 * Results part of a track-list reply: one page of tracks under "list" and paging details under
 * "pagingInfo". The callbacks hand this list straight to the adapter. Before appending a later
 * page they remove already-shown tracks from it in place.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrackResultsResponse extends BaseModel {
    @JsonProperty("pagingInfo")
    public Pagination mPagination;

    @JsonProperty("list")
    List<TTrack> tTracks;

    public List<TTrack> gettTracks() {
        return tTracks;
    }

    public Pagination getmPagination() {
        return mPagination;
    }

    public void setmPagination(Pagination mPagination) {
        this.mPagination = mPagination;
    }

    public void settTracks(List<TTrack> tTracks) {
        this.tTracks = tTracks;
    }
}
