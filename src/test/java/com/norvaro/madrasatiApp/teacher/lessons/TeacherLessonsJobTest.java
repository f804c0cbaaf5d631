package com.norvaro.madrasatiApp.teacher.lessons;

import static com.norvaro.madrasatiApp.teacher.TeacherHost.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.schoolcommunity.WallHost;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity_;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;

/**
 * A lecture's lesson plan: its path, the chosen lesson's details, and the saved plan coming
 * back; the preparation wizard (LessonItemsTabsActivity) walked through its steps, the lesson's
 * contents listed, a file attached to its opening and an assignment chosen, saved, and both back
 * when it is opened again; and its banks listing the teacher's items to add to the lesson.
 */
@RunWith(StartRunner.class)
public class TeacherLessonsJobTest {

    private static Map<String, String> lecture() {
        Map<String, String> params = new HashMap<>();
        params.put("timeTableId_Enc", "encOTAwMQ");
        params.put("IsTreeLevel", "0");
        return params;
    }

    @Test
    public void aLessonIsPreparedAndTheSavedPlanComesBackWhenOpenedAgain() throws Exception {
        TeacherHost.logIn();
        ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
        TLessonPlan fresh = service.getLessonPlan(lecture()).execute().body().getResults();
        assertEquals(0, fresh.getId());
        assertEquals("الوحدة الأولى: الأعداد الصحيحة", fresh.getUnits().get(0).getTitle());

        LessonPlanBaseModel details = service.getLessonDetails(json("{\"tags\":[\"encNTAwMQ\"],\"gradeName\":\"111\","
                + "\"unitName\":\"\",\"lessonName\":\"\",\"subjectName\":\"\"}")).execute().body();
        assertEquals("درس جمع عددين صحيحين", details.getLecture().getTitle());
        assertFalse(service.getLessonDetails(json("{\"tags\":[],\"gradeName\":\"111\"}")).execute().isSuccessful());

        assertTrue(service.saveLastLessonPlan(json("{\"timeTableId\":9001,\"title\":\"جمع الأعداد الصحيحة\",\"lessonType\":1,"
                + "\"teacherNote\":\"أحضروا الكتاب\",\"LessonGoalsAndActivity\":[{\"lesssonId\":5001,\"goalsIds\":[1],\"activityIds\":[]}],\"LectureClassStrategyList\":[{\"StrategyId\":12}]}"))
                .execute().body().getStatus().getStatus());
        TLessonPlan saved = service.getLessonPlan(lecture()).execute().body().getResults();
        assertEquals("جمع الأعداد الصحيحة", saved.getTitle());
        assertEquals("أحضروا الكتاب", saved.getTeacherNote());
        assertTrue(saved.getGoals().get(0).isIsSelected());
        assertFalse(saved.getGoals().get(1).isIsSelected());
        assertTrue(saved.getStrategies().get(1).isIsSelected());
    }

    /** The wizard's steps in the order its "next" (previousBtn) walks them: it opens on the last tab. */
    private static final List<String> STEPS = List.of("تحضير الدرس", "محتويات الدرس", "التهيئة", "استراتيجيات التدريس",
            "الوسائل التعليمية", "الأهداف", "الإثراءات", "إغلاق الدرس", "الواجبات", "الاختبارات", "الأنشطة المدرسية");

    /** The contents of the lesson درس جمع عددين صحيحين: the tracks' content items that teach it. */
    private static final List<String> CONTENTS = List.of("فيديو: ما الأعداد الصحيحة؟", "كتاب: الأعداد الصحيحة على خط الأعداد",
            "صفحة: أمثلة على الأعداد السالبة");

    /**
     * A new lesson prepared step by step: its contents listed, a file on its opening and an
     * assignment from the bank, saved; opened again from the home, the file and the assignment come back.
     */
    @Test
    public void aNewLessonIsPreparedStepByStepInTheWizardAndSavedAndComesBack() throws Exception {
        // a spinner tells its listener of a selection once, as on a device (the saved path's restore takes one call only)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity lessonPath = TeacherHost.lessonPath("المعادلات الخطية", "الوحدة الأولى: الأعداد الصحيحة",
                "الفصل الأول: جمع الأعداد الصحيحة", "درس جمع عددين صحيحين");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartHost.tap(lessonPath.findViewById(R.id.rbCreateNew));
        StartHost.tap(lessonPath.findViewById(R.id.nextBtn));

