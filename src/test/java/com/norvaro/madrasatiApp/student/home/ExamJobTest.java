package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveExamReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.ArrayList;
import java.util.List;

import app.assessment.view.ExamAssignView;
import app.ui.examassignments.AssignmentVerificationResultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J18: taking an exam (its questions and time) and submitting it for the stand-in's score. */
@RunWith(StartRunner.class)
public class ExamJobTest {

    public static class ExamProbe extends Fragment implements ExamAssignView, AssignmentVerificationResultView {
        List<QuestionsAnswerModel.LmsQuestion> questions;
        VerifyAssignmentResponse result;
        Throwable error;

        @Override
        public void onExamAssign(String key, List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign examAssign) {
            this.questions = questions;
        }

        @Override
        public void showVerificationStatus(VerifyAssignmentResponse response) {
            result = response;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }
    }

    private static ExamAnswer answer(String questionId, String... answerIds) {
        ExamAnswer answer = new ExamAnswer();
        answer.setId(questionId);
        List<ExamUserAnswer> chosen = new ArrayList<>();
        for (String id : answerIds) chosen.add(new ExamUserAnswer(id));
        answer.setUserAnswers(chosen);
        return answer;
    }

    @Test
    public void studentTakesTheQuizAndGetsItsScore() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        JsonArray submissions = StartHost.server().store().list("submissions");
        for (int i = submissions.size() - 1; i >= 0; i--) submissions.remove(i);

        Exam exam = new Exam();
        exam.setId(31);
        exam.setExamId(31);
        exam.setExamId_Enc("31");
        exam.setStudentExamTypes(1);
        ExamProbe probe = StudentHost.attach(home, new ExamProbe());
        ApiRepository.getInstance().fetchExamDetails(probe, exam);
        StartHost.waitFor(() -> probe.questions != null || probe.error != null);
        assertEquals(2, probe.questions.size());
        assertEquals(30.0, exam.getTimeRemaining(), 0.001);

        SolveExamReq request = new SolveExamReq();
        request.setItemId(31);
        List<ExamAnswer> answers = new ArrayList<>();
        answers.add(answer("q31-1", "e1"));
        // One of the two right answers is missing, so the second question earns nothing.
        answers.add(answer("q31-2", "e3"));
        request.setStudentAnswer(answers);
        ApiRepository.getInstance().submitExamSolution(probe, request);
        StartHost.waitFor(() -> probe.result != null || probe.error != null);

        assertTrue(probe.result.getStatus().isSuccess());
        assertEquals(5.0, probe.result.getResults().getStudentGrade(), 0.001);
        assertEquals(10.0, probe.result.getResults().getExamTotalGrade(), 0.001);
    }
}
