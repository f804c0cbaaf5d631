/*
 * Holds one answer a user gave, either as a chosen answer id or as short-answer text with a
 * validity string; equality and hashing use only the answer id.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.model;

import androidx.core.util.ObjectsCompat;

import com.norvaro.madrasatiApp.common.BaseModel;

public class ExamUserAnswer extends BaseModel {
    /**
     * The short-answer constructor leaves this at "-1", so all short-answer objects compare equal
     * to each other.
     */
    private String AnswerId_Enc = "-1";

    /**
     * Stays "false" when the answer-id constructor is used.
     */
    private String ShortAnswer = "false";
    private String ShortAnswerValid;


    public ExamUserAnswer(String answerId) {
        AnswerId_Enc =answerId;
    }

    public ExamUserAnswer(String shortAnswer, String ShortAnswerValid) {
        ShortAnswer =shortAnswer;
        this.ShortAnswerValid = ShortAnswerValid;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || ExamUserAnswer.class != obj.getClass()) return false;
        // ObjectsCompat.equals is null-safe, so an answer id later set to null equals another null
        // id.
        return ObjectsCompat.equals((Object) AnswerId_Enc, (Object) ((ExamUserAnswer) obj).AnswerId_Enc);
    }

    public String getAnswerId() {
        return AnswerId_Enc;

    }

    public String getShortAnswer() {
        return ShortAnswer;
    }
    public String getShortAnswerValid() {
        return ShortAnswerValid;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(AnswerId_Enc);
    }

    public void setAnswerId(String answerId) {
        AnswerId_Enc =answerId;
    }

    public void setShortAnswer(String answer) {
        ShortAnswer =answer;
    }


    public void setShortAnswerValid(String answer) {
        ShortAnswerValid =answer;
    }

}
