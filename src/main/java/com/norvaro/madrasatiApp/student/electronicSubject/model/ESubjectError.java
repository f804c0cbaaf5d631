/*
 * Holds one error's code and message as text; each is bound to a fixed key by @JsonProperty and
 * can be changed through a setter.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * One error of an e-subject reply's error list. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectError extends UnusedPlaceholder implements Serializable {

    /**
     * Code kept as text, so compare it as a String, not a number.
     */
    @JsonProperty("code")
    String code;
    @JsonProperty("message")
    String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
