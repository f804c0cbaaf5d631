/*
 * Plain mutable bean: each of the nine fields has one getter and one setter that read or write it
 * directly, with no checks or conversion. Implementing Serializable lets a whole instance go
 * through Java serialization, which every field type here supports.
 */
package com.norvaro.madrasatiApp.student.selfassement.model;

import java.io.Serializable;

/**
 * A subject's book (student book, activity book or teacher guide) as a file path.
 */
public class SubjectBook implements Serializable {
    /**
     * Fields never set keep Java defaults: 0 for the ints, false for both flags and null for the
     * strings.
     */
    private int id;
    private String title;
    /**
     * path and fileName are stored apart; nothing here joins them or checks that they agree.
     */
    private String path;
    private String fileName;
    private String gender;
    private int downloadCount;
    private int treeId;
    private boolean active;
    private boolean ISTeacherGuides;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The accessors keep the field's odd capitals, giving isISTeacherGuides and
     * setISTeacherGuides.
     */
    public boolean isISTeacherGuides() {
        return ISTeacherGuides;
    }

    public void setISTeacherGuides(boolean ISTeacherGuides) {
        this.ISTeacherGuides = ISTeacherGuides;
    }

}