        ActivityController<LessonItemsTabsActivity_> shown = wizard(lessonPath);
        LessonItemsTabsActivity_ wizard = shown.get();
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == STEPS.size());
        String path = null;
        for (String step : STEPS) {
            assertEquals(step, wizard.tabLayout.getTabAt(wizard.tabLayout.getSelectedTabPosition()).getText().toString());
            if (step.equals("محتويات الدرس")) {
                TeacherHost.waitFor(() -> StartHost.visibleTexts(page(wizard)).containsAll(CONTENTS));
            }
            if (step.equals("الواجبات")) {
                chooseFromBank(shown, step, names("teacherAssignments", true), "واجب الأعداد الصحيحة");
            }
            if (step.equals("التهيئة")) {
                ((EditText) page(wizard).findViewById(R.id.etBody)).setText("مراجعة جمع الأعداد الطبيعية");
                path = attachFile(wizard, "opening-sheet.pdf", "ورقة التهيئة");
            }
            if (step.equals("الأنشطة المدرسية")) {
                // the last step has no step after it: its "next" (previousBtn) is hidden
                assertFalse(page(wizard).findViewById(R.id.previousBtn).isShown());
            } else {
                StartHost.tap(page(wizard).findViewById(R.id.previousBtn));
            }
        }
        StartHost.tap(page(wizard).findViewById(R.id.nextBtn));
        TeacherHost.confirm("هل انت متاكد من حفظ معلومات الدرس الحالي ؟");
        TeacherHost.confirm("تم حفظ تحضير الدرس بنجاح");
        JsonObject saved = TeacherHost.server().store().find("lessonPlans", p -> "9001".equals(p.get("timeTableId").getAsString())).get(0);
        assertEquals("مراجعة جمع الأعداد الطبيعية", saved.get("lectureClassPreparationText").getAsString());
        // the saved plan's opening file is the uploaded one (its path sent in Base64), which the stand-in serves
        JsonObject file = saved.getAsJsonArray("AttachmentFiles").get(0).getAsJsonObject();
        assertEquals(path, new String(java.util.Base64.getMimeDecoder().decode(file.get("FilePath").getAsString()), StandardCharsets.UTF_8));
        try (java.io.InputStream served = new java.net.URL(TeacherHost.server().baseUrl() + path).openStream()) {
            assertEquals("%PDF-1.4 ورقة التهيئة", new String(served.readAllBytes(), StandardCharsets.UTF_8));
        }

        // the alert's confirm opens the home; the period's preparation again, its saved path on to the wizard
        Activity again = TeacherHost.tomorrowsPath(StartHost.open(TeacherHost.awaitStarted(wizard)), "المعادلات الخطية");
        TeacherHost.waitFor(() -> !StartHost.visibleTexts(again.findViewById(R.id.rvLessonTags)).isEmpty());
        StartHost.tap(again.findViewById(R.id.nextBtn));
        LessonItemsTabsActivity_ reopened = StartHost.open(TeacherHost.awaitStarted(again));
        TeacherHost.waitFor(() -> reopened.tabLayout.getTabCount() == STEPS.size());
        toStep(reopened, "التهيئة");
        assertTrue(StartHost.visibleTexts(page(reopened)).contains("ورقة التهيئة"));
        toStep(reopened, "الواجبات");
        assertTrue(StudentHost.rowTexts(StudentHost.find(page(reopened), RecyclerView.class)).contains("واجب الأعداد الصحيحة"));
    }

    /** Opens the wizard the lesson path started; its controller pauses it under the bank it opens and resumes it after. */
    private static ActivityController<LessonItemsTabsActivity_> wizard(Activity lessonPath) {
        return Robolectric.buildActivity(LessonItemsTabsActivity_.class, TeacherHost.awaitStarted(lessonPath)).setup();
    }

    /** Steps on (the pages' "next", previousBtn) to the step. */
    private static void toStep(LessonItemsTabsActivity_ wizard, String step) {
        while (!step.equals(wizard.tabLayout.getTabAt(wizard.tabLayout.getSelectedTabPosition()).getText().toString())) {
            StartHost.tap(page(wizard).findViewById(R.id.previousBtn));
        }
    }

    /**
     * Adds an item with a file to the shown step: the add button's dialog, its text, its type
     * "ملف", the file picked in the picker; returns the uploaded path the dialog shows once the
     * upload has answered, after the dialog's save.
     */
    private static String attachFile(LessonItemsTabsActivity_ wizard, String fileName, String name) {
        StartHost.tap(page(wizard).findViewById(R.id.add_activity_btn_empty));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBody)).setText(name);
        Spinner types = dialog.findViewById(R.id.spn_type);
        types.setSelection(types.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.tap(dialog.findViewById(R.id.fileLayout));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try {
            Files.write(file.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        WallHost.pick(wizard, StartHost.awaitStarted(wizard), file, false);
        TextView shown = dialog.findViewById(R.id.file_name);
        TeacherHost.waitFor(() -> shown.getText().toString().endsWith(fileName));
        String path = shown.getText().toString();
        StartHost.tap(dialog.findViewById(R.id.btn_send));
        return path;
    }

    /** Each bank of the wizard lists the teacher's items of the period's school; the one chosen joins the lesson's list. */
    @Test
    public void eachBankListsTheTeachersItemsAndTheChosenOneJoinsTheLesson() {
        // another period than the other tests', whose plans they save
        Activity lessonPath = TeacherHost.lessonPath("الخلية الحية", "الوحدة الأولى: الأعداد الصحيحة",
                "الفصل الأول: جمع الأعداد الصحيحة", "درس جمع عددين صحيحين");
        StartHost.tap(lessonPath.findViewById(R.id.rbCreateNew));
        StartHost.tap(lessonPath.findViewById(R.id.nextBtn));
        ActivityController<LessonItemsTabsActivity_> shown = wizard(lessonPath);
        LessonItemsTabsActivity_ wizard = shown.get();
        TeacherHost.waitFor(() -> wizard.tabLayout.getTabCount() == STEPS.size());

        chooseFromBank(shown, "الإثراءات", names("learningResources", false), "ورقة عمل الكسور");
        chooseFromBank(shown, "الواجبات", names("teacherAssignments", true), "واجب الأعداد الصحيحة");
        chooseFromBank(shown, "الاختبارات", names("teacherExams", true), "اختبار الوحدة الأولى");
        chooseFromBank(shown, "الأنشطة المدرسية", names("teacherActivities", true), "مشروع قياس أطوال الفصل");
    }

    /** An exam's duration on the bank's form is whole minutes: a decimal one is refused with a message, the bank stays open. */
    @Test
    public void aDecimalExamDurationIsRefusedOnTheBanksForm() {
        Activity lessonPath = TeacherHost.lessonPath("الخلية الحية", "الوحدة الأولى: الأعداد الصحيحة",
                "الفصل الأول: جمع الأعداد الصحيحة", "درس جمع عددين صحيحين");
        StartHost.tap(lessonPath.findViewById(R.id.rbCreateNew));
        StartHost.tap(lessonPath.findViewById(R.id.nextBtn));
        ActivityController<LessonItemsTabsActivity_> shown = wizard(lessonPath);
        TeacherHost.waitFor(() -> shown.get().tabLayout.getTabCount() == STEPS.size());
        toStep(shown.get(), "الاختبارات");
        StartHost.tap(page(shown.get()).findViewById(R.id.add_activity_btn_empty));
        Intent pick = TeacherHost.awaitStarted(shown.get());
        shown.pause();
        Activity bank = StartHost.open(pick);
        RecyclerView rows = StudentHost.find(bank.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowView(rows, "اختبار الوحدة الأولى") != null);
        StartHost.tap(StudentHost.rowView(rows, "اختبار الوحدة الأولى").findViewById(R.id.select_object));
        Dialog form = ShadowDialog.getLatestDialog();
        for (int date : new int[] {R.id.tv_start_date, R.id.tv_end_date}) {
            StartHost.tap(form.findViewById(date));
            StartHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        ((EditText) form.findViewById(R.id.tv_degree)).setText("1.5");
        StartHost.tap(form.findViewById(R.id.btn_send));
        assertEquals("يرجى اضافة مدة الاختبار بالدقائق كرقم صحيح", StudentHost.shownMessage());
        assertFalse(bank.isFinishing());
    }

    /** The names of a store list's items of the school 301 (and, when own, of the teacher 2001). */
    private static List<String> names(String list, boolean own) {
        return TeacherHost.server().store().find(list, i -> "301".equals(i.get("schoolId").getAsString())
                && (!own || i.get("teacherId").getAsLong() == 2001)).stream().map(i -> i.get("name").getAsString()).collect(Collectors.toList());
    }

    /**
     * Steps on to the step and taps its "choose from the bank"; once the bank lists the items, the
     * one named is chosen (ticked and added; or chosen, its dates taken and grade given) and the
     * step's list shows it.
     */
    private static void chooseFromBank(ActivityController<LessonItemsTabsActivity_> shown, String step, List<String> items, String chosen) {
        LessonItemsTabsActivity_ wizard = shown.get();
        toStep(wizard, step);
        StartHost.tap(page(wizard).findViewById(R.id.add_activity_btn_empty));
        Intent pick = TeacherHost.awaitStarted(wizard);
        shown.pause();
        Activity bank = StartHost.open(pick);
        RecyclerView rows = StudentHost.find(bank.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowTexts(rows).containsAll(items));
        if (step.equals("الإثراءات")) {
            StartHost.tap(StudentHost.rowView(rows, chosen).findViewById(R.id.checkbox));
            StartHost.tap(bank.findViewById(R.id.addBtn));
        } else {
            StartHost.tap(StudentHost.rowView(rows, chosen).findViewById(R.id.select_object));
            Dialog form = ShadowDialog.getLatestDialog();
            for (int date : new int[] {R.id.tv_start_date, R.id.tv_end_date}) {
                StartHost.tap(form.findViewById(date));
                StartHost.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            }
            ((EditText) form.findViewById(R.id.tv_degree)).setText("10");
            StartHost.tap(form.findViewById(R.id.btn_send));
        }
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        shown.resume();
        TeacherHost.waitFor(() -> StudentHost.rowTexts(StudentHost.find(page(wizard), RecyclerView.class)).contains(chosen));
    }

    /**
     * The wizard's shown page: the pager's fragment at the selected tab, once the pager has scrolled
     * to it. A pager scrolls as its frames are drawn, so frames are drawn until the page is in place.
     */
    private static View page(LessonItemsTabsActivity_ wizard) {
        View page = wizard.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + wizard.viewPager.getCurrentItem()).getView();
        View window = wizard.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && page.getLeft() != wizard.viewPager.getScrollX(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(frame);
        }
        return page;
    }
}
