/*
 * Turns screen requests into asynchronous HTTP calls and returns nothing to the caller. Each
 * method reads identifiers from SessionPrefs where needed, such as the school id, the user id, or
 * the child's ids when the session is a parent. It then builds a JSON RequestBody, a query map or
 * plain call arguments, gets an ApiService or ElectronicSubjectApi from one of the Retrofit
 * clients, and enqueues a callback that holds this repository and the view. Results reach the UI
 * only through those callbacks. Many methods cast the view to Fragment to get a context, and most
 * wrap their work in a catch-all that only prints the exception, so a failure while building the
 * request means no call is made and no callback fires.
 */
package com.norvaro.madrasatiApp.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.http.MadrasatiApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.SolveQuizResultReq;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.ads.AdvertisingView;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectApi;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ExamView;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveAssignmentReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveExamReq;
import com.norvaro.madrasatiApp.student.homeStudent.ConfirmationListener;
import com.norvaro.madrasatiApp.student.selfassement.model.SelfAssesmentAnswer;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback.LessonPlanCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonSearchCriteria;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import app.assessment.view.ActivityDetailsView;
import app.assessment.view.AssignmentQuestionsView;
import app.assessment.view.BusyView;
import app.assessment.view.ExamAssignView;
import app.assessment.view.IenQuestionsView;
import app.assessment.view.LessonsView;
import app.assessment.view.MessageView;
import app.assessment.view.SolveResultView;
import app.assessment.view.SubjectsView;
import app.assessment.view.SubmitResultView;
import app.assessment.view.TreeChildrenView;
import app.assessment.view.TreeView;
import app.assessment.view.UnitsView;
import app.assessment.view.VerifyResultView;
import app.ui.calendar.CalendarAddEventView;
import app.ui.calendar.CalendarDayView;
import app.ui.enrichments.LearningResourcesView;
import app.ui.examassignments.ActivitiesView;
import app.ui.examassignments.AssignmentVerificationResultView;
import app.ui.examassignments.AssignmentVerificationView;
import app.ui.examassignments.AssignmentsView;
import app.ui.examassignments.ExamsView;
import app.ui.examassignments.MyTasksAssignmentsView;
import app.ui.examassignments.MyTasksExamsView;
import app.ui.teacheractivity.TeacherActivityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Singleton with no per-request state: each method builds its request from its arguments and
 * SessionPrefs, so one instance can serve every screen.
 */
public class ApiRepository {

    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static ApiRepository instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private ApiRepository() {
    }

    public static ApiRepository getInstance() {
        // Only the first call creates the object; every later call returns that same instance.
        if (instance == null) {
            instance = new ApiRepository();
        }

        return instance;
    }

