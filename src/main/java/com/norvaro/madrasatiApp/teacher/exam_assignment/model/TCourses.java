/*
 * Holds one course row for the teacher exam and assignment screens. Jackson fills it from JSON
 * whose keys match the field names, and unknown keys are skipped. Identity rests on courseId
 * alone: equals and hashCode both read only that field, so sets and maps treat two instances as
 * one course even if their names, paths or book lists differ. getCourseFullName prefers fullPath
 * and falls back to courseName. The teacher guide list is kept out of JSON and has to be attached
 * through its setter.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TCourses extends UnusedPlaceholder implements Serializable {

    @JsonProperty
    private String courseName,fullPath,imageName,subjectName,subjectImage;

    @JsonProperty
    private int courseId,counts,subjectId;

    @JsonProperty
   private boolean extraSubject;

    @JsonProperty
    private boolean isESubject;

    @JsonProperty
    private String subjectIdEnc;

    /**
     * Excluded from JSON in both directions, so after deserialization this stays null until
     * settTeacherGuides is called.
     */
    @JsonIgnore
    private List<TTeacherGuide> tTeacherGuides;

    @JsonProperty
    private List<TSubjectBook> subjectBook;

    /**
     * Leaves courseId at 0, so any two objects built this way compare equal under equals, whatever
     * their names or subject ids.
     */
    public TCourses(String courseName, int subjectId) {
        this.courseName = courseName;
        this.subjectId = subjectId;
    }
    /**
     * Jackson uses this to build an empty object and then fill the annotated fields.
     */
    public TCourses() {
    }

    public int getCounts() {
        return counts;
    }

    public String getCourseFullName() {

        // TextUtils.isEmpty treats both null and "" as empty, so fullPath "" with courseName
        // "Math" returns "Math". If courseName is also null, null comes back.
        if(!TextUtils.isEmpty(fullPath)){
            return fullPath;
        } else  return courseName;

    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getImageName() {
        return imageName;
    }

    public List<TSubjectBook> getSubjectBook() {
        return subjectBook;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectIdEnc() {
        return subjectIdEnc;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<TTeacherGuide> gettTeacherGuides() {
        return tTeacherGuides;
    }

    public boolean isESubject() {
        return isESubject;
    }

    public boolean isExtraSubject() {
        return extraSubject;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setESubject(boolean ESubject) {
        isESubject = ESubject;
    }

    public void setExtraSubject(boolean extraSubject) {
        this.extraSubject = extraSubject;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setSubjectBook(List<TSubjectBook> subjectBook) {
        this.subjectBook = subjectBook;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectIdEnc(String subjectIdEnc) {
        this.subjectIdEnc = subjectIdEnc;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void settTeacherGuides(List<TTeacherGuide> tTeacherGuides) {
        this.tTeacherGuides = tTeacherGuides;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || TCourses.class != obj.getClass()){
            return false;
        }
        TCourses collection = (TCourses) obj;
        // Only courseId decides equality, and the classes must match exactly, so a subclass
        // instance never equals a TCourses.
        return this.courseId == collection.courseId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent; for
        // courseId 7 this yields 31 + 7 = 38.
        return ObjectsCompat.hash(Integer.valueOf(this.courseId));
    }

    /**
     * Leaves subjectName, subjectImage, subjectIdEnc, both boolean flags and the teacher guide
     * list at their defaults.
     */
    public TCourses(String courseName, String fullPath, int courseId, int counts, String imageName, int subjectId, List<TSubjectBook> subjectBook) {
        this.courseName = courseName;
        this.fullPath = fullPath;
        this.courseId = courseId;
        this.counts = counts;
        this.imageName = imageName;
        this.subjectId = subjectId;
        this.subjectBook = subjectBook;
    }
}
