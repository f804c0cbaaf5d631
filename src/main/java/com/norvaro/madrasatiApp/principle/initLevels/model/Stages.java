/*
 * Holds one stage record that Jackson reads from JSON, ignoring unknown properties, and orders
 * stages by ascending id. The two-argument constructor lets the UI build a placeholder entry with
 * id 0 and a label stored as its title.
 */
package com.norvaro.madrasatiApp.principle.initLevels.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

/**
 * Model for a single stage returned by the API.
 *
 * Implements {@link java.lang.Comparable} so stages can be sorted by ID.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Stages extends BaseModel implements Serializable, Comparable<Stages> {

    @JsonProperty(value = "codeId")
    private String codeId;
    @JsonProperty(value = "codeType")
    private String codeType;
    @JsonProperty(value = "id")
    private int id;
    @JsonProperty(value = "title")
    private String title;

    /**
     * Sets only id and title, so codeId and codeType stay null; the container uses it for
     * placeholder rows with id 0.
     */
    public Stages(int id, String label) {
        this.id = id;
        this.title = label;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodeType() {
        return codeType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int compareTo(Stages other) {
        // Compares ids directly instead of subtracting them, so extreme values such as
        // Integer.MIN_VALUE against 1 cannot overflow into the wrong sign; for example, 3 against
        // 7 gives -1.
        if (this.id > other.id)
            return 1;
        else if (this.id < other.id)
            return -1;
        else
            return 0;
    }

    /**
     * Jackson needs this no-argument constructor to create an instance before it fills the
     * annotated fields.
     */
    public Stages() {}
}
