/*
 * Serializable attachment record that Jackson maps to and from JSON. Each field is tied to an
 * explicit key through @JsonProperty, and unknown keys are ignored on reading. The attach type and
 * file category are stored as plain ints. The two nested enums supply the numeric codes, which
 * callers get through getVal() before passing them to the int setters.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class TAttachmentFile extends BaseModel implements Serializable {
    public enum eAttachType {
        /**
         * Codes are not contiguous: no constant uses 2, and NON is -1. getVal() returns these
         * numbers, not ordinal(), so reordering the constants keeps the codes.
         */
        IMAGE(0), FILE(1), URL(3), NON(-1);
        int val;

        eAttachType(int v) {
            val = v;
        }

        public int getVal() {
            return val;
        }
    }

    public enum eFileCategory {
        /**
         * getVal() yields 1 or 2; a category left unset keeps the int default 0, which matches
         * neither constant.
         */
        PREPARATION(1), CLOSE(2);

        int val;

        eFileCategory(int v) {
            val = v;
        }

        public int getVal() {
            return val;
        }
    }

    /**
     * Kept as an int rather than eAttachType, so any number read from JSON, for example 2, is
     * stored even though no constant has that code.
     */
    @JsonProperty("attachType")
    private int AttachType;


    @JsonProperty("fileCategory")
    private int FileCategory;

    @JsonProperty("filePath")
    private String FilePath;

    @JsonProperty("filePath2")
    private String filePath2;


    @JsonProperty("id")
    private int id;

    @JsonProperty("id_Enc")
    private String Id_Enc;

    @JsonProperty("itemId")
    private int itemId;

    @JsonProperty("name")
    private String name;

    /**
     * Exposed as isDeleted()/setDeleted(), while Jackson still reads and writes it under the
     * "isDeleted" key set by the annotation on the field.
     */
    @JsonProperty("isDeleted")
    private boolean IsDeleted;

    public int getAttachType() {
        return AttachType;
    }

    public int getFileCategory() {
        return FileCategory;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getFilePath2() {
        return filePath2;
    }

    public int getId() {
        return id;
    }

    public String getId_Enc() {
        return Id_Enc;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setAttachType(int attachType) {
        AttachType = attachType;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setFileCategory(int fileCategory) {
        FileCategory = fileCategory;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setFilePath2(String filePath2) {
        this.filePath2 = filePath2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        Id_Enc = id_Enc;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
