package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * J22: a unit's self-assessment opened from its subject and one answer sent from the screen; a
 * lesson's questions, one answer verified and the whole test scored by the stand-in from its
 * stored answers.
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
    @Config(qualifiers = "w360dp-h800dp")
    public void studentAnswersAUnitsQuestionsOnTheScreenAndIsToldWhenOneIsSent() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.findText(screen, "الرياضيات") != null);
        StartHost.clickInRow(screen, "الرياضيات", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "الوحدة الأولى: الأعداد الصحيحة") != null);
        StartHost.clickInRow(screen, "الوحدة الأولى: الأعداد الصحيحة", R.id.Self_assessment_layout);
        StartHost.waitFor(() -> home.currentFragment instanceof QuestionsAnswerFragment
                && StartHost.findText(screen, "-8") != null);

        // A wrong answer shows the question's hint until the student accepts it.
        StartHost.clickInRow(screen, "-8", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StudentHost.dialogTexts().contains("اجمع القيم المطلقة مع مراعاة الإشارة"));
        Dialog hint = ShadowDialog.getLatestDialog();
        StartHost.clickInRow(hint.getWindow().getDecorView(), "موافق", R.id.accept);
        StartHost.waitFor(() -> !hint.isShowing());

        // Accepting the hint moves on to the true/false question; a right answer is sent.
        StartHost.waitFor(() -> StartHost.findText(screen, "مجموع عددين سالبين يكون سالباً") != null);
        StartHost.clickInRow(screen, "صواب", R.id.radio);
        StartHost.tap(home.findViewById(R.id.next_question_layout));

        // The home's message_root shows the success message (without it, or with a color value
        // where AppMsg takes a color resource, the app threw) and the next question follows.
        StartHost.waitFor(() -> StartHost.visibleTexts(home.findViewById(R.id.message_root)).contains("تم إرسال السؤال بنجاح"));
        assertTrue(StartHost.findText(screen, "اختر الأعداد الموجبة") != null);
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
