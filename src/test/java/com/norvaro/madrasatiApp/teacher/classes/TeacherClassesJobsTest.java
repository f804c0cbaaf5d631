package com.norvaro.madrasatiApp.teacher.classes;

import static com.norvaro.madrasatiApp.teacher.TeacherHost.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norvaro.madrasatiApp.LoginNew.LoginByNoorAccountActivity_;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.ApiClient;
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
import java.util.Map;

import api.teacher.activity.ActivityApi;
import api.teacher.assignment.TeacherAssignmentApi;
import api.teacher.school.SchoolApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J38, J40-J45: the teacher home's subjects, assignments, exams, activities and their students, the
 * class rooms the teacher's ads are listed by, and the Quran assignment transfer.
 */
@RunWith(StartRunner.class)
public class TeacherClassesJobsTest {

    private static SchoolApi school() {
        return ApiClient.getSecondaryClient().create(SchoolApi.class);
    }

    private static TeacherAssignmentApi assignments() {
        return ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class);
    }

    @Test
    public void teacherLogsInToTheTeacherHomeWithTheTeachersSubjects() throws Exception {
        Intent home = TeacherHost.logIn();
        assertTrue(home.getComponent().getClassName().endsWith("HomeTeacherActivity_"));
        MySubjectsResponse subjects = school().getTeacherCourses("301").execute().body();
        assertEquals(2, subjects.getTteacherCourses().gettCoursesList().size());
        TCourses first = subjects.getTteacherCourses().gettCoursesList().get(0);
        assertEquals("المرحلة المتوسطة / الصف الأول / رياضيات 1", first.getCourseFullName());
        assertEquals(11, first.getSubjectId());
        assertFalse(school().getTeacherCourses("999").execute().isSuccessful());
    }

    @Test
    public void anAssignmentIsPublishedToAClassRoomAndReachesTheStudentsTasks() throws Exception {
        TeacherHost.logIn();
        TeacherAssignmentBaseResponse list = assignments()
                .getTeacherAssignments(1, json("{\"SchoolId\":\"301\",\"subjectId\":11,\"PageSize\":\"20\"}")).execute().body();
        assertEquals(2, list.getList().size());
        assertEquals("واجب الكسور العشرية", list.getList().get(0).getName());
        assertEquals(2, assignments().getClassRooms("301").execute().body().getResults().getList().size());
        assertEquals(3, assignments().getStudents("301", "11").execute().body().getList().size());

        TeacherAssignmentBaseResponse saved = assignments().addAssignment(json("{\"AssignmentId\":72,\"SchoolId\":\"301\","
                + "\"StartDateTime\":\"2026-12-17\",\"EndDateTime\":\"2026-12-24\",\"StartTime\":\"08:00 AM\",\"EndTime\":\"11:00 PM\","
                + "\"TargetGroup\":3,\"Classrooms\":[401],\"TargetSpecificStudents\":[]}")).execute().body();
        assertTrue(saved.getmResponseStatus().getStatus());
        assertFalse(TeacherHost.server().store().find("assignments", a -> "واجب الأعداد الصحيحة".equals(a.get("name").getAsString())
                && "2026-12-24T23:59:00".equals(a.get("endTime").getAsString())).isEmpty());
    }

    @Test
    public void publishingToClassRoomsWithoutAClassRoomIsRefused() throws Exception {
        TeacherHost.logIn();
        retrofit2.Response<TeacherAssignmentBaseResponse> refused = assignments().addAssignment(json("{\"AssignmentId\":71,"
                + "\"StartDateTime\":\"2026-12-17\",\"EndDateTime\":\"2026-12-20\",\"TargetGroup\":3,\"Classrooms\":[],"
                + "\"TargetSpecificStudents\":[]}")).execute();
        assertFalse(refused.isSuccessful());
    }

    @Test
    public void examsAreListedAndOneIsSwitchedOn() throws Exception {
        TeacherHost.logIn();
        TeacherExamBaseResponse exams = school().getTeacherExams(json("{\"SchoolId\":\"301\",\"searchByStatus\":\"Current\","
                + "\"subjectId\":-1,\"status\":\"2\"}")).execute().body();
        assertEquals(2, exams.getResults().getList().size());
        assertFalse(exams.getResults().getList().get(1).isIsActive());
        assertTrue(school().toggleExamActive(82).execute().body().getmResponseStatus().getStatus());
        assertTrue(school().getTeacherExams(json("{\"SchoolId\":\"301\",\"subjectId\":12}")).execute().body()
                .getResults().getList().get(0).isIsActive());
    }

    @Test
    public void activitiesOfASubjectAreListed() throws Exception {
        TeacherHost.logIn();
        TeacherActivityBaseResponse activities = ApiClient.getSecondaryClient().create(ActivityApi.class)
                .getActivities(1, json("{\"SchoolId\":\"301\",\"subjectId\":12}")).execute().body();
        assertEquals(1, activities.getList().size());
        assertEquals("نشاط رسم الخلية", activities.getList().get(0).getName());
    }

    @Test
    public void anAssignmentsStudentsGetFeedbackAndTheAverageFollows() throws Exception {
        TeacherHost.logIn();
        assignments().addAssignment(json("{\"AssignmentId\":73,\"StartDateTime\":\"2026-12-17\",\"EndDateTime\":\"2026-12-20\","
                + "\"TargetGroup\":3,\"Classrooms\":[402],\"TargetSpecificStudents\":[]}")).execute();
        StudentsResponse students = school().getAssignmentStudents(73, 0).execute().body();
        assertEquals(1, students.getStudentStatusResponse().gettStudentsList().size());
        Map<String, String> feedback = new HashMap<>();
        feedback.put("StudentId", "1005");
        feedback.put("AssignmentId", "73");
        feedback.put("FeedBack", "أحسنت");
        CommentsResponse saved = school().saveAssignmentFeedback(feedback).execute().body();
        assertTrue(saved.getStatus().getStatus());
        assertEquals(100, school().getAssignmentProgress(73, "301").execute().body().getmResponseStatus().getResult());
        feedback.put("FeedBack", "");
        assertFalse(school().saveAssignmentFeedback(feedback).execute().isSuccessful());
    }

    @Test
    public void theTeachersAdsAreListedByTheTeachersClassRooms() throws Exception {
        TeacherHost.logIn();
        AdsResponse rooms = ApiClient.getSecondaryClient().create(AdsInterface.class).TeacherClassRoom(301).execute().body();
        assertFalse(rooms.getAdsResponse().getTadsList().isEmpty());
    }

    @Test
    public void theQuranTransferOpensTheQuranAppOnlyWhenConfirmed() {
        TeacherHost.logIn();
        // A shown screen of the app is the current activity the dialog belongs to.
        Activity current = Robolectric.buildActivity(LoginByNoorAccountActivity_.class).setup().get();
        assertEquals(current, App.getCurrentActivity());
        App.showTransferDialog("71", 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        TeacherHost.waitFor(() -> true);
        assertEquals(null, shadowOf(current).getNextStartedActivity());

        App.showTransferDialog("71", 3);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent opened = TeacherHost.awaitStarted(current);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().contains("link=71_3"));
    }
}
