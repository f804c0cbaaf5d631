/*
 * Holds one question's answer payload: the encoded question id, its type code, the matching pairs
 * chosen and the user's answers, with identity based on the encoded id alone.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.common.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExamAnswer extends BaseModel {

    private String Id_Enc;

    private String QuestionTypeCode;

    /**
     * Both lists start empty, but the setters accept null. After that, getMatchingQuestion returns
     * null, while getUserAnswers returns a fresh empty list whose changes are not kept.
     */
    private List<ExamMatchingQestion> MatchingQuestion = new ArrayList<>();
    private List<ExamUserAnswer> UserAnswers = new ArrayList<>();

    public ExamAnswer() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ExamAnswer.class != obj.getClass()) return false;
        // Objects.equals treats two null ids as equal, so two answers with no id set count as the
        // same.
        return Objects.equals(Id_Enc, ((ExamAnswer) obj).Id_Enc);
    }

    public String getId() {
        return Id_Enc;
    }

    public List<ExamMatchingQestion> getMatchingQuestion() {
        return MatchingQuestion;
    }

    public String getQuestionTypeCode() {
        return QuestionTypeCode;
    }

    public List<ExamUserAnswer> getUserAnswers() {
        return UserAnswers == null ? new ArrayList<>() : UserAnswers;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Id_Enc);
    }

    public void setId(String id) {
        this.Id_Enc = id;
    }

    public void setMatchingQuestion(List<ExamMatchingQestion> matchingQuestion) {
        MatchingQuestion = matchingQuestion;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.QuestionTypeCode = questionTypeCode;
    }

    public void setUserAnswers(List<ExamUserAnswer> userAnswers) {
        UserAnswers = userAnswers;
    }

}
