package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model;

import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.List;

/**
 * Reply of a lesson content item's questions (a quiz or question set).
 */
public class QuestionBaseResponse {
    private List<QuestionsAnswerModel.LmsQuestion> results;
    private Status status;

    public List<QuestionsAnswerModel.LmsQuestion> getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }
}
