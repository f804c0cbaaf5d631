/*
 * Jackson-mapped envelope for an advertisements reply, which skips unknown JSON keys. It can hold
 * a nested envelope of its own type under "results", along with paging info, a status and a list
 * of Tads. Each of these has a plain getter and setter.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.Pagination;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdsResponse extends UnusedPlaceholder {

    /**
     * This field has the same type as the enclosing class, so one reply can carry a second
     * envelope, whose fields are read through getAdsResponse.
     */
    @JsonProperty("results")
    public AdsResponse adsResponse;
    @JsonProperty("pagingInfo")
    public Pagination pagination;
    @JsonProperty("status")
    public StatusResponse statusResponse;
    /**
     * Unlike the other fields this one is package-private, but Jackson still fills it from the
     * "list" key through the annotation or setTadsList.
     */
    @JsonProperty("list")
    List<Tads> tadsList;

    public AdsResponse getAdsResponse() {
        return adsResponse;
    }

    public void setAdsResponse(AdsResponse adsResponse) {
        this.adsResponse = adsResponse;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public List<Tads> getTadsList() {
        return tadsList;
    }

    public void setTadsList(List<Tads> tadsList) {
        this.tadsList = tadsList;
    }
}
