/*
 * Holds one teacher entry from a JSON list, tied to a classroom and subject, with each id paired
 * with a string form from its "_Enc" key. Jackson builds it through the no-argument constructor
 * and the annotated fields or setters, while the two-argument constructor makes a bare entry with
 * only an id and a name. As in TQuestion, equals and hashCode use teacherId alone.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TTeachers extends BaseModel {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";
    @JsonProperty("classRoomId")
    private long classRoomId;
    @JsonProperty("classRoomId_Enc")
    private String classRoomId_Enc;
    @JsonProperty("imagePath")
    private String imagePath;
    @JsonProperty("subjectId")
    private long subjectId;
    @JsonProperty("subjectId_Enc")
    private String subjectId_Enc;
    @JsonProperty("teacherId")
    private long teacherId;
    @JsonProperty("teacherId_Enc")
    private String teacherId_Enc;
    @JsonProperty("teacherName")
    private String teacherName;
/**
 * Jackson needs this to create the object before filling it; ids start at 0 and strings at null.
 */
public TTeachers (){}

    /**
     * The int id widens into the long field, so ids beyond int range can't be passed here; every
     * other field keeps its default.
     */
    public TTeachers(int teacherId, String teacherName) {
        this.teacherId = teacherId;
        this.teacherName = teacherName;
    }

    /**
     * Exact-class check, then teacherId only, so two entries for the same teacher in different
     * classrooms or subjects are equal, and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o != null) && (TTeachers.class == o.getClass())) {
            TTeachers teachers = (TTeachers) o;
            return this.teacherId == teachers.teacherId;
        }
        return false;
    }

    public long getClassRoomId() {
        return classRoomId;
    }

    public String getClassRoomId_Enc() {
        return classRoomId_Enc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectId_Enc() {
        return subjectId_Enc;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherId_Enc() {
        return teacherId_Enc;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * The same fold as Long.hashCode, teacherId ^ (teacherId >>> 32), so it stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return (int) (this.teacherId ^ this.teacherId >>> 32);
    }

    public void setClassRoomId(long classRoomId) {
        this.classRoomId = classRoomId;
    }

    public void setClassRoomId_Enc(String classRoomId_Enc) {
        this.classRoomId_Enc = classRoomId_Enc;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectId_Enc(String subjectId_Enc) {
        this.subjectId_Enc = subjectId_Enc;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherId_Enc(String teacherId_Enc) {
        this.teacherId_Enc = teacherId_Enc;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
