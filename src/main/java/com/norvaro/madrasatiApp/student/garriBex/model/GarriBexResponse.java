/*
 * Holds a JSON reply with a status object under "status" and a list of TTeachers under "results".
 * Unknown keys are skipped, and either field stays null when its key is missing.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GarriBexResponse extends BaseModel {
    @JsonProperty("status")
    public StatusResponse mResponseStatus;
    /**
     * Package-private, but the annotation still lets Jackson fill it; read it through
     * gettTeachersList.
     */
    @JsonProperty("results") List<TTeachers> tTeachersList;

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    public List<TTeachers> gettTeachersList() {
        return tTeachersList;
    }
}
