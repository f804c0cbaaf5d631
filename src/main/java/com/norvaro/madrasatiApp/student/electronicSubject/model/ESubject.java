/*
 * Models one node in a tree of subject content parsed from JSON. Each node has a type code,
 * display fields, resource links and a list of child nodes of the same class. The nested enums
 * give named values for the type string, the stage template id and the resource type int. Reading
 * children through getChildren sorts them by order with SubjectOrderComparator, and equality
 * compares only ids. Unlike the response classes here, the class has no ignoreUnknown annotation,
 * so under Jackson's default settings an unexpected key fails parsing.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ESubject extends UnusedPlaceholder implements Serializable {

    @JsonProperty("children")
    private List<ESubject> children;

    @JsonProperty("id")
    private String id;
    @JsonProperty("type")
    private String type;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("backgroundImage")
    private String backgroundImage;
    @JsonProperty("isHidden")
    private boolean isHidden;
    @JsonProperty("showItemsWithoutSectionInDefinition")
    private boolean showItemsWithoutSectionInDefinition;

    @JsonProperty("order")
    private int order;
    @JsonProperty("resourcePrimaryUrl")
    private String resourcePrimaryUrl;
    @JsonProperty("resourcePdfUrl")
    private String resourcePdfUrl;
    @JsonProperty("resourceAslUrl")
    private String resourceAslUrl;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("fullPathIcon")
    private String fullPathIcon;
    @JsonProperty("resourceType")
    private int resourceType;

    /**
     * This is a boxed Integer, so it stays null when the key is absent, unlike the primitive
     * fields, which default to 0 or false.
     */
    @JsonProperty("stageTemplateId")
    private Integer stageTemplateId;

    @JsonProperty("isGoals")
    private boolean isGoals;

    /**
     * Goal texts as sent in the itemGoals array; the getter returns the array itself, so changes
     * made through it affect this object.
     */
    @JsonProperty("itemGoals")
    private String[] itemGoals;
    @JsonProperty("isDisabled")
    private boolean isDisabled;

    public String[] getItemGoals() {
        return itemGoals;
    }

    public boolean isIsDisabled() {
        return isDisabled;
    }

    public String getType() {
        return type;
    }

    public boolean isGoals() {
        return isGoals;
    }

    /**
     * Each constant's value is the same text as its name, e.g. CHAP.getValue() returns "CHAP", so
     * these values can be compared with the type field.
     */
    public enum ESUBJECT_TYPE {
        SUB("SUB"),
        DEF("DEF"),
        CHAP("CHAP"),
        UNIT("UNIT"),
        LES("LES"),
        SEC("SEC"),
        ITEM("ITEM"),
        RES("RES");

        private String mIntValue;

        ESUBJECT_TYPE(String value) {
            mIntValue = value;
        }

        public String getValue() {
            return mIntValue;
        }


    }

    public enum STAGED_TEMPLATE {
        PRIMARY(2),
        SECONDRY(3);

        private int mIntValue;

        STAGED_TEMPLATE(int value) {
            mIntValue = value;
        }

        public int getValue() {
            return mIntValue;
        }
    }

    public enum RES_TYPE {
        Image(3),
        Html(6),
        PDF(4),
        Youtube(9),
        Vimeo(2),
        Question(11),
        TransScriptFile(15),
        Assignment(20),
        ExamDiagnostic(21),
        ExamFormative(22),
        ExamPost(23),
        ExamFinal(24),
        Survey(25),

        H5P(99),
        LinkOrPathASL(100),
        Constraint(200),
        ExternalLink(300),
        Goals(400);

        private int mIntValue;

        RES_TYPE(int value) {
            mIntValue = value;
        }

        /**
         * Scans all constants in order and returns the first whose value matches; any unmatched
         * value falls back to ExternalLink, e.g. getItem(5) returns ExternalLink because no
         * constant holds 5.
         */
        public static RES_TYPE getItem(int value) {
            for (RES_TYPE item : RES_TYPE.values()) {
                if (value == item.getValue()) {
                    return item;
                }
            }
            return RES_TYPE.ExternalLink;
        }

        public int getValue() {
            return mIntValue;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setStageTemplateId(Integer stageTemplateId) {
        this.stageTemplateId = stageTemplateId;
    }

    public Integer getStageTemplateId() {
        return stageTemplateId;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isIsHidden() {
        return isHidden;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowItemsWithoutSectionInDefinition() {
        return showItemsWithoutSectionInDefinition;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getOrder() {
        return order;
    }

    public String getResourcePrimaryUrl() {
        return resourcePrimaryUrl;
    }

    public String getResourcePdfUrl() {
        return resourcePdfUrl;
    }

    public String getResourceAslUrl() {
        return resourceAslUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getFullPathIcon() {
        return fullPathIcon;
    }

    /**
     * Sorts the stored list in place, ascending by order, on every call before returning it, so
     * callers always see sorted children and the held list itself is reordered; a null list is
     * returned as null without sorting.
     */
    public List<ESubject> getChildren() {
        if (children != null)
            Collections.sort(children,
                    new SubjectOrderComparator(this));
        return children;
    }

    public void setChildren(List<ESubject> children) {
        this.children = children;
    }

    /**
     * Uses Objects.equals, so two subjects whose ids are both null count as equal; the exact class
     * check means a subclass instance never equals an ESubject.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ESubject.class != o.getClass()) return false;
        ESubject student = (ESubject) o;
        return Objects.equals(id, student.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


}
