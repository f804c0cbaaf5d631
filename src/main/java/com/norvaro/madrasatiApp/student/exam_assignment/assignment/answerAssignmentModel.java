/*
 * Plain data holder for one assignment answer: the activity, lecture assignment, school and
 * subject ids, the written answer text, the uploaded file's path, a solving type and a published
 * value. Every property is a private field with a getter and a setter that assigns without checks,
 * so unset numbers read as 0 and unset strings as null.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class answerAssignmentModel extends  UnusedPlaceholder {

    private long ActivityId;
    /**
     * AnswerFilePath and AnswerWrite are independent; nothing here requires either one to be set.
     */
    private String AnswerFilePath;
    private String AnswerWrite;
    private long LectureAssignmentId;
    private String published;
    private long SchoolId;
    /**
     * SolvingType is an int code whose values are not checked here.
     */
    private int SolvingType;
    private int SubjectId;

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public String getAnswerFilePath() {
        return AnswerFilePath;
    }

    public void setAnswerFilePath(String answerFilePath) {
        AnswerFilePath = answerFilePath;
    }

    public String getAnswerWrite() {
        return AnswerWrite;
    }

    public void setAnswerWrite(String answerWrite) {
        AnswerWrite = answerWrite;
    }

    public long getLectureAssignmentId() {
        return LectureAssignmentId;
    }

    public void setLectureAssignmentId(long lectureAssignmentId) {
        LectureAssignmentId = lectureAssignmentId;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public long getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(long schoolId) {
        SchoolId = schoolId;
    }

    public int getSolvingType() {
        return SolvingType;
    }

    public void setSolvingType(int solvingType) {
        SolvingType = solvingType;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(int subjectId) {
        SubjectId = subjectId;
    }
}
