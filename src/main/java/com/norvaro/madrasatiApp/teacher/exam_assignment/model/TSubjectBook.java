/*
 * Holds one book file linked to a subject. Jackson deserializes it from keys that match the field
 * names, and it is Serializable like TCourses, which carries a list of these in its subjectBook
 * field. It defines no equals or hashCode, so two books with the same id are still distinct
 * objects in collections.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TSubjectBook extends UnusedPlaceholder implements Serializable {

    /**
     * Id.
     */
    @JsonProperty
    private int id;

    /**
     * Title.
     */
    @JsonProperty
    private String title,path,gender,fileName;

    /**
     * Read from the JSON key "isActive", with isActive() and setActive as its accessors.
     */
    @JsonProperty
    private boolean isActive;

    /**
     * Both values are plain ints, stored and returned unchanged with no checks on range.
     */
    @JsonProperty
    private int treeId,downloadCount;


    /**
     * Sets every field except fileName, which stays null until setFileName is called or the JSON
     * supplies it.
     */
    public TSubjectBook(int id, String title, boolean isActive, int treeId, int downloadCount, String path, String gender) {
        this.id = id;
        this.title = title;
        this.isActive = isActive;
        this.treeId = treeId;
        this.downloadCount = downloadCount;
        this.path = path;
        this.gender = gender;
    }

    /**
     * Non-args constructor.
     */
    public TSubjectBook() {
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public String getFileName() {
        return fileName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getTreeId() {
        return treeId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }
}
