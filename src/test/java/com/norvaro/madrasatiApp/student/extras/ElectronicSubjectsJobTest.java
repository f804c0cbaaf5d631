/*
 * Walks the student's electronic subjects through their screens: each test logs in with
 * ExtrasHost, opens the subjects from the home's My subjects tab, then taps rows down the subject,
 * unit, lesson and resource lists. Each tap that starts a screen is followed by awaitStarted and
 * open, and the opened activity becomes the screen for the next tap. tapInRow waits for a row's
 * text and then draws more frames before clicking, so a row that slides open is in place when it
 * is clicked. The last test skips the screens and calls ApiRepository directly, with TreeResult as
 * the view, to reach its error path.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.ElectronicSubjectsMainActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam.ExamInstructionsActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam.ExamMainActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

/** Electronic subjects, a lesson's resources, the exam instructions and the exam's questions; a staged subject's resources and unit exam. */
@RunWith(StartRunner.class)
public class ElectronicSubjectsJobTest {

    /** Collects what the subject tree request hands its view. */
    static final class TreeResult implements ElectronicSubjectTreeView {
        /**
         * Both fields stay null until the repository calls back; the test waits for errors to
         * become non-null.
         */
        List<ESubject> subjects;
        List<ESubjectError> errors;

        @Override
        public void showSubjects(List<ESubject> subjects) {
            this.subjects = subjects;
        }

        @Override
        public void showErrors(List<ESubjectError> errors) {
            this.errors = errors;
        }

        /**
         * The throwable is dropped, so a failed request leaves both fields null.
         */
        @Override
        public void onError(Throwable throwable) {
        }
    }

    /** Taps the row that shows the text (its view with the id) once an opening row has slid open. */
    private static void tapInRow(Activity screen, String text, int id) {
        // First the frames are drawn until the text shows anywhere under the window's decor view.
        StartHost.drawFramesUntil(screen, () -> StartHost.findText(ExtrasHost.root(screen), text) != null);
        // Then 25 more frames, so a row still animating open has finished before its view is
        // looked up.
        StartHost.drawFrames(ExtrasHost.root(screen), 25);
        // clickInRow clicks the view with the id inside the row that holds the text, not the text
        // view itself.
        StartHost.clickInRow(ExtrasHost.root(screen), text, id);
    }

    /** Taps the row that shows the text (its view with the id) and opens the screen it starts. */
    private static Activity tapRow(Activity screen, String text, int id) {
        tapInRow(screen, text, id);
        // The started intent is turned into a live activity, which the next tapRow or tapInRow
        // takes as its screen.
        return ExtrasHost.open(ExtrasHost.awaitStarted(screen));
    }

    /** From the home's My subjects tab, opens the electronic subjects. */
    private static Activity electronicSubjects(Activity home) {
        // The tab's own view is tapped, so the app's tab listener runs as it would on a touch.
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        ExtrasHost.waitForText(ExtrasHost.root(home), "الرياضيات");
        // The subject text is only a way into the list; the loop climbs its parents to the
        // RecyclerView that holds the My subjects rows.
        View mySubjects = StartHost.findText(ExtrasHost.root(home), "الرياضيات");
        while (!(mySubjects instanceof RecyclerView)) mySubjects = (View) mySubjects.getParent();
        // The tap goes to the row's R.id.root view.
        StartHost.tap(StudentHost.rowView((RecyclerView) mySubjects, "المقررات الإلكترونية").findViewById(R.id.root));
        Activity subjects = ExtrasHost.open(ExtrasHost.awaitStarted(home));
        // The exact class is compared, so a different activity fails here rather than on a later
        // tap.
        assertEquals(ElectronicSubjectsMainActivity_.class, subjects.getClass());
        return subjects;
    }

    @Test
    public void studentOpensALessonsExam() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        Activity subjects = electronicSubjects(home);
        View list = ExtrasHost.root(subjects);
        ExtrasHost.waitForText(list, "الرياضيات");
        // Both subjects of the signed-in student's school must be listed.
        assertTrue(ExtrasHost.visibleTexts(list).contains("العلوم"));
        // The other school's subject is not listed.
        assertFalse(ExtrasHost.visibleTexts(list).contains("لغتي"));

        // A primary-stage subject lists its units, a unit its lessons, a lesson its items.
        Activity units = tapRow(subjects, "الرياضيات", R.id.root);
        Activity lessons = tapRow(units, "الوحدة الأولى: الأعداد", R.id.cardView);
        Activity items = tapRow(lessons, "الدرس الأول: الكسور", R.id.cardView);
        Activity resourceList = tapRow(items, "مصادر الدرس", R.id.cardView);
        assertEquals(ResourcesActivity_.class, resourceList.getClass());
        View rows = ExtrasHost.root(resourceList);
        ExtrasHost.waitForText(rows, "اختبار قصير: الكسور");
        assertTrue(ExtrasHost.visibleTexts(rows).contains("كتاب الطالب - الكسور"));

