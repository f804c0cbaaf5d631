/*
 * Holds the parsed reply of endpoints that share one shape, and either converter can read it: each
 * field carries a JsonProperty for Jackson and a SerializedName for Gson with the same key. A
 * caller checks isSuccess, then reads the one list its endpoint fills.
 */
package com.norvaro.madrasatiApp.common.api.Response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.norvaro.madrasatiApp.student.ourValue.model.TOurValue;
import com.norvaro.madrasatiApp.student.ralmeFen.model.TRalmeFen;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

import java.util.List;

/**
 * The shared reply shape of several endpoints: a status block plus the list the endpoint fills.
 * Fields the reply lacks stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse {
    /**
     * The only public field besides studentSubjects; both converters also set the private fields
     * below by their annotated keys.
     */
    @JsonProperty("status")
    @SerializedName("status")
    public StatusResponse mResponseStatus;
    @JsonProperty("studentSubjects")
    @SerializedName("studentSubjects")
    public List<Subject> studentSubjects;
    @JsonProperty("feedbacks")
    @SerializedName("feedbacks")
    private List<TFeedback> feedbacks;
    @JsonProperty("ourValues")
    @SerializedName("ourValues")
    private List<TOurValue> tOurValues;
    @JsonProperty("ralmeFenList")
    @SerializedName("ralmeFenList")
    private List<TRalmeFen> tRalmeFenList;
    @JsonProperty("url")
    @SerializedName("url")
    private String url;

    public StatusResponse getmResponseStatus() {
        return mResponseStatus;
    }

    /**
     * False when the reply has no status block.
     */
    public boolean isSuccess() {
        // A missing status block counts as failure, so a reply with filled lists but no status is
        // still not a success.
        return mResponseStatus != null && mResponseStatus.getStatus();
    }

    /**
     * Reads the same field as getFeedbacks; the two getters always return the same list.
     */
    public List<TFeedback> getFeedback() {
        return feedbacks;
    }

    public List<TFeedback> getFeedbacks() {
        return feedbacks;
    }

    public List<TOurValue> gettOurValues() {
        return tOurValues;
    }

    public List<TRalmeFen> gettRalmeFenList() {
        return tRalmeFenList;
    }

    public String getUrl() {
        return url;
    }
}
