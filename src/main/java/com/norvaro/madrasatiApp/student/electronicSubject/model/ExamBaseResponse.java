/*
 * Envelope for an exam response that keeps the shared shape of code, message and error list, with
 * one ESubjectExam object under items. Unknown keys are ignored during parsing.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamBaseResponse extends UnusedPlaceholder implements Serializable {

    /**
     * This is a primitive int, so it reads as 0 when the key is absent.
     */
    @JsonProperty("responseCode")
    int responseCode;

    @JsonProperty("responseMessage")
    String responseMessage;


    /**
     * Holds a single exam object, so the items key must contain a JSON object rather than an array
     * for this class to parse it.
     */
    @JsonProperty("items")
    ESubjectExam items;


    @JsonProperty("error")
    List<ESubjectError> error;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ESubjectExam getItems() {
        return items;
    }

    public List<ESubjectError> getError() {
        return error;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setItems(ESubjectExam items) {
        this.items = items;
    }

    public void setError(List<ESubjectError> error) {
        this.error = error;
    }
}
