/*
 * Describes one advertisement attachment: its id, name, type code, server file path, link and
 * creation date. Every field except createdDate can be changed through a setter.
 */
package com.norvaro.madrasatiApp.student.ads.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

/**
 * One attachment of an advertisement: an image (attachType 0) or a file.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdsAttachment extends UnusedPlaceholder implements Serializable {
    /**
     * Primitive, so a missing id reads as 0.
     */
    private int id;
    private String attachName;
    private int attachType;
    private String filePath;
    private String link;
    /**
     * Date kept as the text sent, with no getter-side parsing and no setter.
     */
    private String createdDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreatedDate() {
        return createdDate;
    }

}
