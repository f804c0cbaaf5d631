/*
 * Exercises assignments both through the screens and through Services directly. UI tests open an
 * assignment from the home's task sections, answer or upload, then read the server's submissions
 * store and the subject screens. solve builds a request for item 11 and sends it through Services,
 * with a SolveProbe fragment attached to the home to catch the callback. clearSubmissions empties
 * the stored submissions before each submitting step, so the counts and the one-submission rule
 * start fresh. One test appends extra assignment records and removes them again in a finally
 * block.
 */
package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.SolveAssignmentListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamUserAnswer;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveAssignmentReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.subjects.SubjectContentJobTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * An assignment opened with its questions, a by-file answer refused until a file is
 * uploaded and then saved with the uploaded file, and electronic answers scored by the stand-in
 * from the stored correct answers, the subject's assignments then showing it answered with its
 * grade and, tapped, her answers' results.
 */
@RunWith(StartRunner.class)
public class AssignmentJobTest {

    /**
     * A bare fragment that acts as the listener for Services.solveAssignment. It keeps whichever
     * callback arrives in a field, and the waiting code stops as soon as either field is set.
     */
    public static class SolveProbe extends Fragment implements SolveAssignmentListener {
        VerifyAssignmentResponse result;
        Throwable error;

        @Override
        public void solveAssignmentSuccess(VerifyAssignmentResponse verifyAssignmentResponse) {
            result = verifyAssignmentResponse;
        }

        @Override
        public void failed(Throwable throwable) {
            error = throwable;
        }
    }

    /**
     * One question's answer: the question id plus one ExamUserAnswer per chosen answer id. Passing
     * no ids yields an empty choice list.
     */
    private static ExamAnswer answer(String questionId, String... answerIds) {
        ExamAnswer answer = new ExamAnswer();
        answer.setId(questionId);
        List<ExamUserAnswer> chosen = new ArrayList<>();
        for (String id : answerIds) chosen.add(new ExamUserAnswer(id));
        answer.setUserAnswers(chosen);
        return answer;
    }

    /** Forgets every answer the stand-in has stored, so each test submits afresh. */
    private static void clearSubmissions() {
        JsonArray submissions = StartHost.server().store().list("submissions");
        // Removes from the end toward index 0 so the indexes still to visit do not shift. It works
        // on the list that the later size checks read.
        for (int i = submissions.size() - 1; i >= 0; i--) submissions.remove(i);
    }

    private static VerifyAssignmentResponse solve(FragmentActivity home, ExamAnswer... answers) {
        SolveAssignmentReq request = new SolveAssignmentReq();
        // Item 11 is the assignment whose question ids q11-1 and q11-2 the answer helper is called
        // with.
        request.setItemId(11);
        request.setPublished("true");
        List<ExamAnswer> list = new ArrayList<>();
        for (ExamAnswer answer : answers) list.add(answer);
        request.setStudentAnswer(list);
        // Attaching the probe to the home gives the service call a fragment that is part of an
        // activity to report back to.
        SolveProbe probe = StudentHost.attach(home, new SolveProbe());
        Services.getInstance().solveAssignment(probe, request);
        // Stops on either callback. The returned result stays null when failed was called instead.
        StartHost.waitFor(() -> probe.result != null || probe.error != null);
        return probe.result;
    }

    @Test
    public void studentAnswersAnAssignmentFromMyTasksAndHerRightAnswersAreScored() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        // Clearing first makes this test's submission the only stored one, so it is not refused as
        // a repeat.
        clearSubmissions();
        StudentHost.openTask(home, "واجبات منشورة حالية", "واجب الأعداد الصحيحة");
        View screen = StudentHost.root(home);
        // -8 is an option of the first question, so seeing it means the questions have loaded.
        StartHost.waitFor(() -> StartHost.findText(screen, "-8") != null);
        // an assignment has no timer: its place is left empty
        assertEquals("", ((TextView) ((HomeStudentActivity) home).currentFragment.getView().findViewById(R.id.timer)).getText().toString());

        // Picks option 4 in the first question, then moves on with next.
        StartHost.clickInRow(screen, "4", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // The second question offers true and false, so this waits for those options.
        StartHost.waitFor(() -> StartHost.findText(screen, "خطأ") != null);
        StartHost.clickInRow(screen, "صواب", R.id.radio);
        // Next on the last question submits the answers.
        StartHost.tap(home.findViewById(R.id.next_question_layout));

        JsonArray submissions = StartHost.server().store().list("submissions");
        StartHost.waitFor(() -> submissions.size() == 1);
        // 10.0 is 5 plus 5, meaning both chosen answers matched the stored correct ones.
        assertEquals(10.0, submissions.get(0).getAsJsonObject().get("grade").getAsDouble(), 0.001);

        // The subject's assignments show it answered, her grade out of its questions' grades (5 and 5).
        FragmentActivity again = StudentHost.logIn("1100000001", "Student@123");
        // Returns the texts of that assignment's row under the subject's assignments tab.
        List<String> row = StudentHost.subjectItemRow(again, "الرياضيات", "الواجبات", "واجب الأعداد الصحيحة");
        assertTrue(row.contains("تمت الإجابة"));
        assertTrue(row.contains("درجة الاختبار 10.0 ودرجة النشاط 10.0"));

        // Tapped, it tells her grade, and its results show its questions with the answer she chose marked.
        assertTrue(StudentHost.openAnswers(again, "واجب الأعداد الصحيحة").contains("الدرجة المرصودة : ١٠٫٠ من ١٠٫٠"));
        // openAnswers leaves the results screen as the home's current fragment.
        View answers = ((HomeStudentActivity) again).currentFragment.getView();
        assertEquals("2", ((TextView) answers.findViewById(R.id.txtNumQuestions)).getText().toString());
        assertEquals("10.0", ((TextView) answers.findViewById(R.id.txtExamDegree)).getText().toString());
        // Two questions and 10.0 in total, with an empty duration because an assignment is not
        // timed.
        assertEquals("", ((TextView) answers.findViewById(R.id.txtDurationInMinutes)).getText().toString());
        assertTrue(StartHost.inRow(answers, "4", R.id.answer_cheked_icon).isShown());
        // The chosen option 4 is marked, and the unchosen -8 is not.
        assertFalse(StartHost.inRow(answers, "-8", R.id.answer_cheked_icon).isShown());
    }

