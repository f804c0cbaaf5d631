/*
 * Describes one exam with its text parts, type, question list and a flag for whether solving is
 * allowed. Every field is package-private, tied to a fixed key by @JsonProperty, and has a setter.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

/**
 * An e-subject exam: its title, description, instructions, type and questions. Passed between
 * screens as a Serializable extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESubjectExam extends UnusedPlaceholder implements Serializable {

    @JsonProperty("id")
    String id;
    @JsonProperty("title")
    String title;
    @JsonProperty("description")
    String description;
    @JsonProperty("instructions")
    String instructions;
    /**
     * Type as plain text; nothing here limits its values.
     */
    @JsonProperty("type")
    String type;
    /**
     * Serializing the exam writes this list too, so every EQuestion and each of its answers must
     * be Serializable; EQuestion is.
     */
    @JsonProperty("questions")
    List<EQuestion> questions;
    /**
     * Primitive, so a reply without this key reads as false.
     */
    @JsonProperty("allowSolveExam")
    boolean allowSolveExam;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getType() {
        return type;
    }

    public List<EQuestion> getQuestions() {
        return questions;
    }

    /**
     * Uses the is prefix for the boolean, while the key stays allowSolveExam because of the
     * field's annotation.
     */
    public boolean isAllowSolveExam() {
        return allowSolveExam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQuestions(List<EQuestion> questions) {
        this.questions = questions;
    }

    public void setAllowSolveExam(boolean allowSolveExam) {
        this.allowSolveExam = allowSolveExam;
    }
}