    /**
     * Requests one page of classroom ads. The body carries the session's school id, the session
     * user id under TeacherId, the page number and the classroom id. AdsCallback delivers the
     * result to advertisingView. The cast to Fragment happens before the try, so a view that is
     * not a Fragment throws ClassCastException to the caller instead of being printed.
     */
    public void fetchClassRoomPage(final int pageNumber, final int classRoomId, final AdvertisingView advertisingView) {
        Fragment fragment = (Fragment) advertisingView;
        try {

            // The Fragment's Activity is the context used to read stored session values.
            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId", sessionPrefs.getSchoolId());
            jsonObject.put("TeacherId", sessionPrefs.getId());
            jsonObject.put("pageNumber", pageNumber);
            jsonObject.put("classRoomId", classRoomId);
            // The JSONObject is turned into text and wrapped as an application/json UTF-8 body.
            // The same pattern is used by every JSON-posting method here.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            // enqueue returns at once and the response arrives later on AdsCallback. Nothing is
            // returned to the caller.
            apiInterface.getTeacherAds(body).enqueue(new AdsCallback(this, advertisingView));


        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the general ads for the current user's school. When the session is a parent, the
     * child's school id replaces the session's own and the child's user id is added as UId. For
     * other roles only SchoolId is sent.
     */
    public void fetchUserSchoolData(final AdvertisingView advertisingView) {
        Fragment fragment = (Fragment) advertisingView;
        try {
            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId",
                    sessionPrefs.isParent() ? sessionPrefs.getChildSchoolId() : sessionPrefs.getSchoolId());


            // UId appears only for parent sessions. It is put with the type getChildUserId
            // returns, whereas searchSubjectPage converts the same value to a String first.
            if (sessionPrefs.isParent()) {
                jsonObject.put("UId", sessionPrefs.getChildUserId());
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);


            apiInterface.getAds(body).enqueue(new AdsCallback(this, advertisingView));

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests principal ads for a classroom. It posts only the session school id and the
     * classroom id, and results go through the same AdsCallback as the other ad requests.
     */
    public void fetchClassRoom(final int pageNumber, final int classRoomId, final AdvertisingView advertisingView) {
        Fragment fragment = (Fragment) advertisingView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());


            // Unlike fetchUserSchoolData, the school id here is always the session's own, even for
            // a parent session.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId", sessionPrefs.getSchoolId());
            jsonObject.put("classRoomId", classRoomId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getPrincipleAds(body).enqueue(new AdsCallback(this, advertisingView));


        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one day of the calendar as query parameters rather than a JSON body. schoolId comes
     * from the caller, not from the session. UId is added only for a parent session with userId
     * above -1. For example, a parent passing 42 sends schoolId, day and UId=42, while passing -1
     * sends only schoolId and day.
     */
    public void fetchDaySchedule(final CalendarDayView calendarDayView, final String day, final String schoolId, final long userId) {
        try {
            // Uses the Fragment's getContext rather than getActivity to build the session reader.
            SessionPrefs sessionPrefs = new SessionPrefs(((Fragment) calendarDayView).getContext());

            Map<String, Object> map = new HashMap<>();
            map.put("schoolId", schoolId);
            map.put("day", day);
            if (sessionPrefs.isParent() && userId > -1) {
                map.put("UId", userId);
            }

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getUserCalendarForDay(map).enqueue(new DayScheduleCallback(this, calendarDayView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the learning resources of one subject page, with filterName sent as searchInput.
     * Session values come from App.appContext, so the view does not need to be a Fragment. For
     * parents the child's school id and user id are used.
     */
    public void searchSubjectPage(final int pageNumber, final int subjectId, final String filterName, final LearningResourcesView learningResourcesView) {
        try {
            SessionPrefs sessionPrefs = new SessionPrefs(App.appContext);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SchoolId",
                    sessionPrefs.isParent() ? sessionPrefs.getChildSchoolId() : sessionPrefs.getSchoolId());
            jsonObject.put("pageNumber", pageNumber);
            jsonObject.put("searchInput", filterName);
            jsonObject.put("SubjectId", subjectId);

            if (sessionPrefs.isParent()) {
                // Here the child user id is sent as a String.
                jsonObject.put("UId", String.valueOf(sessionPrefs.getChildUserId()));
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getEducationalResources(body).enqueue(new LearningResourcesCallback(this, learningResourcesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes an attachment identified by filter. The school id and filter are passed as call
     * arguments, and BooleanMessageCallback reports the outcome to the add-event view, which must
     * be a Fragment.
     */
    public void deleteAttachment(final CalendarAddEventView calendarAddEventView, final String filter) {
        Fragment fragment = (Fragment) calendarAddEventView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            // Deletes the event attachment, scoped to the session's school id.
            apiInterface.deleteEventAttachment(sessionPrefs.getSchoolId(), filter)
                    .enqueue(new BooleanMessageCallback(this, calendarAddEventView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one event's details with eventId as the only query parameter. It reads no session
     * values, and OpenEventCallback fills the add-event view with the result.
     */
    public void fetchEvent(final CalendarAddEventView calendarAddEventView, final String eventId) {
        try {

            Map<String, Object> map = new HashMap<>();
            map.put("eventId", eventId);

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getEventDetails(map).enqueue(new OpenEventCallback(this, calendarAddEventView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the node id under the key id through the secondary client. There is no try block here,
     * so an exception while creating the service reaches the caller.
     */
    public void fetchItemById(final UnitsView unitsView, final int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
        apiInterface.getDrawTreeByParentId(map).enqueue(new UnitsCallback(this, unitsView));
    }

    /**
     * Loads the questions of an assignment. The call arguments are the assignment's IdEnc, a
     * school IdEnc, the session's own user IdEnc and the assignment's published value. The school
     * IdEnc is the child's for a parent session, but the user IdEnc is the session's own in both
     * cases. The assignment is also handed to the callback.
     */
    public void fetchAssignmentQuestions(final AssignmentQuestionsView activity, final Assignment assignment) {

        try {

            // The session is read through whatever activity App reports as current, not through
            // the view.
            SessionPrefs sessionPrefs = new SessionPrefs(App.getCurrentActivity());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);


            apiInterface.getElectronicAssignment(
                    assignment.getIdEnc(),
                    sessionPrefs.isParent() ? sessionPrefs.getChildSchoolIdEnc() : sessionPrefs.getSchoolIdEnc(),
                    sessionPrefs.getIdEnc(), assignment.getPublished())
                    .enqueue(new AssignmentQuestionsCallback(this, activity, assignment));

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a solved assignment. It writes the session school id into the caller's request object,
     * and for a parent session it also writes the child user id as UId. So the SolveAssignmentReq
     * passed in is changed before it is serialized.
     */
    public void submitAssignmentSolution(final AssignmentVerificationView assignmentVerificationView, final SolveAssignmentReq solveAssignmentReq) {
        Fragment fragment = (Fragment) assignmentVerificationView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());

            // Long.parseLong throws for a null or non-numeric school id. The catch below only
            // prints it, so no request is sent and the view gets no callback.
            solveAssignmentReq.setSchoolId(Long.parseLong(sessionPrefs.getSchoolId()));
            if (new SessionPrefs(fragment.getActivity()).isParent()) {
                solveAssignmentReq.setUId(String.valueOf(new SessionPrefs(fragment.getActivity()).getChildUserId()));
            }
            // Gson writes the request as JSON text, which is then parsed into a JSONObject and
            // written back out. The body's keys are therefore the ones Gson produces for
            // SolveAssignmentReq.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(solveAssignmentReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.solveElectronicAssignment(body).enqueue(new VerifyAssignmentCallback(this, assignmentVerificationView));

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes treeId straight to the call. ActivityTasksListCallback is also used by the
     * ActivitiesView overload of submitExamDrafts.
     */
    public void fetchCurrentProjects(final ActivitiesView activitiesView, final String treeId) {
        try {
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getCurrentProjects(treeId).enqueue(new ActivityTasksListCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the caller's ExamsReq unchanged to the dashboard assignment list. No session values
     * are added, so the request must already be filled in.
     */
    public void fetchAssignments(final MyTasksAssignmentsView activitiesView, final ExamsReq examsReq) {
        try {

            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getDashboardAssignmentList(body).enqueue(new AssignmentTasksCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the caller's ExamsReq to the dashboard exam list, and ExamTasksListCallback delivers
     * the rows to the my-tasks exams view.
     */
    public void submitExams(final MyTasksExamsView activitiesView, final ExamsReq examsReq) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getDashboardExamList(body).enqueue(new ExamTasksListCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one assignment by its assignment id. The original Assignment goes to the callback
     * along with the view. There is no try block, so exceptions reach the caller.
     */
    public void fetchAssignmentById(final AssignmentsView assignmentsView, final Assignment assignment) {
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.getAssignment(assignment.getAssignmentId())
                .enqueue(new AssignmentDetailCallback(this, assignmentsView, assignment));
    }

    /**
     * Requests the root of the electronic subject tree by delegating with an empty id and an empty
     * type.
     */
    public void fetchElectronicSubject(final Context context, final ElectronicSubjectTreeView activity) {
        fetchElectronicSubjectDetails(context, activity, "", "");
    }

    /**
     * Builds a query of the school IdEnc, the login number under uid, and the subject id. The
     * school IdEnc is the session's own even for a parent session. ESubjectsUrlCallback reports
     * the response to messageView.
     */
    public void fetchSubjectData(final String subjectId, final Context context, final MessageView messageView) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("schoolId", new SessionPrefs(context).getSchoolIdEnc());
            map.put("uid", new SessionPrefs(context).getLoginNumber());
            map.put("subjectId", subjectId);

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getESubjectsUrl(map).enqueue(new ESubjectsUrlCallback(this, messageView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request only when the view is a Fragment. For any other SubjectsView nothing is
     * requested and no callback follows.
     */
    public void fetchUserData(final SubjectsView activity) {
        if (activity instanceof Fragment) {
            fetchUserDataWithContext(((Fragment) activity).getActivity(), activity);
        }
    }

    /**
     * Loads the student's subjects. For a parent session the map carries the child's user id as
     * uid; for other roles the map is empty.
     */
    public void fetchUserDataWithContext(final Context context, final SubjectsView activity) {
        try {

            Map<String, Object> map = new HashMap<>();

            if (new SessionPrefs(context).isParent()) {
                map.put("uid", new SessionPrefs(context).getChildUserId());
            }
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getMySubjects(map).enqueue(new StudentSubjectsCallback(this, activity));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a teacher activity's details by id alone. The TeacherActivity object travels to the
     * callback with the view.
     */
    public void fetchTeacherActivity(final TeacherActivityView activitiesView, final TeacherActivity teacherActivity, final int id) {
        try {
            new SessionPrefs(App.getCurrentActivity());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getTeacherActivityDetails(id)
                    .enqueue(new TeacherActivityCallback(this, activitiesView, teacherActivity));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests activity details for the session's own user id. A null or empty published value is
     * replaced by the string false, so published "" sends "false" and "true" sends "true".
     */
    public void fetchActivityDetails(final ActivityDetailsView activitiesView, final Activity activity) {
        try {
            SessionPrefs sessionPrefs = new SessionPrefs(App.getCurrentActivity());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getActivityDetails(activity.getId(), sessionPrefs.getId(), !TextUtils.isEmpty(activity.getPublished()) ? activity.getPublished() : "false")
                    .enqueue(new ActivityDetailsCallback(this, activitiesView, activity));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls getExam with the exam's ExamId_Enc, its numeric id and its student exam types.
     * ExamQuestionsCallback gets both the view and the exam.
     */
    public void fetchExamDetails(final ExamAssignView examsActivity, final Exam exam) {
        try {
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getExam(exam.getExamId_Enc(), exam.getId(), exam.getStudentExamTypes())
                    .enqueue(new ExamQuestionsCallback(this, examsActivity, exam));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls getExamJson with the exam's ExamId_Enc, the constant -1 where fetchExamDetails passes
     * the exam id, and the exam type. There is no try block here.
     */
    public void fetchExamStatus(final ExamsView activitiesView, final Exam exam) {
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.getExamJson(exam.getExamId_Enc(), -1, exam.getExamType())
                .enqueue(new ExamDataCallback(this, activitiesView, exam));
    }

    /**
     * Same request as fetchExamStatus, built from a TeacherExam's Id_Enc and handled by
     * TeacherExamCallback.
     */
    public void fetchTeacherExamStatus(final ExamsView activitiesView, final TeacherExam exam) {
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.getExamJson(exam.getId_Enc(), -1, exam.getExamType())
                .enqueue(new TeacherExamCallback(this, activitiesView, exam));
    }

    /**
     * Uses the same getAssignment call as fetchAssignmentById, keyed by the teacher assignment's
     * getId and handled by TeacherAssignmentCallback.
     */
    public void fetchTeacherAssignmentById(final AssignmentsView assignmentsView, final TeacherAssignment assignment) {
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.getAssignment(assignment.getId())
                .enqueue(new TeacherAssignmentCallback(this, assignmentsView, assignment));
    }

    /**
     * Posts the caller's ExamsReq to the student assignments list, and AssignmentListCallback
     * delivers the list to assignmentsView.
     */
    public void submitExamList(final AssignmentsView assignmentsView, final ExamsReq examsReq) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getStudentAssignments(body).enqueue(new AssignmentListCallback(this, assignmentsView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a calendar event identified by filter. The response goes to AddEventCallback, and
     * the view must be a Fragment because of the cast.
     */
    public void deleteEvent(final CalendarAddEventView calendarAddEventView, final String filter) {
        Fragment fragment = (Fragment) calendarAddEventView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            // Deletes the event, scoped to the session's school id.
            apiInterface.deleteEvent(sessionPrefs.getSchoolId(), filter)
                    .enqueue(new AddEventCallback(this, calendarAddEventView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a tree's lessons through MadrasatiApiClient's alternate Retrofit client rather than
     * ApiClient. There is no try block.
     */
    public void fetchTreeById(final LessonsView activitiesView, final String treeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("treeId", treeId);
        ApiService apiInterface = MadrasatiApiClient.getRetrofitAlt().create(ApiService.class);
        apiInterface.getTreeLessons(map).enqueue(new EvaluationLessonCallback(this, activitiesView));
    }

    /**
     * The flag picks the second argument: true sends the key lessonId and false sends unit, with
     * param as the value in both cases.
     */
    public void fetchUnitOrLesson(final IenQuestionsView activity, final String param, final boolean isItem) {
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.getAllQuestions(param, isItem ? "lessonId" : "unit").enqueue(new QuestionsCallback(this, activity));
    }

    /**
     * Builds a body of Id, UId and Published, then sends it to the exam result call when exam is
     * true and to the assignment result call otherwise. One ExamAssignmentCallback serves both. A
     * JSONException is printed and the request still goes out with whatever keys were already put.
     * A null uId makes org.json drop the UId key.
     */
    public void publishActivity(final boolean exam, final SubmitResultView submitResultView, final int id, String uId, boolean published) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", id);
            jsonObject.put("UId", uId);
            jsonObject.put("Published", published);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the body is built and sent even if a put failed above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ExamAssignmentCallback callback = new ExamAssignmentCallback(this, submitResultView);
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        if (exam) {
            apiInterface.getExamResult(body).enqueue(callback);
        } else {
            apiInterface.getAssignmentResult(body).enqueue(callback);
        }
    }

    /**
     * Posts ExamsReq to the student exams list. An overload with the same name takes an
     * ActivitiesView and calls a different endpoint, so the view's static type at the call site
     * decides which request is made.
     */
    public void submitExamDrafts(final ExamsView activitiesView, final ExamsReq examsReq) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getStudentExams(body).enqueue(new ExamsCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the caller's ExamsReq to the final exam list, with ExamTasksResultCallback reporting
     * to the my-tasks exams view.
     */
    public void submitExamResults(final MyTasksExamsView activitiesView, final ExamsReq examsReq) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getFinalExamList(body).enqueue(new ExamTasksResultCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the whole answer list as one JSON array, so an empty list sends [], and posts it
     * to verifyExam. VerifyExamCallback then reports to the verify view.
     */
    public void submitSelfAssessmentAnswers(final VerifyResultView verifyExamView, final List<SelfAssesmentAnswer> list) {
        RequestBody body = null;
        try {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONArray(new Gson().toJson(list)).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.verifyExam(body).enqueue(new VerifyExamCallback(this, verifyExamView));
    }

    /**
     * ActivitiesView overload: the same ExamsReq serialization, but sent to the dashboard
     * activities list and handled by ActivityTasksListCallback.
     */
    public void submitExamDrafts(final ActivitiesView activitiesView, final ExamsReq examsReq) {
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(examsReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getDashboardActivitiesList(body).enqueue(new ActivityTasksListCallback(this, activitiesView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows submitAssignmentSolution step for step, but posts to solveExam. It changes the
     * caller's SolveExamReq in the same way and reports through the same VerifyAssignmentCallback
     * type.
     */
    public void submitExamSolution(final AssignmentVerificationResultView assignmentVerificationView, final SolveExamReq solveExamReq) {
        Fragment fragment = (Fragment) assignmentVerificationView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());

            // As with assignments, a school id that Long.parseLong cannot read stops the whole
            // submission inside the catch.
            solveExamReq.setSchoolId(Long.parseLong(sessionPrefs.getSchoolId()));
            if (new SessionPrefs(fragment.getActivity()).isParent()) {
                solveExamReq.setUId(String.valueOf(new SessionPrefs(fragment.getActivity()).getChildUserId()));
            }

            JSONObject jsonObject = new JSONObject(new Gson().toJson(solveExamReq));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.solveExam(body).enqueue(new VerifyAssignmentCallback(this, assignmentVerificationView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a single self-assessment answer as a JSON object to verifyAnswers.
     * VerifyAnswerCallback reports to a BusyView.
     */
    public void submitSelfAssessmentAnswer(final BusyView act, final SelfAssesmentAnswer selfAssesmentAnswer) {
        RequestBody body = null;
        try {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(selfAssesmentAnswer)).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
        apiInterface.verifyAnswers(body).enqueue(new VerifyAnswerCallback(this, act));
    }

    /**
     * Posts the quiz result. The request object itself is passed to SolveQuestionCallback along
     * with the view.
     */
    public void submitQuizResult(final SolveResultView assignmentVerificationView, SolveQuizResultReq solveQuizResultReq) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(solveQuizResultReq)).toString());
            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);
            apiInterface.getQuizResult(body)
                    .enqueue(new SolveQuestionCallback(this, assignmentVerificationView, solveQuizResultReq));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the children of a tree node using treeId and the session school id. When the view
     * is not a Fragment the application context is used instead, so any TreeView can call this.
     */
    public void fetchTreeNodes(final TreeView treeView, final int treeId) {

        Context context = treeView instanceof Fragment ? ((Fragment) treeView).getActivity() : App.appContext;

        try {
            SessionPrefs sessionPrefs = new SessionPrefs(context);

            Map<String, Object> map = new HashMap<>();
            map.put("treeId", treeId);
            map.put("schoolId", sessionPrefs.getSchoolId());

            ApiService apiInterface = MadrasatiApiClient.getRetrofitAlt().create(ApiService.class);
            apiInterface.getTreeByParentId(map).enqueue(new TreeByParentCallback(this, treeView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends exactly the same request as fetchTreeNodes. The only differences are the
     * TreeChildrenView it serves and the TreeByParentListCallback that handles the result.
     */
    public void fetchSubjectTree(final TreeChildrenView treeView, final int treeId) {

        Context context = treeView instanceof Fragment ? ((Fragment) treeView).getActivity() : App.appContext;

        try {
            SessionPrefs sessionPrefs = new SessionPrefs(context);

            Map<String, Object> map = new HashMap<>();
            map.put("treeId", treeId);
            map.put("schoolId", sessionPrefs.getSchoolId());

            ApiService apiInterface = MadrasatiApiClient.getRetrofitAlt().create(ApiService.class);
            apiInterface.getTreeByParentId(map).enqueue(new TreeByParentListCallback(this, treeView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the lesson plan of one schedule entry using string query parameters. A null
     * daySchedule sends an empty map, but the call is still made. Null text fields become empty
     * strings and the boolean becomes 1 or 0; for example, a tree-level entry with lecture time 3
     * sends LectureTime=3 and IsTreeLevel=1.
     */
    public void fetchLessonSchedule(final LessonPlanCallback lessonPlanCallback, final DaySchedule daySchedule) {
        try {
            Map<String, String> params = new HashMap<>();

            if (daySchedule != null) {
                params.put("schoolId_Enc", daySchedule.getSchoolId_Enc() == null ? "" : daySchedule.getSchoolId_Enc());
                params.put("lectureId_Enc", daySchedule.getLectureId_Enc() == null ? "" : daySchedule.getLectureId_Enc());
                params.put("timeTableId_Enc", daySchedule.getId_Enc() == null ? "" : daySchedule.getId_Enc());
                params.put("LessonContentId_Enc", daySchedule.getLessonContentId_Enc() == null ? "" : daySchedule.getLessonContentId_Enc());
                params.put("date", daySchedule.getDate() == null ? "" : daySchedule.getDate());
                params.put("LectureTime", daySchedule.getLectureTime() + "");
                params.put("IsTreeLevel", daySchedule.isIsTreeLevel() ? "1" : "0");
            }

            ApiService apiService = MadrasatiApiClient.getRetrofit().create(ApiService.class);

            apiService.getLessonPlan(params).enqueue(new LessonPlanSelectCallback(this, lessonPlanCallback));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The isTreeLevel argument, not daySchedule.isIsTreeLevel, picks the endpoint. When it is
     * true, only the lecture id is sent as LectureClassId to getLessonContent. When it is false,
     * the fetchLessonSchedule fields are sent to getLessonFullDetails, with the lecture id under
     * lessonId_Enc instead of lectureId_Enc.
     */
    public void fetchScheduleContent(final LessonPlanCallback lessonPlanCallback, final DaySchedule daySchedule, final boolean isTreeLevel) {
        try {
            // A single callback is built up front and handed to whichever branch runs.
            LessonPlanSelectCallback callback = new LessonPlanSelectCallback(this, lessonPlanCallback);
            Map<String, String> params = new HashMap<>();

            ApiService apiService;

            if (isTreeLevel) {
                if (daySchedule != null) {
                    params.put("LectureClassId", daySchedule.getLectureId_Enc() + "");
                }
                apiService = MadrasatiApiClient.getRetrofit().create(ApiService.class);
                apiService.getLessonContent(params).enqueue(callback);
            } else {
                if (daySchedule != null) {
                    params.put("schoolId_Enc", daySchedule.getSchoolId_Enc() == null ? "" : daySchedule.getSchoolId_Enc());
                    params.put("lessonId_Enc", daySchedule.getLectureId_Enc() == null ? "" : daySchedule.getLectureId_Enc());
                    params.put("timeTableId_Enc", daySchedule.getId_Enc() == null ? "" : daySchedule.getId_Enc());
                    params.put("LessonContentId_Enc", daySchedule.getLessonContentId_Enc() == null ? "" : daySchedule.getLessonContentId_Enc());
                    params.put("date", daySchedule.getDate() == null ? "" : daySchedule.getDate());
                    params.put("LectureTime", daySchedule.getLectureTime() + "");
                    params.put("IsTreeLevel", daySchedule.isIsTreeLevel() ? "1" : "0");
                }
                apiService = MadrasatiApiClient.getRetrofit().create(ApiService.class);
                apiService.getLessonFullDetails(params).enqueue(callback);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a LessonSearchCriteria from the selected units' IdEnc values as tags. Lesson and
     * subject names are left empty, the grade name is gradeId as text, and the unit name is
     * tUnitId or empty. For example, gradeId 5 with a null tUnitId and two tags gives GradeName 5,
     * UnitName "" and two tag entries. A null tag list yields an empty tag list.
     */
    public void submitFeedback(final LessonPlanCallback lessonPlanCallback, final String tUnitId, final List<TUnit> selectedTags, final int gradeId) {
        try {
            List<String> intTag = new ArrayList<>();

            if (selectedTags != null) {
                for (TUnit item : selectedTags) {
                    intTag.add(item.getIdEnc());
                }
            }

            LessonSearchCriteria lessonSearchCriteria = new LessonSearchCriteria();


            lessonSearchCriteria.setTags(intTag);

            lessonSearchCriteria.setLessonName("");
            lessonSearchCriteria.setSubjectName("");
            lessonSearchCriteria.setGradeName(gradeId + "");

            lessonSearchCriteria.setUnitName(tUnitId == null ? "" : tUnitId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(new Gson().toJson(lessonSearchCriteria)).toString());

            ApiService apiService = MadrasatiApiClient.getRetrofit().create(ApiService.class);

            apiService.getLessonDetails(body).enqueue(new LessonPlanSelectCallback(this, lessonPlanCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one feedback record, with its id under the key id, through the secondary client.
     */
    public void fetchLessonFeedbackById(final FeedbackSubmitCallback feedbackSubmitCallback, final String feedbackId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("id", feedbackId);
            ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
            apiInterface.getLectureClassFeedback(map).enqueue(new FeedbackCallback(this, feedbackSubmitCallback));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the feedback list for a lecture. The unqualified FeedbackListCallback created here
     * is a different type from the fully qualified one the submitFeedback overload below accepts.
     */
    public void fetchLectureFeedback(final FeedbackSubmitCallback feedbackCallback, final String lectureId) {
        try {

            Map<String, Object> map = new HashMap<>();
            map.put("lectureId", lectureId);
            ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
            apiInterface.getLectureClassFeedbackList(map).enqueue(new FeedbackListCallback(this, feedbackCallback));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a body the caller has already built, unchanged, to saveLessonFeedback.
     * FeedbackStatusCallback reports the result to the teacher feedback list callback.
     */
    public void submitFeedback(final com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackListCallback callback, final RequestBody body) {
        try {
            ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
            apiInterface.saveLessonFeedback(body).enqueue(new FeedbackStatusCallback(this, callback));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one level of the electronic subject tree through ApiClient's alternate Retrofit client
     * and the ElectronicSubjectApi interface. treeId goes under id and lessonId under type.
     */
    public void fetchElectronicSubjectDetails(final Context context, final ElectronicSubjectTreeView activity, String treeId, String lessonId) {
        try {

            Map<String, Object> map = new HashMap<>();
            map.put("id", treeId);
            map.put("type", lessonId);

            ElectronicSubjectApi apiInterface = ApiClient.getRetrofitAlt().create(ElectronicSubjectApi.class);
            apiInterface.getTrees(map).enqueue(new ESubjectTreeCallback(this, activity));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an electronic subject item by sending only the content id under id. The response goes
     * to ExamResponseCallback.
     */
    public void fetchElectronicSubjectItem(final Context context, final ExamView activity, String contentId, String isMakeWorkSheet) {
        try {

            Map<String, Object> map = new HashMap<>();
            map.put("id", contentId);

            ElectronicSubjectApi apiInterface = ApiClient.getRetrofitAlt().create(ElectronicSubjectApi.class);
            apiInterface.getExam(map).enqueue(new ExamResponseCallback(this, activity));

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls getCurrentAssignments with the given id, and AssignmentTasksListCallback fills the
     * assignments view.
     */
    public void fetchExamById(final AssignmentsView activitieView, final String id) {
        try {

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.getCurrentAssignments(id).enqueue(new AssignmentTasksListCallback(this, activitieView));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls updateStudentConfirm with no arguments through the secondary client.
     * HomeSuccessCallback notifies the confirmation listener.
     */
    public void fetchHomeData(final ConfirmationListener confirmationListener) {
        try {
            ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
            apiInterface.updateStudentConfirm().enqueue(new HomeSuccessCallback(this, confirmationListener));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the given id to updateParentConfirm, and HomeStatusCallback notifies the listener.
     */
    public void fetchHomeDataById(final ConfirmationListener confirmationListener, final String id) {
        try {
            ApiService apiInterface = ApiClient.getSecondaryClient().create(ApiService.class);
            apiInterface.updateParentConfirm(id).enqueue(new HomeStatusCallback(this, confirmationListener));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a calendar event. It writes the session's school and role ids into the caller's
     * AddEventReq, and the child user id too for a parent session, then posts it as JSON.
     * SaveEventCallback receives the same request object.
     */
    public void addEvent(final CalendarAddEventView calendarAddEventView, final AddEventReq addEventReq) {
        Fragment fragment = (Fragment) calendarAddEventView;
        try {

            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());


            // Integer.parseInt throws for a null or non-numeric stored value. The catch then
            // prints it and no event is saved.
            addEventReq.setSchoolId(Integer.parseInt(sessionPrefs.getSchoolId()));
            addEventReq.setRoleId(Integer.parseInt(sessionPrefs.getRoleId()));

            if (sessionPrefs.isParent()) {
                addEventReq.setUId(String.valueOf(sessionPrefs.getChildUserId()));
            }
            JSONObject jsonObject = new JSONObject(new Gson().toJson(addEventReq));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.addEvent(body).enqueue(new SaveEventCallback(this, calendarAddEventView, addEventReq));
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stamps the request with the school id, role id and, for a parent session, the child user id,
     * just as addEvent does. It then filters the attached files before posting the update.
     */
    public void updateEvent(final CalendarAddEventView calendarAddEventView, final AddEventReq addEventReq) {
        Fragment fragment = (Fragment) calendarAddEventView;
        try {
            SessionPrefs sessionPrefs = new SessionPrefs(fragment.getActivity());

            addEventReq.setSchoolId(Integer.parseInt(sessionPrefs.getSchoolId()));
            addEventReq.setRoleId(Integer.parseInt(sessionPrefs.getRoleId()));
            if (sessionPrefs.isParent()) {
                addEventReq.setUId(String.valueOf(sessionPrefs.getChildUserId()));
            }
            List<AddEventReq.File> files = new ArrayList<>();

            // only newly uploaded (temporary) files are sent with the update
            for (AddEventReq.File file : addEventReq.getFiles()) {
                // The check is a case-sensitive substring match, so a path containing Temp is kept
                // and one containing temp is not. A null file list or null path throws, which ends
                // the update inside the catch.
                if (file.getFilePath().contains("Temp")) {
                    files.add(file);
                }
            }

            // Replaces the list in the caller's object, so the AddEventReq handed to
            // UpdateEventCallback also holds only the filtered files.
            addEventReq.setFiles(files);

            JSONObject jsonObject = new JSONObject(new Gson().toJson(addEventReq));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            ApiService apiInterface = ApiClient.getPrimaryClient().create(ApiService.class);

            apiInterface.updateEvent(body).enqueue(new UpdateEventCallback(this, calendarAddEventView, addEventReq));
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }
}
