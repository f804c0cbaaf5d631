/*
 * Carries one activity's details as Jackson reads them from JSON: name, description, file path,
 * counts, numeric type codes with their display titles, and a total grade. It has getters only, so
 * values arrive solely through deserialization, which writes the annotated private fields
 * directly. Unknown keys are ignored, and the class declares Serializable.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TActivityDetails extends BaseModel implements Serializable{
    /**
     * A primitive, so a reply without this key leaves false; accessTypeTitle carries the text to
     * show for it.
     */
    @JsonProperty("accessType")
    private boolean accessType;
    @JsonProperty("accessTypeTitle")
    private String accessTypeTitle;
    @JsonProperty("description")
    private String description;
    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("name")
    private String name;
    /**
     * Boxed, like questionsNumber below, so a reply without this key leaves null rather than 0.
     */
    @JsonProperty("pageNumber")
    private Integer pageNumber;
    /**
     * Numeric code whose readable label arrives separately in projectTypeTitle; solvingType pairs
     * with solvingTypeTitle the same way.
     */
    @JsonProperty("projectType")
    private int projectType;
    @JsonProperty("projectTypeTitle")
    private String projectTypeTitle;
    @JsonProperty("questionsNumber")
    private Integer questionsNumber;
    @JsonProperty("solvingType")
    private int solvingType;
    @JsonProperty("solvingTypeTitle")
    private String solvingTypeTitle;
    /**
     * A double, so a fractional grade such as 12.5 keeps its fraction; an absent key leaves 0.0.
     */
    @JsonProperty("totalGrade")
    private double totalGrade;

    /**
     *
     * @return
     * The accessType
     */
    public boolean isAccessType() {
        return accessType;
    }

    /**
     *
     * @return
     * The accessTypeTitle
     */
    public String getAccessTypeTitle() {
        return accessTypeTitle;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }


    /**
     *
     * @return
     * The filePath
     */
    public String getFilePath() {
        return filePath;
    }


    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }


    /**
     *
     * @return
     * The pageNumber
     */
    public Integer getPageNumber() {
        // Returns null when the reply had no pageNumber, so assigning the result to an int without
        // a check throws NullPointerException.
        return pageNumber;
    }


    /**
     *
     * @return
     * The projectType
     */
    public int getProjectType() {
        return projectType;
    }

    /**
     *
     * @return
     * The projectTypeTitle
     */
    public String getProjectTypeTitle() {
        return projectTypeTitle;
    }


    /**
     *
     * @return
     * The questionsNumber
     */
    public Integer getQuestionsNumber() {
        return questionsNumber;
    }

    /**
     *
     * @return
     * The solvingType
     */
    public int getSolvingType() {
        return solvingType;
    }


    /**
     *
     * @return
     * The solvingTypeTitle
     */
    public String getSolvingTypeTitle() {
        return solvingTypeTitle;
    }


    /**
     *
     * @return
     * The totalGrade
     */
    public double getTotalGrade() {
        return totalGrade;
    }
}