    @Test
    public void aSubjectsAssignmentsAfterItsFirstPageAreListedToo() {
        // Eleven more science assignments, so the subject's list takes two pages of ten.
        JsonArray stored = StartHost.server().store().list("assignments");
        // The original size, used by the finally block to strip the added records.
        int before = stored.size();
        for (int n = 1; n <= 11; n++) {
            // Deep copies of assignment 12 keep each added record a separate object. Only the ids
            // change, to 901 through 911.
            JsonObject more = StartHost.server().store().first("assignments", "id", 12).deepCopy();
            more.addProperty("id", 900 + n);
            more.addProperty("assignmentId", 900 + n);
            stored.add(more);
        }
        // The finally block restores the store even if a wait fails, so later tests see the seeded
        // list.
        try {
            FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
            View page = SubjectContentJobTest.openSubjectTab((HomeStudentActivity) home, "العلوم", "الواجبات").getView();
            StartHost.waitFor(() -> StartHost.findText(page, "تقرير عن حالات المادة") != null);
            // From a seeded row's text view, the loop climbs the parents until it reaches the
            // RecyclerView holding the rows.
            View list = StartHost.findText(page, "تقرير عن حالات المادة");
            while (!(list instanceof RecyclerView)) list = (View) list.getParent();
            RecyclerView rows = (RecyclerView) list;
            // Scrolled to its end, the list adds the second page to the first.
            rows.scrollBy(0, 3000);
            // Twelve rows means the second page was appended to the first page of ten rather than
            // replacing it.
            StartHost.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        } finally {
            while (stored.size() > before) stored.remove(before);
        }
    }

    @Test
    public void aWrongAnswerEarnsNothingAndASecondSubmissionIsRefused() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        clearSubmissions();
        // a2 is wrong for q11-1 and a3 is right for q11-2, so the grade is 0 plus 5, which is 5.0.
        VerifyAssignmentResponse first = solve(home, answer("q11-1", "a2"), answer("q11-2", "a3"));
        assertTrue(first.getStatus().isSuccess());
        assertEquals(5.0, first.getResults().getStudentGrade(), 0.001);

        // The same item submitted again is refused with a message, even though the answers differ.
        VerifyAssignmentResponse second = solve(home, answer("q11-1", "a1"), answer("q11-2", "a3"));
        assertFalse(second.getStatus().isSuccess());
        assertEquals("تم تسليم الإجابة مسبقاً", second.getStatus().getMessage());
    }

    @Test
    public void aByFileAnswerWithoutAnUploadedFileShowsItsMessageThenTheUploadedFileIsSaved() throws Exception {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        StudentHost.openTask(home, "واجبات منشورة حالية", "ورقة عمل الكسور");
        Intent opened = StartHost.awaitStarted(home);
        assertEquals(AssignmentActivity_.class.getName(), opened.getComponent().getClassName());
        Activity screen = StartHost.open(opened);

        View save = screen.findViewById(R.id.cv_save);
        // Saving before any file is uploaded.
        StartHost.tap(save);

        // The refusal is shown as a dialog asking for a file.
        assertTrue(StudentHost.dialogTexts().contains("الرجاء رفع ملف"));

        // a PDF picked through the attach button's sheet uploads the file
        File answer = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fractions-answer.pdf");
        Files.write(answer.toPath(), "%PDF-1.4 حل ورقة العمل".getBytes(StandardCharsets.UTF_8));
        StudentHost.uploadAnswer(screen, answer);

        // Cleared after the upload and just before saving, so the single submission awaited below
        // comes from this save.
        clearSubmissions();
        StartHost.tap(save);
        JsonArray submissions = StartHost.server().store().list("submissions");
        StartHost.waitFor(() -> submissions.size() == 1);
        // the saved answer is the uploaded file, which the stand-in serves at its path
        String path = submissions.get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path.endsWith("fractions-answer.pdf"));
        // The file served at the stored path must match the written bytes exactly.
        try (InputStream served = new URL(StartHost.server().baseUrl() + path).openStream()) {
            assertArrayEquals(Files.readAllBytes(answer.toPath()), served.readAllBytes());
        }
    }
}
