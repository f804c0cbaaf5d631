/*
 * Envelope for the subject tree response, carrying a response code, a message, an error list and
 * the top-level subjects under items. Unknown JSON keys are skipped, and each field binds by its
 * @JsonProperty name.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectTreeBaseResponse extends UnusedPlaceholder implements Serializable {

    @JsonProperty("responseCode")
    int responseCode;

    @JsonProperty("responseMessage")
    String responseMessage;


    /**
     * Top-level ESubject nodes; each one nests its own children, which getChildren returns sorted
     * by order.
     */
    @JsonProperty("items")
    List<ESubject> items ;


    /**
     * Each entry is an ESubjectError; the list is null rather than empty when the key is missing.
     */
    @JsonProperty("error")
    List<ESubjectError> error;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ESubject> getItems() {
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

    public void setItems(List<ESubject> items) {
        this.items = items;
    }

    public void setError(List<ESubjectError> error) {
        this.error = error;
    }
}