        // The quiz row lives in a list that is already shown, so it is clicked directly, without
        // the extra frames tapInRow draws.
        StartHost.clickInRow(rows, "اختبار قصير: الكسور", R.id.llRoot);
        Intent instructions = ExtrasHost.awaitStarted(resourceList);
        // The intent is checked before opening, so a wrong target fails with a clear comparison.
        assertEquals(ExamInstructionsActivity_.class.getName(), instructions.getComponent().getClassName());
        Activity instructionsScreen = ExtrasHost.open(instructions);
        // tvNext on the instructions screen starts the exam screen.
        StartHost.tap(instructionsScreen.findViewById(R.id.tvNext));
        Intent exam = ExtrasHost.awaitStarted(instructionsScreen);
        assertEquals(ExamMainActivity_.class.getName(), exam.getComponent().getClassName());
        Activity examScreen = ExtrasHost.open(exam);
        View pager = ExtrasHost.root(examScreen);
        // The question text appears only once the exam's questions have loaded into the pager.
        ExtrasHost.waitForText(pager, "ناتج 1/2 + 1/4 هو");
        assertTrue(ExtrasHost.visibleTexts(pager).contains("3/4"));

        // An exam left without questions opens too, with no question to show.
        com.google.gson.JsonArray questions = ExtrasHost.server().store().first("eSubjectExams", "id", "R2").getAsJsonArray("questions");
        while (questions.size() > 0) questions.remove(0);
        // The same resource list is reused; the quiz row is clicked again after its exam, id R2 in
        // the server's store, has lost every question.
        StartHost.clickInRow(rows, "اختبار قصير: الكسور", R.id.llRoot);
        Activity emptyInstructions = ExtrasHost.open(ExtrasHost.awaitStarted(resourceList));
        StartHost.tap(emptyInstructions.findViewById(R.id.tvNext));
        View emptyPager = ExtrasHost.root(ExtrasHost.open(ExtrasHost.awaitStarted(emptyInstructions)));
        // Only the absence of the question is checked; the point is that the screens open without
        // one.
        assertFalse(ExtrasHost.visibleTexts(emptyPager).contains("ناتج 1/2 + 1/4 هو"));
    }

    @Test
    public void aStagedSubjectsResourceAndItsUnitsExamOpen() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        // This subject opens a details screen with parts, and all later taps up to the lesson stay
        // on that one screen.
        Activity details = tapRow(electronicSubjects(home), "العلوم", R.id.root);
        // The first part shows its first row open, with the row's resources.
        tapInRow(details, "دليل الطالب - العلوم", R.id.llRoot);
        // The document row starts the URL screen with the file's address in the "URL" extra.
        Intent document = ExtrasHost.awaitStarted(details);
        assertEquals(UrlOrWebViewActivity_.class.getName(), document.getComponent().getClassName());
        assertEquals("https://portal.example/Uploads/ESubjects/science-guide.pdf", document.getStringExtra("URL"));
        // The document screen shows the PDF, whose file the stand-in serves to the viewer.
        FragmentActivity guide = ExtrasHost.open(document);
        // The fragment in content_frame is the one that shows the document.
        StartHost.awaitPdf(guide.getSupportFragmentManager().findFragmentById(R.id.content_frame));

        // The units part: a unit's lesson opens on its get-ready row, which holds the exam.
        StartHost.tap(StudentHost.rowView(details.findViewById(R.id.rvElectronicSubjectButtons), "وحدات العلوم").findViewById(R.id.llRoot));
        // After the switch to the units part, the unit row opens in place, so tapInRow is used;
        // the lesson row then starts its own screen.
        tapInRow(details, "الوحدة الأولى: المادة", R.id.llRoot);
        Activity lesson = tapRow(details, "الدرس الأول: حالات المادة", R.id.llRoot);
        Activity instructions = tapRow(lesson, "اختبار تشخيصي: حالات المادة", R.id.llRoot);
        assertEquals(ExamInstructionsActivity_.class, instructions.getClass());
        WebView shown = instructions.findViewById(R.id.webViewInstructions);
        // The instructions reach the web view through loadDataWithBaseURL, so the last such load
        // is searched for the exam's instruction text.
        assertTrue(shadowOf(shown).getLastLoadDataWithBaseURL().data.contains("سؤالان عن حالات المادة"));
    }

    @Test
    public void unknownNodeAnswersAnError() {
        ExtrasHost.logIn("1100000001", "Student@123");
        TreeResult missing = new TreeResult();
        // "X9" is an id that no node in the server data has.
        ApiRepository.getInstance().fetchElectronicSubjectDetails(org.robolectric.RuntimeEnvironment.getApplication(), missing, "X9", "LES");
        ExtrasHost.waitFor(() -> missing.errors != null);
        // get(0) needs at least one error; its message must be present, but its wording is not
        // checked.
        assertNotNull(missing.errors.get(0).getMessage());
    }
}
