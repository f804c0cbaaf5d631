/*
 * Checks the teacher's classes features in two ways: by driving the app's screens in Robolectric
 * through the TeacherHost, StartHost and StudentHost helpers, and by calling the Retrofit APIs of
 * ApiClient's secondary client. UI tests follow one chain each: a list, a row's button, the
 * started activity opened from its intent, a form or dialog, and then a wait for the stub server's
 * store or the screen to show the result. API tests call TeacherHost.logIn first and then assert
 * on response bodies or on isSuccessful. Tests that publish, toggle an exam or save feedback
 * change the same stub server's store that the other tests read.
 */
package com.norvaro.madrasatiApp.teacher.classes;

import static com.norvaro.madrasatiApp.teacher.TeacherHost.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.adsTeacher.controller.AdsInterface;
import com.norvaro.madrasatiApp.teacher.adsTeacher.model.AdsResponse;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.MySubjectsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivityBaseResponse;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExamBaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.teacher.activity.ActivityApi;
import api.teacher.assignment.TeacherAssignmentApi;
import api.teacher.school.SchoolApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norvaro.madrasatiApp.start.StartRunner;

/**
 * The teacher home's subjects, assignments, exams, activities and their students, a
 * period's assignments' and exams' students, the class rooms the teacher's ads are listed by, the
 * Quran assignment transfer, and the home's My tasks.
 */
@RunWith(StartRunner.class)
public class TeacherClassesJobsTest {

    /**
     * Builds a new SchoolApi proxy from the secondary client on every call; nothing is cached
     * between tests.
     */
    private static SchoolApi school() {
        return ApiClient.getSecondaryClient().create(SchoolApi.class);
    }

