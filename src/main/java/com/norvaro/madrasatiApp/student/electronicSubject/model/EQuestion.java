/*
 * Holds one question with its title, type text, display order and answer list; the nested
 * QUESTION_TYPE enum lists the type strings the code knows. Each field is package-private and
 * bound to a fixed key by @JsonProperty.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

/**
 * One exam question with its answers. type carries a QUESTION_TYPE value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EQuestion extends UnusedPlaceholder implements Serializable {

    /**
     * The annotation names the key outright and makes this package-private field visible to
     * Jackson, so renaming the field does not change the key.
     */
    @JsonProperty("id")
    String id;
    @JsonProperty("title")
    String title;
    /**
     * Compare it with a constant's getValue(), for example "TrueFalse".equals(type); a text that
     * matches none of the three fits no constant.
     */
    @JsonProperty("type")
    String type;
    /**
     * Primitive, so a missing order reads as 0.
     */
    @JsonProperty("order")
    int order;
    @JsonProperty("answers")
    List<EAnswer> answers;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public List<EAnswer> getAnswers() {
        return answers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAnswers(List<EAnswer> answers) {
        this.answers = answers;
    }

    /**
     * getValue() returns the text the type field carries.
     */
    public enum QUESTION_TYPE {
        /**
         * Each value's text equals its constant's name, so getValue() and name() give the same
         * string here.
         */
        MultipleChoice("MultipleChoice"),
        MultipleResponse("MultipleResponse"),
        TrueFalse("TrueFalse");

        private final String mValue;

        QUESTION_TYPE(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}
