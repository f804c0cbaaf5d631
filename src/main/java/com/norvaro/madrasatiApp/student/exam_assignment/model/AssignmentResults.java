/*
 * Holds an assignment result as Gson maps it from JSON, taking the keys from the SerializedName
 * annotations rather than from the field names. Renaming a Java field leaves parsing unchanged,
 * while editing an annotation string changes which JSON key fills that field.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.google.gson.annotations.SerializedName;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

public class AssignmentResults {
    @SerializedName("totalGrade")
    private double totalGrade;
    @SerializedName("lessonPath")
    private String lessonPath;
    @SerializedName("studentGrade")
    private double studentGrade;
    @SerializedName("totalQuestions")
    private int totalQuestions;
    @SerializedName("totalCorrectQuestions")
    private int totalCorrectQuestions;
    @SerializedName("totalWrongQuestions")
    private int totalWrongQuestions;
    /**
     * The JSON key "resType" fills resultType; the annotation decides this mapping, not the field
     * name.
     */
    @SerializedName("resType")
    private int resultType;
    /**
     * Object-typed ids take whatever JSON type arrives: by Gson's default handling a number
     * becomes a Double and a string a String, so a caller must check the type before casting.
     */
    @SerializedName("schoolId")
    private Object schoolId;
    @SerializedName("studentId")
    private Object studentId;
    @SerializedName("subjectId")
    private Object subjectId;
    @SerializedName("studentQuestionAnswers")
    private List<QuestionsAnswerModel.LmsQuestion> studentQuestionAnswers;

    public String getLessonPath() {
        return lessonPath;
    }

    public List<QuestionsAnswerModel.LmsQuestion> getStudentQuestionAnswers() {
        return studentQuestionAnswers;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }
}
