/*
 * Holds one reading club book row and binds each field to its JSON key explicitly, so Jackson maps
 * these fields by the given names even without relying on accessor naming.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

/**
 * One reading club book: its name, search words and the file a tap opens. Unknown JSON fields are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRalmeFen extends UnusedPlaceholder {
    @JsonProperty("id")
    private long id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    /**
     * tagWords is one String; any splitting into separate words happens outside this class.
     */
    @JsonProperty("tagWords")
    private String tagWords;
    @JsonProperty("filePath")
    private String filePath;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTagWords() {
        return tagWords;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTagWords(String tagWords) {
        this.tagWords = tagWords;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
