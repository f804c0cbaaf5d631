/*
 * Jackson-bound envelope for a report reply. The "status" object maps to mResponseStatus and the
 * "results" object maps to a TOrderResulte. Unknown JSON keys are ignored, so extra server fields
 * do not break deserialization.
 */
package com.norvaro.madrasatiApp.student.myReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportResponse extends UnusedPlaceholder{
    @JsonProperty("status")

    public StatusResponse mResponseStatus;

    @JsonProperty("results")
TOrderResulte orderResulte;


    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }


    public void setmResponseStatus(StatusResponse mResponseStatus) {
        this.mResponseStatus = mResponseStatus;
    }

    public TOrderResulte getOrderResulte() {
        return orderResulte;
    }

    public void setOrderResulte(TOrderResulte orderResulte) {
        this.orderResulte = orderResulte;
    }
}
