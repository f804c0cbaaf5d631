/*
 * Represents one student row in a teacher's view of an exam or assignment. It carries the
 * student's answer text, file path, grade, feedback and solver details, and Jackson fills it from
 * fixed JSON keys, ignoring unknown ones. Grades arrive as nullable Double values, but both grade
 * getters turn a missing value into 0.0, so callers never get null from them. As in TExam,
 * identity is the server id in mPk_i_id alone, used by both equals and hashCode.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TStudents extends UnusedPlaceholder {

    /**
     * Primary key, read from the JSON key "id" and separate from studentId. Only this value
     * decides equality and hashing, so two rows with the same studentId but different ids are not
     * equal.
     */
    @JsonProperty("id")
    private long mPk_i_id;

    @JsonProperty("classroomName")
    private String classroomName;
    @JsonProperty("studentId")
    private int studentId;


    @JsonProperty("name")
    private String name;

    @JsonProperty("solvingType")
    private int solvingType;

    @JsonProperty("type")
    private int type;

    @JsonProperty("solvedByfullName")
    private String solvedByfullName;

    @JsonProperty("studentExamTypes")
    private int studentExamTypes;

    @JsonProperty("fullName")
    private String fullName;

    @JsonProperty("counts")
    private int counts;

    @JsonProperty("isQuran")
    private boolean isQuran;

    /**
     * The JSON key "genderId" maps to the differently cased field genderID, which getGenderID and
     * nothing else returns.
     */
    @JsonProperty("genderId")
    private int genderID;

    @JsonProperty("answerText")
    private String answerText;
    /**
     * Date formate.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";

    /**
     * Kept boxed so the JSON can omit it. getGrade is its only reader and substitutes 0.0 for
     * null.
     */
    @JsonProperty("grade")
    private Double grade;

    @JsonProperty("feedBack")
    private String feedBack;

    @JsonProperty("totalGrade")
    private Double totalGrade;

    /**
     * Stored as an int, not a boolean, and returned unchanged.
     */
    @JsonProperty("isAnswered")
    private int isAnswered;


    @JsonProperty("filePath")
    private String filePath;

    /**
     * Jackson deserializes this straight into a Date, so its format must be one that Jackson's
     * date handling accepts. It does not go through AppUtils the way TExam's published times do.
     */
    @JsonProperty("createdDate")
    private Date createdDate;


    @JsonProperty("isOutSideSystem")
    private boolean isOutSideSystem;

    public String getAnswerText() {
        return answerText;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getCounts() {
        return counts;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFullName() {
        return fullName;
    }

    public int getGenderID() {
        return genderID;
    }

    public Double getGrade() {
        // A missing grade reads as 0.0, so callers cannot tell an ungraded student from one graded
        // zero. For example, a null grade returns 0.0 and a grade of 7.5 returns 7.5.
        if(grade == null){
            return 0.0;
        } else {
            return grade;
        }
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public String getName() {
        return name;
    }

    public boolean isOutSideSystem() {
        return isOutSideSystem;
    }

    public boolean isQuran() {
        return isQuran;
    }

    public String getSolvedByfullName() {
        return solvedByfullName;
    }

    public int getSolvingType() {
        return solvingType;
    }

    public int getStudentExamTypes() {
        return studentExamTypes;
    }

    public int getStudentId() {
        return studentId;
    }

    /**
     * Unboxes totalGrade into a primitive; a missing totalGrade reads as 0.0, as in getGrade.
     */
    public double getTotalGrade() {
        if(totalGrade == null){
            return 0.0;
        }
        return totalGrade;
    }

    public int getType() {
        return type;
    }

    public long getmPk_i_id() {
        return mPk_i_id;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Null is accepted here and later read back as 0.0 by getGrade.
     */
    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutSideSystem(boolean outSideSystem) {
        isOutSideSystem = outSideSystem;
    }

    public void setQuran(boolean quran) {
        isQuran = quran;
    }

    public void setSolvedByfullName(String solvedByfullName) {
        this.solvedByfullName = solvedByfullName;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setStudentExamTypes(int studentExamTypes) {
        this.studentExamTypes = studentExamTypes;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setTotalGrade(Double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmPk_i_id(long mPk_i_id) {
        this.mPk_i_id = mPk_i_id;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || TStudents.class != obj.getClass()){
            return false;
        }
        TStudents collection = (TStudents) obj;
        // True only for an exact class match with an equal mPk_i_id.
        return this.mPk_i_id == collection.mPk_i_id;
    }

    @Override
    public int hashCode() {
        // Uses the same folding as TExam.hashCode: id 12 gives 12, and id 4294967297 gives 0.
        return (int) (mPk_i_id ^ (mPk_i_id >>> 32));
    }
}
