/*
 * Declares REST endpoints that Retrofit turns into Call objects, one HTTP verb and relative path
 * per method. The caller executes or enqueues each Call. Request data travels in three ways: as a
 * prebuilt okhttp3 RequestBody whose JSON and media type the caller supplies, as Query or QueryMap
 * values appended to the URL, or as Path values put into the braces. Replies decode into the named
 * model types, or stay a raw Gson JsonElement where no model is given.
 */
package com.norvaro.madrasatiApp.common.controller;

import com.google.gson.JsonElement;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.student.ads.model.AdsModel;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventRes;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.calendar.model.OpenEventRes;
import com.norvaro.madrasatiApp.student.enrichments.model.GetLearningResourcesRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.homeStudent.models.StudentBadgeModel;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.StudentsQuestionsBaseResponse;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.MessageInboxModel;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.GetSupervisorSchools;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.EvaluateTeacherModel;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherEvaluationModel;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the calls made through RetrofitHelper (Gson converter). The paths are the
 * ones ApiService uses for the same requests.
 */
public interface serviesInterface {

    /**
     * The three ad endpoints differ only in path. Student, teacher and principal ads all decode
     * into AdsModel.
     */
    @POST("api/Ads")
    Call<AdsModel> getAds(@Body RequestBody body);

    @POST("api/TeacherAds")
    Call<AdsModel> getTeacherAds(@Body RequestBody body);

    @POST("api/PrincipleAds")
    Call<AdsModel> getPrincipleAds(@Body RequestBody body);

    @POST("api/LearningResources/EducationalResources")
    Call<GetLearningResourcesRes> getLearningResources(@Body RequestBody body);

    /**
     * Assignment and exam answers go to different paths, but both replies decode into
     * VerifyAssignmentResponse; quizzes use SolveQuestionResponse.
     */
    @POST("api/Assignment/SolveElectronicAssignemnt")
    Call<VerifyAssignmentResponse> getSolveAssignment(@Body RequestBody body);

    @POST("api/Exam/SolveExam")
    Call<VerifyAssignmentResponse> getSolveExam(@Body RequestBody body);

    @POST("api/Player/SolveQuiz")
    Call<SolveQuestionResponse> getSolveQuiz(@Body RequestBody body);

