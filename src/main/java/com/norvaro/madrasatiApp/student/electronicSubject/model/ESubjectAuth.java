/*
 * Envelope for an authentication response, holding a response code and message, a token object
 * under items, and a list of errors. Jackson fills the package-private fields through their
 * @JsonProperty names and skips unknown keys.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectAuth extends UnusedPlaceholder implements Serializable {

    @JsonProperty("responseCode")
    int responseCode;

    @JsonProperty("responseMessage")
    String responseMessage;


    /**
     * Holds a single token object, not a list, so the items key must be a JSON object for this
     * class.
     */
    @JsonProperty("items")
    ESubjectAuthToken items;


    /**
     * Left null when the payload has no error key.
     */
    @JsonProperty("error")
    List<ESubjectError> error;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ESubjectAuthToken getItems() {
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

    public void setItems(ESubjectAuthToken items) {
        this.items = items;
    }

    public void setError(List<ESubjectError> error) {
        this.error = error;
    }
}
