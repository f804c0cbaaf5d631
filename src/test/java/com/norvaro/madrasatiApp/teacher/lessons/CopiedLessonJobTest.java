package com.norvaro.madrasatiApp.teacher.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.CopiedLessonContentActivity_;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A period of the teacher's day before it starts, prepared from a copied lesson: the lesson
 * path down to the chapter's lessons, the copied lessons of that chapter, the shown one's tabs
 * (LessonTabsActivity) listing its plan, and the chosen one filling the preparation wizard.
 */
@RunWith(StartRunner.class)
public class CopiedLessonJobTest {

    /** The copied lessons of the chapter's chosen lesson, listed for the period the lesson path prepares. */
    private static Activity copiedLessons() {
        // a spinner tells its listener of a selection once, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity lessonPath = TeacherHost.lessonPath("المعادلات الخطية", "الوحدة الأولى: الأعداد الصحيحة",
                "الفصل الأول: جمع الأعداد الصحيحة", "درس جمع عددين صحيحين");
        StartHost.tap(lessonPath.findViewById(R.id.rbFromClipboard));
        StartHost.tap(lessonPath.findViewById(R.id.nextBtn));

        Activity copied = StartHost.open(TeacherHost.awaitStarted(lessonPath));
        RecyclerView copiedRows = StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowTexts(copiedRows).containsAll(List.of("جمع الأعداد الصحيحة بالميزان", "جمع الأعداد الصحيحة على خط الأعداد")));
        return copied;
    }

    @Test
    public void aCopiedLessonOfTheChosenLessonsShowsItsTabs() {
        Activity copied = copiedLessons();
        RecyclerView copiedRows = StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class);
        assertFalse(StudentHost.rowTexts(copiedRows).contains("طرح الأعداد الصحيحة"));
        StartHost.clickInRow(copiedRows, "جمع الأعداد الصحيحة بالميزان", R.id.btnShow);

        CopiedLessonContentActivity_ tabs = StartHost.open(TeacherHost.awaitStarted(copied));
        TeacherHost.waitFor(() -> tabs.tabLayout.getTabCount() == 11);
        TeacherHost.selectTabShowing(tabs, tabs.tabLayout, "الأهداف", "حل المعادلات بخطوة واحدة", "يحل معادلة بالجمع", "حل المعادلات بخطوتين");
        TeacherHost.selectTabShowing(tabs, tabs.tabLayout, "استراتيجيات التدريس", "التعلم التعاوني", "العصف الذهني");
        TeacherHost.selectTabShowing(tabs, tabs.tabLayout, "محتويات الدرس", "شرح الحل بالجمع", "شرح الحل بالضرب");
        TeacherHost.selectTabShowing(tabs, tabs.tabLayout, "الواجبات", "واجب المعادلات الخطية", "تمارين إضافية");
        TeacherHost.selectTabShowing(tabs, tabs.tabLayout, "معلومات الدرس", "المعادلة، المتغير، الحل", "التحليل والاستنتاج");
        assertEquals("جمع الأعداد الصحيحة بالميزان", tabs.titleText.getText().toString());
    }

    /** A chosen copied lesson fills the preparation wizard with its content. */
    @Test
    public void aChosenCopiedLessonFillsThePreparationWizard() {
        Activity copied = copiedLessons();
        StartHost.clickInRow(StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class), "جمع الأعداد الصحيحة بالميزان", R.id.btnSelect);

        LessonItemsTabsActivity_ wizard = StartHost.open(TeacherHost.awaitStarted(copied));
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == 11);
        TeacherHost.selectTabShowing(wizard, wizard.tabLayout, "محتويات الدرس", "شرح الحل بالجمع", "شرح الحل بالضرب");
    }

    /** A copied lesson only shown lends none of its opening's files to the one then chosen, which has none. */
    @Test
    public void aShownCopiedLessonLeavesTheChosenOnesOpeningEmpty() {
        Activity copied = copiedLessons();
        RecyclerView copiedRows = StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class);
        StartHost.clickInRow(copiedRows, "جمع الأعداد الصحيحة بالميزان", R.id.btnShow);
        TeacherHost.awaitStarted(copied);
        StartHost.clickInRow(copiedRows, "جمع الأعداد الصحيحة على خط الأعداد", R.id.btnSelect);

        LessonItemsTabsActivity_ wizard = StartHost.open(TeacherHost.awaitStarted(copied));
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == 11);
        TeacherHost.selectTabShowing(wizard, wizard.tabLayout, "التهيئة", "اضافة عنصر جديد");
    }

    /** The enrichment bank of a chosen copied lesson lists the school's resources for the one lesson chosen. */
    @Test
    public void theEnrichmentBankOfAChosenCopiedLessonListsTheResources() {
        Activity copied = copiedLessons();
        StartHost.clickInRow(StudentHost.find(copied.findViewById(R.id.recycler), RecyclerView.class), "جمع الأعداد الصحيحة على خط الأعداد", R.id.btnSelect);

        LessonItemsTabsActivity_ wizard = StartHost.open(TeacherHost.awaitStarted(copied));
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == 11);
        TeacherHost.selectTabShowing(wizard, wizard.tabLayout, "الإثراءات", "اختيار إثراء من بنك الإثراءات");
        StartHost.tap(wizard.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof LessonLearningResourcesBaseFragment)
                .findFirst().get().getView().findViewById(R.id.add_activity_btn_empty));

        Activity bank = StartHost.open(TeacherHost.awaitStarted(wizard));
        RecyclerView rows = StudentHost.find(bank.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowTexts(rows).contains("ورقة عمل الكسور"));
    }
}
