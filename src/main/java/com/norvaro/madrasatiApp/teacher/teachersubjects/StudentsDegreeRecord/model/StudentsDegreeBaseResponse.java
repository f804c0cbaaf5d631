/*
 * Wraps a student-degree reply read from JSON: an approval flag, a StudentsDegreeList payload
 * under the model key, and a Status object, each exposed by a getter and a setter.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;

// Ignore unknown JSON properties when deserializing
@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentsDegreeBaseResponse extends UnusedPlaceholder implements Serializable {



    //Variables
    @JsonProperty("isApproved")
    private boolean isApproved;
    /**
     * Null when the reply has no model key, so callers must check it before reaching into the
     * grade lists.
     */
    @JsonProperty("model")
    private StudentsDegreeList model;
    @JsonProperty("status")
    private Status status;

    // Getters

    public StudentsDegreeList getModel() {
        return model;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Returns false when the key is absent, since the field is a primitive boolean.
     */
    public boolean isApproved() {
        return isApproved;
    }

    //Setters

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setModel(StudentsDegreeList model) {
        this.model = model;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
