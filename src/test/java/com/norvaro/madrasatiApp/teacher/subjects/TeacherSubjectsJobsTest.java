/*
 * Checks the teacher's subject features against the seeded API server that TeacherHost runs. Most
 * tests call the Retrofit interfaces directly and count what comes back. Two tests go through
 * screens: the degree record list, whose second page must still arrive after the session expires,
 * and the related lessons list, whose rows expand and collapse. Every test logs the teacher in
 * first, because each call needs that session.
 */
package com.norvaro.madrasatiApp.teacher.subjects;

import static com.norvaro.madrasatiApp.teacher.TeacherHost.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentReward;
import com.norvaro.madrasatiApp.teacher.mystudents.model.StudentRewardBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.viewControllers.RelatedLessonsAndGoalsActivity_;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.model.StudentReportBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegreeBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers.StudentsDegreeRecordListActivity_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.teacher.degrees.StudentsDegreeApi;
import api.teacher.studentreport.StudentReportApi;
import api.teacher.trackcontents.TrackLessonContentsApi;
import api.teacher.trackstudents.TrackStudentsApi;

import madrasati.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import org.robolectric.RuntimeEnvironment;

/** The subject's student report and degrees, tracks and related lessons, my students, lesson feedback. */
@RunWith(StartRunner.class)
public class TeacherSubjectsJobsTest {

    /**
     * Builds a Retrofit proxy for the interface on ApiClient's secondary client, so each endpoint
     * is called as the app calls it. execute() then runs each call synchronously on the test
     * thread.
     */
    private static <T> T api(Class<T> type) {
        return ApiClient.getSecondaryClient().create(type);
    }

    @Test
    public void theSubjectsStudentReportAndDegreeRecordListTheTeachersStudents() throws Exception {
        TeacherHost.logIn();
        Map<String, String> params = new HashMap<>();
        params.put("SchoolId", "301");
        params.put("SubjectId", "11");
        params.put("pageNumber", "1");
        // For school 301, subject 11, page 1, the one response carries four report rows and four
        // statistics rows.
        StudentReportBaseResponse report = api(StudentReportApi.class).fetchStudentReport(params).execute().body();
        assertEquals(4, report.getStudentReportResultsResponse().gettStudentReports().size());
        assertEquals(4, report.getStudentReportResultsResponse().gettStudentStatisticses().size());
        // SearchName narrows the degrees to a single matching student. The degree settings, with a
        // total of 100, come in the same response.
        StudentsDegreeBaseResponse degrees = api(StudentsDegreeApi.class)
                .getStudentsDegrees(json("{\"SchoolId\":\"301\",\"PageNumber\":1,\"SearchName\":\"سالم\"}")).execute().body();
        assertEquals(1, degrees.getModel().getGrades().size());
        assertEquals(100, degrees.getModel().getDegreeSettings().getTotalDegree());
    }

    /**
     * The degree record of more students than a page (20) holds: the session runs out as the list
     * asks for the second page, the app logs in again, and the next scroll to the end brings it.
     */
    @Test
    public void aDegreeRecordPageThatFailedComesOnTheNextScroll() {
        TeacherHost.logIn();
        Store store = TeacherHost.server().store();
        // Twenty added students together with the seeded ones overflow a page of 20. The finally
        // block removes them again so that later tests see the seed data unchanged.
        List<JsonObject> added = TeacherHost.addStudents(20);
        try {
            Activity screen = StartHost.open(new Intent(RuntimeEnvironment.getApplication(), StudentsDegreeRecordListActivity_.class));
            RecyclerView list = StudentHost.find(screen.findViewById(R.id.recycler), RecyclerView.class);
            // Exactly 20 rows means the first page is in and the second has not been loaded yet.
            TeacherHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
            // Expires the screen's own access token in the server store, so the next page request
            // fails. The wait below passes only once the app has renewed the session and the
            // second page has arrived.
            store.session(new SessionPrefs(screen).getAccessToken()).expire();
            // the second page holds the last of the class room's students and the other class room's
            TeacherHost.waitFor(() -> StudentHost.rowTexts(list).contains("يوسف سعيد المالكي"));
        } finally {
            TeacherHost.removeStudents(added);
        }
    }