    @POST("api/Events/AddEvent")
    Call<AddEventRes> postAddEvent(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter, its value turned into a string. Retrofit throws
     * when the call is built if the map holds a null key or value.
     */
    @GET("api/Events/Details")
    Call<OpenEventRes> getOpenEvent(@QueryMap Map<String, Object> params);

    /**
     * Edit uses PUT but returns AddEventRes like AddEvent, so the results of adding and editing
     * are read the same way.
     */
    @PUT("api/Events/UpdateEvent")
    Call<AddEventRes> postEditEvent(@Body RequestBody body);

    /**
     * Both ids are URL-encoded into their segments, so an id containing a slash stays one segment.
     * A null id makes Retrofit throw.
     */
    @DELETE("api/Events/{school_id}/{event_id}")
    Call<AddEventRes> postDeleteEvent(@Path("school_id") String school_id, @Path("event_id") String event_id);

    @DELETE("api/Events/DeleteAttach/{school_id}/{event_id}")
    Call<JsonElement> postDeleteImageEvent(@Path("school_id") String school_id, @Path("event_id") String event_id);

    /**
     * A POST with no body: all params go into the query string.
     */
    @POST("api/Calendar/GetUserCalendarForDay")
    Call<GetUserCalendarForDayRes> postEventsByDay(@QueryMap Map<String, Object> params);

    /**
     * A null published is left out of the URL, while the primitive long ids are always sent.
     */
    @GET("api/Assignment/GetElectronicAssignemnt")
    Call<GetAssignmentQuestionsRes> getAssignmentQuestionsById(@Query("Id") long Id, @Query("schoolId") String schoolId, @Query("UId") long UId, @Query("published") String published);

    /**
     * Same path as getTeacherActivityQuestionsById, but it sends the student's UId and published
     * filter and reads a different reply model.
     */
    @GET("api/Activity/GetActivity")
    Call<GetActivityDetailsRes> getActivityQuestionsById(@Query("Id") long Id, @Query("UId") long UId, @Query("published") String published);

    @GET("api/Activity/GetActivity")
    Call<TActivityDetails> getTeacherActivityQuestionsById(@Query("Id") long Id);

    /**
     * exam_id is an int here but a long in getExamInfo, so ids beyond int range cannot be
     * requested through this method.
     */
    @GET("api/Exam/{exam_id}/{id}/{student_exam_types}")
    Call<ExamsRes> getExamQuestionsByExamId(@Path("exam_id") int exam_id, @Path("id") long id, @Path("student_exam_types") int student_exam_types);

    @GET("api/Exam/{exam_id}")
    Call<JsonElement> getExamInfo(@Path("exam_id") long exam_id);

    @GET("api/Assignment/{assignment_id}")
    Call<Assignment> getAssigmentInfo(@Path("assignment_id") long assignment_id);

    @POST("api/Assignment/StudentList")
    Call<GetAssignmentsRes> getStudentAssignments(@Body RequestBody body);

    /**
     * The dashboard list calls return the generic MyTasksBaseResponse typed by item: Assignment,
     * Activity or Exam.
     */
    @POST("api/Assignment/DashboardStudentList")
    Call<MyTasksBaseResponse<Assignment>> getTaskStudentAssignments(@Body RequestBody body);

    /**
     * Query keys are sent exactly as written, and this one is SchoolId while the other teacher
     * task calls use schoolId.
     */
    @GET("api/Teacher/MyTaskCurrentAssignments")
    Call<MyTasksBaseResponse<Assignment>> getMyTaskCurrentAssignments(@Query("SchoolId") String SchoolId);

    @POST("api/Activities/DashboardStudentList")
    Call<MyTasksBaseResponse<Activity>> getTaskStudentActivities(@Body RequestBody body);

    @GET("api/Teacher/MyTaskCurrentProjects")
    Call<MyTasksBaseResponse<Activity>> getTaskTeacherActivities(@Query("schoolId") String schoolId);

    @POST("api/Student/Exams")
    Call<ExamsRes> getStudentExams(@Body RequestBody body);

    @POST("api/Exam/DashboardStudentList")
    Call<MyTasksBaseResponse<Exam>> getTaskStudentExams(@Body RequestBody body);

    /**
     * VerifyExamCallback hands this reply to a VerifyResultView as getResults, or null when there
     * is no body.
     */
    @POST("api/SelfAssessment/verifyExam")
    Call<VerifyExamResponse> postVerifyExam(@Body RequestBody body);

    @POST("api/SelfAssessment/VerifyAnswers")
    Call<VerifyAnswerModel> postVerifyAssignment(@Body RequestBody body);

    @GET("api/Tree/GetTreeByParentId")
    Call<GetTreeByParentResponse> getTreeByParentId(@QueryMap Map<String, Object> params);

    /**
     * Decodes into the shared BaseResponse; the subjects are in its studentSubjects list.
     */
    @GET("api/MySubjects")
    Call<BaseResponse> getMySubject(@QueryMap Map<String, Object> params);

    @GET("api/SelfAssessment/GetAllQuestions/{id}/{type}")
    Call<QuestionsAnswerModel> getQuestionsByLessonId(@Path("id") String id, @Path("type") String type);

    @GET("api/Tree/GetLessons")
    Call<EvalutionLessonModel> getLessonsByTreeId(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters; the single link comes from LinkResponse.getLink.
     */
    @GET("api/Student/IenChannelLink")
    Call<LinkResponse> getYoutubeUrl();

    @GET("api/Teacher/MyTaskStudentsQuestions")
    Call<StudentsQuestionsBaseResponse> getMyTaskStudentsQuestions(@Query("schoolId") String schoolId);

    @GET("api/Teacher/MyTaskCurrentMeetings")
    Call<RegisteredMeetingsModel> getMyTaskCurrentMeetingsList(@Query("schoolId") String schoolId);

    /**
     * Only the page number is sent, with no page size, unlike the inbox and outbox calls.
     */
    @GET("api/Notification/UserAlerts/List/{page_number}")
    Call<NotificationRessponseModel> getNotifications(@Path("page_number") int page_number);

    /**
     * All three values are path segments, so schoolId must not be null or Retrofit throws.
     */
    @GET("api/Communication/GetUserMessageInbox/{page_number}/{page_size}/{schoolId}")
    Call<MessageInboxModel> getUserMessageInbox(@Path("page_number") int page_number, @Path("page_size") int page_size, @Path("schoolId") String schoolId);

    @GET("api/Communication/GetUserMessageOutbox/{page_number}/{page_size}/{schoolId}")
    Call<MessageInboxModel> getUserMessageOutbox(@Path("page_number") int page_number, @Path("page_size") int page_size, @Path("schoolId") String schoolId);

    @GET("api/Supervisor/GetSchools")
    Call<GetSupervisorSchools> GetSchools();

    /**
     * Another POST that carries only a QueryMap and no body, like postEventsByDay.
     */
    @POST("api/StudentsReports/StudentBadge")
    Call<StudentBadgeModel> getStudentBadge(@QueryMap Map<String, Object> params);

    @GET("api/Supervisor/TeacherEvaluations")
    Call<GetTeacherEvaluationModel> getTeacherEvaluation(@QueryMap Map<String, Object> params);

    @POST("api/Supervisor/EvaluateTeacher")
    Call<EvaluateTeacherModel> postEvaluate(@Body RequestBody body);
}
