/*
 * Mutable holder for one question's answers, with answer values and titles in two string lists
 * plus the question id and tree id and type. Getters hand back the stored lists themselves and
 * setters keep the list they are given, so changes made through either reference show up in this
 * object.
 */
package com.norvaro.madrasatiApp.student.selfassement.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class SelfAssesmentAnswer extends UnusedPlaceholder {
    private List<String> Answers = new ArrayList<>();
    private List<String> AnswersTitles = new ArrayList<>();
    private String questionId = "";
    /**
     * TreeId and TreeType stay null until set.
     */
    private String TreeId;

    public List<String> getAnswers()
    {
        return this.Answers;
    }

    public List<String> getAnswersTitles()
    {
        return this.AnswersTitles;
    }

    public String getQuestionId()
    {
        return this.questionId;
    }

    public String getTreeId()
    {
        return this.TreeId;
    }

    public String getTreeType()
    {
        return this.TreeType;
    }

    private String TreeType;

    public void setAnswers(List<String> answers)
    {
        this.Answers = answers;
    }
    public void setAnswersTitles(List<String> answersTitles)
    {
        this.AnswersTitles = answersTitles;
    }
    public void setQuestionId(String questionId)
    {
        this.questionId = questionId;
    }

    public void setTreeId(String treeId)
    {
        this.TreeId = treeId;
    }

    public void setTreeType(String treeType)
    {
        this.TreeType = treeType;
    }

}
