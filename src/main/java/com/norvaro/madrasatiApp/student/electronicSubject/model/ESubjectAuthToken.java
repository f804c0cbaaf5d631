package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * The items of the e-subject auth reply: the access token kept in the session.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectAuthToken extends UnusedPlaceholder implements Serializable {

    @JsonProperty("token")
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
