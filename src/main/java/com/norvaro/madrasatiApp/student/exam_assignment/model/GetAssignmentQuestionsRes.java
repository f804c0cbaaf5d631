/*
 * Carries an assignment's details and its question list, and formats several numbers held as
 * strings for display. getPageNumber, getQuestionsNumber and getTotalGrade parse their raw strings
 * and format them under the ar locale; they return a fixed Arabic placeholder when the value is
 * empty or contains a hyphen, and raw text when parsing fails. getDescription substitutes the same
 * placeholder for empty text. Because the class implements Serializable, Java serialization
 * succeeds only if every field type, including Status and LmsQuestion, is serializable as well.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import android.text.TextUtils;

import com.norvaro.madrasatiApp.common.BaseModel;
import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class GetAssignmentQuestionsRes extends BaseModel implements Serializable{
    private int assignmentId;
    private int assignmentType;
    private String lessonBreadcrumb;
    private String description;
    private String endTime;
    private String filePath;
    /**
     * grade is the fallback that getTotalGrade formats when totalGrade is empty or contains a
     * hyphen.
     */
    private String grade;
    private String name;
    private String startTime;
    private int activityId;
    private String assignmentTypeTitle;
    private int solvingType;
    private String solvingTypeTitle;
    /**
     * Counts are kept as raw strings; the getters parse them, so a non-numeric value reaches the
     * caller unchanged instead of throwing.
     */
    private String pageNumber;
    private String projectFilePath;
    private String questionsNumber;
    private List<QuestionsAnswerModel.LmsQuestion> questions;
    private String totalGrade;
    private Status status;


    public int getActivityId() {
        return activityId;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public int getAssignmentType() {
        return assignmentType;
    }

    public String getAssignmentTypeTitle() {
        return assignmentTypeTitle;
    }

    public String getDescription() {
        // TextUtils.isEmpty is true for both null and "", so each shows the placeholder; a string
        // of spaces is returned as is.
        return TextUtils.isEmpty(description) ? "غير محدد" : description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getGrade() {
        return grade;
    }

    public String getLessonBreadcrumb() {
        return lessonBreadcrumb;
    }

    public String getName() {
        return name;
    }

    public String getPageNumber() {
        try {
            // Any hyphen, including a negative such as "-1", counts as missing; a valid integer
            // such as "12" is formatted with %d under the ar locale, so its digits follow that
            // locale's digit style.
            return (TextUtils.isEmpty(pageNumber) || pageNumber.contains("-")) ?
                    "غير محدد" : String.format(new Locale("ar"), "%d", Integer.parseInt(pageNumber));
        } catch (Exception e) {
            // Parsing fails for text such as "3.5" or "12a", or for values beyond int range; the
            // raw string is returned unchanged in that case.
            return (TextUtils.isEmpty(pageNumber) ? "غير محدد" : pageNumber);
        }
    }

    public String getProjectFilePath() {
        return projectFilePath;
    }

    public List<QuestionsAnswerModel.LmsQuestion> getQuestions() {
        return questions;
    }

    public String getQuestionsNumber() {
        try {
            // Follows the same rules as getPageNumber, applied to questionsNumber.
            return (TextUtils.isEmpty(questionsNumber) || questionsNumber.contains("-")) ?
                    "غير محدد" : String.format(new Locale("ar"), "%d", Integer.parseInt(questionsNumber));
        } catch (Exception e) {
            return (TextUtils.isEmpty(questionsNumber) ? "غير محدد" : questionsNumber);
        }
    }

    public int getSolvingType() {
        return solvingType;
    }

    public String getSolvingTypeTitle() {
        return solvingTypeTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public Status getStatus() {
        return status;
    }

    public String getTotalGrade() {
        // This local grade shadows the field, so the field is read below as this.grade.
        String grade;
        try {
            // Example: totalGrade "20" gives "20.0" in ar-locale digits; a null totalGrade with
            // grade "7.46" gives "7.5"; when both are empty the result is the placeholder.
            if (TextUtils.isEmpty(totalGrade) || totalGrade.contains("-")) {
                if (TextUtils.isEmpty(this.grade)) {
                    grade = "غير محدد";
                } else {
                    grade = String.format(new Locale("ar"), "%.1f", Double.parseDouble(this.grade));
                }
            } else
                grade = String.format(new Locale("ar"), "%.1f", Double.parseDouble(totalGrade));
            return grade;
        } catch (Exception e) {
            // Returns the raw totalGrade, or the placeholder when totalGrade is empty; that second
            // case arises when the fallback grade failed to parse, so unparseable grade text is
            // never returned.
            return (TextUtils.isEmpty(totalGrade) ? "غير محدد" : totalGrade);
        }
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentType(int assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setAssignmentTypeTitle(String assignmentTypeTitle) {
        this.assignmentTypeTitle = assignmentTypeTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLessonBreadcrumb(String lessonBreadcrumb) {
        this.lessonBreadcrumb = lessonBreadcrumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setProjectFilePath(String projectFilePath) {
        this.projectFilePath = projectFilePath;
    }

    public void setQuestions(List<QuestionsAnswerModel.LmsQuestion> questions) {
        this.questions = questions;
    }

    public void setQuestionsNumber(String questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public void setSolvingType(int solvingType) {
        this.solvingType = solvingType;
    }

    public void setSolvingTypeTitle(String solvingTypeTitle) {
        this.solvingTypeTitle = solvingTypeTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade;
    }
}