    /**
     * Same as school(), for the assignment endpoints.
     */
    private static TeacherAssignmentApi assignments() {
        return ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);
    }

    @Test
    public void teacherLogsInToTheTeacherHomeWithTheTeachersSubjects() throws Exception {
        Intent home = TeacherHost.logIn();
        // Only the class name's ending is compared, so the home activity is recognised whatever
        // its package.
        assertTrue(home.getComponent().getClassName().endsWith("HomeTeacherActivity_"));
        // Asks for the courses of school "301", the teacher's school in the stub data; two courses
        // are expected.
        MySubjectsResponse subjects = school().getTeacherCourses("301").execute().body();
        assertEquals(2, subjects.getTteacherCourses().gettCoursesList().size());
        TCourses first = subjects.getTteacherCourses().gettCoursesList().get(0);
        assertEquals("المرحلة المتوسطة / الصف الأول / رياضيات 1", first.getCourseFullName());
        assertEquals(11, first.getSubjectId());
        // An unknown school id gives a failed HTTP response, not an empty course list.
        assertFalse(school().getTeacherCourses("999").execute().isSuccessful());
    }

    /**
     * The subject's assignments tab on the teacher's home, an assignment's send, class rooms as its
     * target with one room chosen in the picker, its grade, end date and times picked in their
     * dialogs, then save: the assignment goes to that room (TargetGroup 3) and reaches the
     * students' tasks.
     */
    @Test
    public void anAssignmentIsPublishedToAChosenClassRoomAndReachesTheStudentsTasks() {
        Activity list = TeacherHost.subjectTab("رياضيات 1", "الواجبات");
        View rows = list.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(rows, "واجب الأعداد الصحيحة") != null);
        StartHost.clickInRow(rows, "واجب الأعداد الصحيحة", R.id.send_assignment);

        Activity form = StartHost.open(TeacherHost.awaitStarted(list));
        StartHost.tap(form.findViewById(R.id.class_group));
        StartHost.tap(form.findViewById(R.id.add_student_btn));
        // The intent is kept so the picker's result can be handed back to the form under that same
        // request.
        Intent pick = TeacherHost.awaitStarted(form);
        Activity picker = StartHost.open(pick);
        RecyclerView rooms = StudentHost.find(picker.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowView(rooms, "الأول المتوسط - 1") != null);
        StartHost.clickInRow(rooms, "الأول المتوسط - 1", R.id.cbox);
        StartHost.tap(picker.findViewById(R.id.ok_btn_txt));
        // Robolectric does not return a started activity's result to its caller, so the picker's
        // result intent is delivered to the form by hand; without this the form keeps no chosen
        // room.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ((EditText) form.findViewById(R.id.grade_edittext)).setText("10");
        // Each dialog is confirmed with its positive button as opened, so the end date and both
        // times keep the pickers' preset values.
        for (int field : new int[] {R.id.end_date_edittext, R.id.start_time_textview, R.id.end_time_textview}) {
            StartHost.tap(form.findViewById(field));
            TeacherHost.tapInDialog(android.R.id.button1);
        }
        StartHost.tap(form.findViewById(R.id.add_txtview));

        // Item 72 is the id the stub data gives "واجب الأعداد الصحيحة"; the wait ends once its
        // publication is stored.
        TeacherHost.waitFor(() -> !TeacherHost.server().store().find("publications", p -> p.get("itemId").getAsString().equals("72")).isEmpty());
        JsonObject sent = TeacherHost.server().store().find("publications", p -> p.get("itemId").getAsString().equals("72")).get(0);
        assertEquals(3, sent.get("targetGroup").getAsInt());
        // The single room ticked in the picker, "الأول المتوسط - 1", must be sent as class room
        // 401 and nothing else.
        assertEquals("[401]", sent.get("classrooms").toString());
        assertFalse(TeacherHost.server().store().find("assignments", a -> "واجب الأعداد الصحيحة".equals(a.get("name").getAsString())).isEmpty());
    }

    /**
     * The home's My tasks tab (مهامي): each section, tapped, lists the teacher's items of the
     * school: today's virtual period, the published assignment and activity not yet corrected, the
     * student's question not yet answered (not the answered one), and the teacher's three meetings;
     * a section's count is its number of items (the assignments' is not checked: the other tests
     * here publish more).
     */
    @Test
    public void theMyTasksSectionsListTheTeachersItems() {
        View root = StartHost.open(TeacherHost.logIn()).getWindow().getDecorView();
        TeacherHost.tapTab(root, "مهامي");
        // Each entry is {section title, an item text expected in it, its expected count}; an empty
        // count skips the count check for that section.
        String[][] sections = {{"الحصص الإضافية", "الخلية الحية", "1"}, {"الواجبات الغير مصححه", "واجب تصنيف الكائنات الحية", ""},
                {"استفسارات الطلاب", "العلوم", "1"}, {"الأنشطة الغير مصححه", "نشاط رسم الخلية", "1"}, {"اللقاءات الحالية", "لقاء المعلمين", "3"}};
        TeacherHost.waitFor(() -> StartHost.findText(root, sections[0][0]) != null);
        // All sections are rows of the one RecyclerView found in the row holding the first
        // section's title.
        RecyclerView tiles = (RecyclerView) StartHost.inRow(root, sections[0][0], R.id.recycler);
        for (String[] section : sections) {
            // Tapping a section's root view opens it; the next wait then looks for the item text
            // inside that same section row.
            StartHost.tap(StudentHost.rowView(tiles, section[0]).findViewById(R.id.root_view));
            TeacherHost.waitFor(() -> StartHost.visibleTexts(StudentHost.rowView(tiles, section[0])).contains(section[1]));
            if (!section[2].isEmpty()) {
                assertEquals(section[2], ((TextView) StudentHost.rowView(tiles, section[0]).findViewById(R.id.tv_count)).getText().toString());
            }
        }
    }

    @Test
    public void publishingToClassRoomsWithoutAClassRoomIsRefused() throws Exception {
        TeacherHost.logIn();
        // A class-rooms target (TargetGroup 3) with an empty Classrooms list must be rejected by
        // the server as a failed response.
        retrofit2.Response<TeacherAssignmentBaseResponse> refused = assignments().addAssignment(json("{\"AssignmentId\":71,"
                + "\"StartDateTime\":\"2026-12-17\",\"EndDateTime\":\"2026-12-20\",\"TargetGroup\":3,\"Classrooms\":[],"
                + "\"TargetSpecificStudents\":[]}")).execute();
        assertFalse(refused.isSuccessful());
    }

    @Test
    public void examsAreListedAndOneIsSwitchedOn() throws Exception {
        TeacherHost.logIn();
        // Current exams of every subject (subjectId -1) of school 301; two are expected, and the
        // second is inactive.
        TeacherExamBaseResponse exams = school().getTeacherExams(json("{\"SchoolId\":\"301\",\"searchByStatus\":\"Current\","
                + "\"subjectId\":-1,\"status\":\"2\"}")).execute().body();
        assertEquals(2, exams.getResults().getList().size());
        assertFalse(exams.getResults().getList().get(1).isIsActive());
        // Switching exam 82 on must report a true status.
        assertTrue(school().toggleExamActive(82).execute().body().getmResponseStatus().getStatus());
        // Re-querying only subject 12 expects its first exam to be active now, so exam 82 has to
        // be that subject's first listed exam.
        assertTrue(school().getTeacherExams(json("{\"SchoolId\":\"301\",\"subjectId\":12}")).execute().body()
                .getResults().getList().get(0).isIsActive());
    }

    @Test
    public void activitiesOfASubjectAreListed() throws Exception {
        TeacherHost.logIn();
        // The first page of subject 12's activities, which holds only "نشاط رسم الخلية".
        TeacherActivityBaseResponse activities = ApiClient.getSecondaryClient().create(ActivityApi.class)
                .getActivities(1, json("{\"SchoolId\":\"301\",\"subjectId\":12}")).execute().body();
        assertEquals(1, activities.getList().size());
        assertEquals("نشاط رسم الخلية", activities.getList().get(0).getName());
    }

    @Test
    public void anAssignmentsStudentsGetFeedbackAndTheAverageFollows() throws Exception {
        TeacherHost.logIn();
        // Publishing assignment 73 to class room 402 gives the student list read on the next line;
        // that room has one student.
        assignments().addAssignment(json("{\"AssignmentId\":73,\"StartDateTime\":\"2026-12-17\",\"EndDateTime\":\"2026-12-20\","
                + "\"TargetGroup\":3,\"Classrooms\":[402],\"TargetSpecificStudents\":[]}")).execute();
        StudentsResponse students = school().getAssignmentStudents(73, 0).execute().body();
        assertEquals(1, students.getStudentStatusResponse().gettStudentsList().size());
        Map<String, String> feedback = new HashMap<>();
        feedback.put("StudentId", "1005");
        feedback.put("AssignmentId", "73");
        feedback.put("FeedBack", "أحسنت");
        // Feedback is saved for student 1005 on assignment 73 and must come back with a true
        // status.
        CommentsResponse saved = school().saveAssignmentFeedback(feedback).execute().body();
        assertTrue(saved.getStatus().getStatus());
        // With the room's only student given feedback, the assignment's progress for school 301
        // reads 100.
        assertEquals(100, school().getAssignmentProgress(73, "301").execute().body().getmResponseStatus().getResult());
        feedback.put("FeedBack", "");
        // Saving empty feedback must fail at the HTTP level.
        assertFalse(school().saveAssignmentFeedback(feedback).execute().isSuccessful());
    }

    /**
     * A period of the teacher's day list on the home, its assignments and exams tabs, and an item's
     * students' answers: the class room's students who answered it, and their average grade.
     */
    @Test
    public void aPeriodsAssignmentAndExamListTheStudentsWhoAnsweredThem() {
        Fragment period = TeacherHost.period("المعادلات الخطية");
        FragmentActivity home = period.getActivity();

        // data.json's answers: the assignment's 8 and 6 of 10, the exam's 9 of 10
        List<String> assignment = answered(home, period, "الواجبات", "واجب المعادلات الخطية", 70);
        assertTrue(assignment.containsAll(List.of(name(1001), name(1003))));
        // Student 1004 answered only the exam and 1001 only the assignment, so each list must
        // leave the other student out.
        assertFalse(assignment.contains(name(1004)));
        List<String> exam = answered(home, period, "الاختبارات", "اختبار قصير في المعادلات", 90);
        assertTrue(exam.contains(name(1004)));
        assertFalse(exam.contains(name(1001)));
    }

    /**
     * Names are read from the server's store so the expected texts match the data the screens
     * show.
     */
    private static String name(long studentId) {
        return TeacherHost.server().store().user(studentId).get("fullName").getAsString();
    }

    /**
     * Taps the item's students' answers on the period's tab and checks the screen's donut shows the
     * average; returns the texts of the students screen's list.
     */
    private static List<String> answered(FragmentActivity home, Fragment period, String tab, String item, float average) {
        // The tab layout must have its tabs before a tab can be selected.
        TeacherHost.waitFor(() -> period.getView() != null && StudentHost.find(period.getView(), TabLayout.class).getTabCount() > 0);
        StudentHost.selectTabShowing(period.getChildFragmentManager(), StudentHost.find(period.getView(), TabLayout.class), tab, item);
        // Frames are drawn so the selected tab's rows are laid out before clickInRow searches for
        // the item.
        StartHost.drawFrames(home.getWindow().getDecorView(), 60);
        StartHost.clickInRow(period.getView(), item, R.id.ll_footer);
        Activity students = StartHost.open(TeacherHost.awaitStarted(home));
        RecyclerView rows = StudentHost.find(students.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> !StudentHost.rowTexts(rows).isEmpty());
        // The list is waited for and the screen settled before the donut is read, so the average
        // it shows has been applied.
        StartHost.settle();
        // A delta of 0 makes the donut's float progress match the average exactly.
        assertEquals(average, ((DonutProgress) students.findViewById(R.id.progress_bar_student_avg)).getProgress(), 0);
        return StudentHost.rowTexts(rows);
    }

    @Test
    public void theTeachersAdsAreListedByTheTeachersClassRooms() throws Exception {
        TeacherHost.logIn();
        // The class rooms the teacher's ads are listed by in school 301; only a non-empty list is
        // required.
        AdsResponse rooms = ApiClient.getSecondaryClient().create(AdsInterface.class).TeacherClassRoom(301).execute().body();
        assertFalse(rooms.getAdsResponse().getTadsList().isEmpty());
    }

    @Test
    public void theQuranTransferOpensTheQuranAppOnlyWhenConfirmed() {
        TeacherHost.logIn();
        // A shown screen of the app is the current activity the dialog belongs to.
        Activity current = Robolectric.buildActivity(LoginByNoorAccountActivity_.class).setup().get();
        // The dialog is shown on App's current activity, so this check makes sure the screen just
        // built is the one the intents are read from.
        assertEquals(current, App.getCurrentActivity());
        App.showTransferDialog("71", 3);
        TeacherHost.tapInDialog(cn.pedant.SweetAlert.R.id.cancel_button);
        // Cancelling must start nothing.
        assertEquals(null, shadowOf(current).getNextStartedActivity());

        App.showTransferDialog("71", 3);
        TeacherHost.tapInDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        Intent opened = TeacherHost.awaitStarted(current);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The two arguments of showTransferDialog are joined with an underscore in the link, so
        // "71" and 3 give "link=71_3".
        assertTrue(opened.getDataString().contains("link=71_3"));
    }
}
