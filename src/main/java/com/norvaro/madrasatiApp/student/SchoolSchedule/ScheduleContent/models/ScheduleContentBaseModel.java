/*
 * Holds the JSON body returned for a lesson's schedule content: the lesson's own title, id, tree
 * id and two file paths, a list of content entries, and a status object. Jackson fills each field
 * by the name in its @JsonProperty annotation. ScheduleContentCallback checks the status first,
 * then builds an extra entry from the html path, title and id and puts it at the front of the
 * list.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;
import com.norvaro.madrasatiApp.login.Status;

import java.io.Serializable;
import java.util.List;

/**
 * Keys not declared here are skipped instead of failing the parse, so the server can add fields
 * without breaking this model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleContentBaseModel extends UnusedPlaceholder implements Serializable {
    @JsonProperty("lessonHtmlpath")
    private String lessonHtmlpath;

    @JsonProperty("lessonId")
    private int lessonId;

    @JsonProperty("lessonPdfPath")
    private String lessonPdfPath;

    @JsonProperty("lessonTitle")
    private String lessonTitle;

    @JsonProperty("lessonTreeId")
    private int lessonTreeId;

    /**
     * The callback inserts the lesson entry at index 0 of this same list object when the list is
     * non-null.
     */
    @JsonProperty("list")
    private List<ScheduleContent> list;

    @JsonProperty("status")
    private Status status;


    public String getLessonHtmlpath() {
        return lessonHtmlpath;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonPdfPath() {
        return lessonPdfPath;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public int getLessonTreeId() {
        return lessonTreeId;
    }

    public List<ScheduleContent> getList() {
        return list;
    }

    public Status getStatus() {
        return status;
    }


    public void setLessonHtmlpath(String lessonHtmlpath) {
        this.lessonHtmlpath = lessonHtmlpath;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonPdfPath(String lessonPdfPath) {
        this.lessonPdfPath = lessonPdfPath;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public void setLessonTreeId(int lessonTreeId) {
        this.lessonTreeId = lessonTreeId;
    }

    public void setList(List<ScheduleContent> list) {
        this.list = list;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
