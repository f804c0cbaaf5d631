package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetQuestionsListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.VerifyAnswerListener;
import com.norvaro.madrasatiApp.student.selfassement.listeners.VerifyExamListener;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * J22: a lesson's self-assessment questions, one answer verified and the whole test scored by the
 * stand-in from its stored answers.
 */
@RunWith(StartRunner.class)
public class SelfAssessmentJobTest {

    public static class AssessmentProbe extends Fragment implements GetQuestionsListener, VerifyAnswerListener, VerifyExamListener {
        List<QuestionsAnswerModel.IenQuestion> questions;
        Boolean right;
        VerifyExamResponse.Results score;
        Throwable error;

        @Override
        public void getQuestionsListSuccess(List<QuestionsAnswerModel.IenQuestion> questionList) {
            questions = questionList;
        }

        @Override
        public void verifyAnswerSuccess(boolean isCorrectAnswer) {
            right = isCorrectAnswer;
        }

        @Override
        public void verifyExamSuccess(VerifyExamResponse.Results results) {
            score = results;
        }

        @Override
        public void failed(Throwable throwable) {
            error = throwable;
        }
    }

    private static SelfAssesmentAnswer answer(String questionId, String... answerIds) {
        SelfAssesmentAnswer answer = new SelfAssesmentAnswer();
        answer.setQuestionId(questionId);
        answer.setAnswers(new ArrayList<>(Arrays.asList(answerIds)));
        return answer;
    }

    @Test
    public void studentAnswersALessonsQuestionsAndGetsHerScore() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        AssessmentProbe probe = StudentHost.attach(home, new AssessmentProbe());

        Services.getInstance().GetQuestionsByLessonId(probe, "7001", true);
        StartHost.waitFor(() -> probe.questions != null || probe.error != null);
        assertEquals(3, probe.questions.size());
        assertEquals("9001", probe.questions.get(0).getId());
        assertEquals(3, probe.questions.get(0).getQuestionAnswers().size());

        Services.getInstance().VerifyAnswer(probe, answer("9001", "1"));
        StartHost.waitFor(() -> probe.right != null || probe.error != null);
        assertTrue(probe.right);

        probe.right = null;
        Services.getInstance().VerifyAnswer(probe, answer("9001", "2"));
        StartHost.waitFor(() -> probe.right != null || probe.error != null);
        assertFalse(probe.right);

        // Two of three right: the multiple-answer question needs both of its right answers.
        List<SelfAssesmentAnswer> answers = new ArrayList<>();
        answers.add(answer("9001", "1"));
        answers.add(answer("9002", "4"));
        answers.add(answer("9003", "6"));
        Services.getInstance().verifyExam(probe, answers);
        StartHost.waitFor(() -> probe.score != null || probe.error != null);
        assertEquals(66.67, probe.score.getPercent(), 0.001);
    }

    @Test
    public void aUnitsQuestionsComeFromAllItsLessons() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        AssessmentProbe probe = StudentHost.attach(home, new AssessmentProbe());
        Services.getInstance().GetQuestionsByLessonId(probe, "101", false);
        StartHost.waitFor(() -> probe.questions != null || probe.error != null);
        assertEquals(4, probe.questions.size());
    }
}
