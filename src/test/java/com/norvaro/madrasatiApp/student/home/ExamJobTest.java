/*
 * Walks a student through a published short quiz from My tasks. The test runs the main looper's
 * clock down the timer, answers both questions, and reads the grade the server's store records for
 * the submission. It then checks how the subject's exams tab and the results screen show the
 * answered quiz. A second test binds two short-answer adapters over one question model to show
 * that typed text is written into the model's exam answer and restored on the next bind.
 */
package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.adapters.ShortAnswerAdapter;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * Taking an exam (its questions and its time counting down) and submitting it for the
 * stand-in's score, the subject's exams then showing it answered with its grade and, tapped, her
 * answers' results.
 */
@RunWith(StartRunner.class)
public class ExamJobTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void studentTakesTheQuizFromMyTasksAndGetsItsScore() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        // The test later polls this same array for the new submission, so it is emptied first.
        // Removing from the last index down keeps every remaining index valid while the array
        // shrinks.
        JsonArray submissions = StartHost.server().store().list("submissions");
        for (int i = submissions.size() - 1; i >= 0; i--) submissions.remove(i);

        StartHost.clickInRow(StudentHost.taskSection(home, "اختبارات منشورة حالية"), "اختبار قصير: الأعداد الصحيحة", R.id.btn_item);
        // Tapping the quiz's button in the current published exams section shows its details
        // dialog, which is the latest dialog at this point.
        Dialog details = ShadowDialog.getLatestDialog();
        StartHost.tap(details.findViewById(R.id.btnSolve));
        View screen = StudentHost.root(home);
        // The option "10" appearing means the first question has loaded, so the timer has started
        // before the clock is moved on.
        StartHost.waitFor(() -> StartHost.findText(screen, "10") != null);
        // Its 30 minutes count down: half a minute on, 29 minutes are left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // 30:00 minus 0:31 leaves 29:29, so the minutes part of the timer text reads 29.
        assertTrue(((TextView) home.findViewById(R.id.timer)).getText().toString().startsWith("29 دقيقة"));

        // The option "-4" is chosen on the first question, and next then moves on to the second.
        StartHost.clickInRow(screen, "-4", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // One of the two right answers is missing, so the second question earns nothing.
        StartHost.waitFor(() -> StartHost.findText(screen, "-9") != null);
        StartHost.clickInRow(screen, "-2", R.id.clickView);
        // Tapping next on the last question submits the exam, which is what adds the row waited
        // for below.
        StartHost.tap(home.findViewById(R.id.next_question_layout));

        StartHost.waitFor(() -> submissions.size() == 1);
        // A grade of 5.0 out of the quiz's 10.0 is the first question's points alone, because the
        // second question adds nothing.
        assertEquals(5.0, submissions.get(0).getAsJsonObject().get("grade").getAsDouble(), 0.001);

        // The subject's exams show it answered, with her grade out of its total.
        FragmentActivity again = StudentHost.logIn("1100000001", "Student@123");
        List<String> row = StudentHost.subjectItemRow(again, "الرياضيات", "الاختبارات", "اختبار قصير: الأعداد الصحيحة");
        assertTrue(row.contains("تمت الإجابة"));
        assertTrue(row.contains("درجة الاختبار 5.0 ودرجة النشاط 10.0"));

        // Tapped, it tells her grade, and its results mark the answers she chose and the right one she missed.
        assertTrue(StudentHost.openAnswers(again, "اختبار قصير: الأعداد الصحيحة").contains("الدرجة المرصودة : ٥٫٠ من ١٠٫٠"));
        // openAnswers has left the results fragment as the home's current fragment once its view
        // exists.
        View answers = ((HomeStudentActivity) again).currentFragment.getView();
        assertEquals("2", ((TextView) answers.findViewById(R.id.txtNumQuestions)).getText().toString());
        assertEquals("10.0", ((TextView) answers.findViewById(R.id.txtExamDegree)).getText().toString());
        // Only the option she chose carries the checked icon; the unchosen "10" on the same
        // question has none.
        assertTrue(StartHost.inRow(answers, "-4", R.id.answer_cheked_icon).isShown());
        assertFalse(StartHost.inRow(answers, "10", R.id.answer_cheked_icon).isShown());
        StartHost.tap(answers.findViewById(R.id.next_question_layout));
        // The second question's options replace the first's, so "-9" appearing shows the page has
        // turned.
        StartHost.waitFor(() -> StartHost.findText(answers, "-9") != null);
        assertTrue(StartHost.inRow(answers, "-2", R.id.answer_cheked_icon).isShown());
        assertFalse(StartHost.inRow(answers, "-9", R.id.answer_cheked_icon).isShown());
        int white = again.getResources().getColor(R.color.white);
        // The unchosen "-9" is drawn in white text while the unchosen "5" is not, and that colour
        // is the only mark the missed right answer gets here.
        assertEquals(white, StartHost.findText(answers, "-9").getCurrentTextColor());
        assertNotEquals(white, StartHost.findText(answers, "5").getCurrentTextColor());
    }

    @Test
    public void aShortAnswerTypedInAnExamIsInItsFieldWhenSheComesBackToTheQuestion() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        // Both adapters below share this one question model, and the exam answer it starts with is
        // empty.
        QuestionsAnswerModel.LmsQuestion question = new QuestionsAnswerModel.LmsQuestion();
        question.setExamAnswer(new ExamAnswer());
        // The list serves only as the parent for createViewHolder and is never shown.
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));

        ShortAnswerAdapter first = new ShortAnswerAdapter(null, home, Constants.QuestionsType.EXAM.getValue(), question, false);
        RecyclerView.ViewHolder row = first.createViewHolder(list, 0);
        // Binding ties the row's field to the question's answer, so the text set next reaches the
        // model.
        first.bindViewHolder(row, 0);
        ((EditText) row.itemView.findViewById(R.id.edit_answer)).setText("-4");
        // Coming back to the question builds its answers anew over the answer stored for it.
        ShortAnswerAdapter again = new ShortAnswerAdapter(null, home, Constants.QuestionsType.EXAM.getValue(), question, false);
        RecyclerView.ViewHolder rowAgain = again.createViewHolder(list, 0);
        again.bindViewHolder(rowAgain, 0);
        // The second adapter gets "-4" only through the shared question, since its row is a new
        // view.
        assertEquals("-4", ((EditText) rowAgain.itemView.findViewById(R.id.edit_answer)).getText().toString());
        // The typed text is the first user answer's short answer in the model, not only the text
        // shown in the field.
        assertEquals("-4", question.getExamAnswer().getUserAnswers().get(0).getShortAnswer());
    }
}
