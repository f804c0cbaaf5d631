/*
 * Holds one question record read from JSON, with the classroom, parent, school, student, subject
 * and teacher it belongs to, and each id paired with a string form from its matching "_Enc" key.
 * The date stays as the server's raw text and becomes a Date only when getDate is called. Equality
 * and hashing both rest on teacherId alone, so they agree with each other, and any two questions
 * by the same teacher count as equal in sets and map keys.
 */
package com.norvaro.madrasatiApp.student.garriBex.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.common.DateFormatter;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TQuestion extends BaseModel {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";

    @JsonProperty("classRoomId")
    private long classRoomId;
    @JsonProperty("classRoomId_Enc")
    private String classRoomId_Enc;
    /**
     * Kept as the server's text; getDate parses it again on every call, so no parsed value is
     * cached.
     */
    @JsonProperty("date")
    private String date;
    @JsonProperty("id")
    private long id;
    @JsonProperty("id_Enc")
    private String id_Enc;
    @JsonProperty("parentId")
    private long parentId;
    @JsonProperty("parentId_Enc")
    private String parentId_Enc;
    @JsonProperty("parentQuestion")
    private String parentQuestion;
    @JsonProperty("questionText")
    private String questionText;
    @JsonProperty("questionTitle")
    private String questionTitle;
    @JsonProperty("schoolId")
    private long schoolId;
    @JsonProperty("studentId")
    private long studentId;
    @JsonProperty("studentId_Enc")
    private String studentId_Enc;
    @JsonProperty("studentImagePath")
    private String studentImagePath;
    @JsonProperty("studentName")
    private String studentName;
    @JsonProperty("subjectId")
    private long subjectId;
    @JsonProperty("subjectId_Enc")
    private String subjectId_Enc;
    @JsonProperty("subjectName")
    private String subjectName;
    @JsonProperty("subjectPath")
    private String subjectPath;
    @JsonProperty("teacherId")
    private long teacherId;
    @JsonProperty("teacherId_Enc")
    private String teacherId_Enc;
    @JsonProperty("teacherName")
    private String teacherName;
    /**
     * Checks for the exact class rather than instanceof, so a subclass instance never equals a
     * TQuestion. After that only teacherId is compared, so two questions with different ids, text
     * or dates but the same teacher return true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o != null) && (TQuestion.class == o.getClass())) {
            TQuestion question = (TQuestion) o;
            return this.teacherId == question.teacherId;
        }
        return false;
    }

    public long getClassRoomId() {
        return classRoomId;
    }

    public String getClassRoomId_Enc() {
        return classRoomId_Enc;
    }

    /**
     * Parses the stored text as year-month-day, a literal T, then hours, minutes and seconds. A
     * null field or text DateFormatter.parse cannot read is handed to it unchanged, and whatever
     * it returns comes straight back.
     */
    public Date getDate() {
        return DateFormatter.parse(date, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public long getId() {
        return id;
    }

    public String getId_Enc() {
        return id_Enc;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentId_Enc() {
        return parentId_Enc;
    }

    public String getParentQuestion() {
        return parentQuestion;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentId_Enc() {
        return studentId_Enc;
    }

    public String getStudentImagePath() {
        return studentImagePath;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectId_Enc() {
        return subjectId_Enc;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectPath() {
        return subjectPath;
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
     * Folds the 64-bit teacherId into 32 bits. Because >>> binds tighter than ^, this is teacherId
     * ^ (teacherId >>> 32), the same mix Long.hashCode uses. For teacherId 5 the high half is 0,
     * so the hash is 5. For 4294967297 the shift gives 1 and the xor gives 4294967296, whose low
     * 32 bits, kept by the int cast, are 0.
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

    /**
     * Stores the text unchecked, so a bad value shows up only when getDate parses it.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId_Enc(String id_Enc) {
        this.id_Enc = id_Enc;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentId_Enc(String parentId_Enc) {
        this.parentId_Enc = parentId_Enc;
    }

    public void setParentQuestion(String parentQuestion) {
        this.parentQuestion = parentQuestion;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentId_Enc(String studentId_Enc) {
        this.studentId_Enc = studentId_Enc;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectId_Enc(String subjectId_Enc) {
        this.subjectId_Enc = subjectId_Enc;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectPath(String subjectPath) {
        this.subjectPath = subjectPath;
    }

    /**
     * Changing this changes equals and hashCode, so don't call it on a question already held in a
     * HashSet or used as a HashMap key, or that entry can no longer be found.
     */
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
