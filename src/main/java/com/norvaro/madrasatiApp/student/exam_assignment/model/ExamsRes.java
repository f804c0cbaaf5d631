package com.norvaro.madrasatiApp.student.exam_assignment.model;

import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the student exam list (results.list) and of one exam's questions
 * (results.examQuestions, with the time the student has left).
 */
public class ExamsRes {
    private Results results;
    private Status status;

    public Results getResults() {
        return results;
    }

    public Status getStatus() {
        return status;
    }

    public static class Results implements Serializable {
        private List<Exam> list;
        private List<QuestionsAnswerModel.LmsQuestion> examQuestions;
        private double timeRemaining;

        public List<Exam> getList() {
            return list;
        }

        public List<QuestionsAnswerModel.LmsQuestion> getExamQuestions() {
            return examQuestions;
        }

        public double getTimeRemaining() {
            return timeRemaining;
        }
    }
}