    /** The related lessons of a lesson content (as a track's lesson row opens them): a tap on a lesson opens its goals, another closes them. */
    @Test
    public void relatedLessonsOpenAndCloseTheirGoalsInTheExpandableList() {
        TeacherHost.logIn();
        // Lesson content 5001 is opened directly through the generated intent builder, with no
        // track screen before it.
        Activity related = StartHost.open(RelatedLessonsAndGoalsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).lessonContentId(5001).get());
        RecyclerView list = StudentHost.find(related.findViewById(R.id.recycler), RecyclerView.class);
        // Two collapsed lessons. Tapping the first inserts its goals as rows: 2 + 2 = 4. A second
        // tap removes them, back to 2.
        TeacherHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        StartHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(4, list.getAdapter().getItemCount());
        StartHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aTracksLessonContentsAndStudentsAreListed() throws Exception {
        TeacherHost.logIn();
        // Track 61 in school 301 has two lesson contents. The students call uses lower-case
        // trackId and schoolId keys, asks for a page of 20 and gets four.
        assertEquals(2, api(TrackLessonContentsApi.class)
                .fetchTrackLessonContents(json("{\"TrackId\":61,\"SchoolId\":\"301\",\"PageNumber\":1}")).execute().body()
                .getTrackLessonContentsResultsResponse().gettTrackLessonContentses().size());
        assertEquals(4, api(TrackStudentsApi.class)
                .fetchTrackStudents(json("{\"trackId\":61,\"schoolId\":\"301\",\"PageNumber\":1,\"PageSize\":20}")).execute().body()
                .getTrackStudentsResultsResponse().gettTrackStudentses().size());
    }

    @Test
    public void aStudentGetsAStarAndTheListCountsIt() throws Exception {
        TeacherHost.logIn();
        StudentsDegreeApi students = api(StudentsDegreeApi.class);
        StudentRewardBaseResponse before = students.getStudentsRewards(json("{\"SchoolId\":\"301\",\"PageNumber\":1,\"SearchName\":\"عمر\"}")).execute().body();
        // Takes the first match of the name search and relies on it starting with no stars.
        StudentReward omar = before.getStudentlist().getList().get(0);
        assertEquals(0, omar.getStarsCount());
        // ItemType 1 adds a star. The reply's total becomes 1, and a fresh rewards call shows the
        // same count, so the change is stored and not only echoed.
        assertEquals(1, students.addStudentAction(json("{\"SchoolId\":\"301\",\"Id\":" + omar.getStudId() + ",\"ItemType\":1}")).execute().body().getTotal());
        assertEquals(1, students.getStudentsRewards(json("{\"SchoolId\":\"301\",\"PageNumber\":1,\"SearchName\":\"عمر\"}")).execute().body()
                .getStudentlist().getList().get(0).getStarsCount());
        // The same action for student id 1002 is refused. Retrofit reports a status outside
        // 200–299 through isSuccessful and does not throw, so the assertion reads that flag.
        assertFalse(students.addStudentAction(json("{\"SchoolId\":\"301\",\"Id\":1002,\"ItemType\":1}")).execute().isSuccessful());
    }

    @Test
    public void aLessonsFeedbackThreadIsReadAndAnsweredAndAShortReplyIsRefused() throws Exception {
        TeacherHost.logIn();
        ApiService service = api(ApiService.class);
        Map<String, Object> lecture = new HashMap<>();
        lecture.put("lectureId", "9001");
        // The map's lectureId first names the lecture. It is reused further down with a feedback's
        // getIdEnc value to read that feedback's thread.
        BaseResponse feedbacks = service.getLectureClassFeedbackList(lecture).execute().body();
        // the lecture's top-level feedback; its reply is in its thread
        assertEquals(1, feedbacks.getFeedbacks().size());
        String feedback = feedbacks.getFeedbacks().get(0).getIdEnc();
        // ParentId set to the feedback makes this a reply in its thread, not a new top-level
        // feedback.
        BaseResponse answered = service.saveLessonFeedback(json("{\"LectureClassId\":\"9001\",\"ParentId\":\""
                + feedback + "\",\"Message\":\"تمت إضافة النشاط\",\"VisitWasMade\":false}")).execute().body();
        assertTrue(answered.getmResponseStatus().getStatus());
        lecture.put("lectureId", feedback);
        // Read again with the feedback's id, the thread now holds three entries, the reply just
        // sent among them.
        assertEquals(3, service.getLectureClassFeedbackList(lecture).execute().body().getFeedbacks().size());
        // A bare "ok" message with no ParentId is refused with a non-2xx status.
        assertFalse(service.saveLessonFeedback(json("{\"LectureClassId\":\"9001\",\"Message\":\"ok\"}")).execute().isSuccessful());
    }
}
