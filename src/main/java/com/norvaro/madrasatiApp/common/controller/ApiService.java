/*
 * Declares the HTTP endpoints of the school backend as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each method turns its arguments into one request whose relative
 * path is resolved against the base URL the Retrofit instance was built with. Calling a method
 * sends nothing yet: it returns a single-use Call that the caller runs with execute or enqueue,
 * and a Call has to be cloned before it can be sent again. Map bodies are serialized by the
 * converter registered on that instance, while RequestBody and multipart arguments are sent
 * exactly as the caller built them. A non-2xx reply does not throw; the Response then has a null
 * body and an error body instead.
 */
package com.norvaro.madrasatiApp.common.controller;

import com.google.gson.JsonElement;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.login.ESubjectBaseResponse;
import com.norvaro.madrasatiApp.login.LoginModel;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.parent.models.GetChildrenModel;
import com.norvaro.madrasatiApp.schoolCommunity.addComment.model.AddCommentResponse;
import com.norvaro.madrasatiApp.schoolCommunity.addPost.model.AddPostResponseModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.AddFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.FlagReasonsModel;
import com.norvaro.madrasatiApp.schoolCommunity.addReport.model.UserCanFlagModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomResponse;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.likeDislike.LikeAndDisLikeModel;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.PostsResponse;
import com.norvaro.madrasatiApp.student.ads.model.AdsModel;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventRes;
import com.norvaro.madrasatiApp.student.calendar.model.GetUserCalendarForDayRes;
import com.norvaro.madrasatiApp.student.calendar.model.OpenEventRes;
import com.norvaro.madrasatiApp.student.calendar.model.UploadEventFile;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectAuth;
import com.norvaro.madrasatiApp.student.enrichments.model.GetLearningResourcesRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ResultEnvelope;
import com.norvaro.madrasatiApp.student.exam_assignment.model.SolveQuestionResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.UploadFileAssignmentRespons;
import com.norvaro.madrasatiApp.student.exam_assignment.model.VerifyAssignmentResponse;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.FriendsModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.SchoolUsersInSchoolModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UpdateFriendRequestModel;
import com.norvaro.madrasatiApp.student.friends.models.basemodel.UsersInSchoolModel;
import com.norvaro.madrasatiApp.student.homeStudent.models.StudentBadgeModel;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyChiledTasks;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.StudentsQuestionsBaseResponse;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.InboxMessageDeatilsModel;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.MessageInboxModel;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.NotificationRessponseModel;
import com.norvaro.madrasatiApp.student.notification.model.basemodel.SendReplyModel;
import com.norvaro.madrasatiApp.student.playroom.model.basemodel.PlayRoomModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DayScheduleBaseModel;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyAnswerModel;
import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;
import com.norvaro.madrasatiApp.student.lantavo.model.LantaVoModel;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.model.GetSupervisorSchools;
import com.norvaro.madrasatiApp.supervisor.statictics.model.GetTeacherStatistics;
import com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model.GetTeacherServey;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.TeacherProfileModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.GetMyTeachersModel;
import com.norvaro.madrasatiApp.supervisor.teachers.model.RecomendTeacherModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.AssignmentResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.ExamResponse;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivityFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.LearningResourcesResponse;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.CopiedLessnList.model.CopiedLessonBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.SaveLastLessonPlanResponse;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.UnitsBaseModel;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The methods share no state and none depends on another at the HTTP layer. Apart from the login
 * form itself, no method takes a credential argument, so authentication is not expressed in this
 * interface.
 */
public interface ApiService {

    @POST("token")
    @FormUrlEncoded
    Call<LoginModel> login(@FieldMap Map<String, String> params);

    @GET("api/MyInfo")
    Call<MyInfoModel> getMyInfo();

    /**
     * The page number is written into the path as decimal text, so page 3 gives
     * api/Notification/UserAlerts/List/3. There is no page-size argument, so the server decides
     * how long a page is.
     */
    @GET("api/Notification/UserAlerts/List/{page_number}")
    Call<NotificationRessponseModel> getNotifications(@Path("page_number") int page_number);

    /**
     * Outbox and inbox below use the same three path segments in the same order. Retrofit
     * URL-encodes schoolId, so a value containing a slash is sent as %2F rather than adding a path
     * segment.
     */
    @GET("api/Communication/GetUserMessageOutbox/{page_number}/{page_size}/{schoolId}")
    Call<MessageInboxModel> getUserMessageOutbox(@Path("page_number") int page_number, @Path("page_size") int page_size,@Path("schoolId") String schoolId);

    @GET("api/Communication/GetUserMessageInbox/{page_number}/{page_size}/{schoolId}")
    Call<MessageInboxModel> getUserMessageInbox(@Path("page_number") int page_number, @Path("page_size") int page_size,@Path("schoolId") String schoolId);

    /**
     * The inbox detail call and the outbox detail call below both parse into
     * InboxMessageDeatilsModel, so that one type has to cover replies for both directions.
     */
    @GET("api/Communication/GetInboxMessageDeatils/{Id}")
    Call<InboxMessageDeatilsModel> getInboxMessageDetails(@Path("Id") String Id);

    @GET("api/Communication/GetOutboxMessageDeatils/{Id}")
    Call<InboxMessageDeatilsModel> getOutboxMessageDetails(@Path("Id") String Id);


    @GET("api/Student/IenChannelLink") Call<LinkResponse> getChannelLink();


    /**
     * Each map entry becomes a query parameter, and its Object value is turned into a string
     * through toString by default. For example, a map holding schoolId mapped to 5 yields
     * ?schoolId=5, and a null value makes Retrofit throw when it builds the request.
     */
    @GET("api/MySubjects") Call<BaseResponse> getMySubjects(@QueryMap Map<String, Object> params);

    @GET("api/ESubjectsURL") Call<BaseResponse> getESubjectsUrl(@QueryMap Map<String, Object> params);


    @GET("api/UpdateStudentConfirm")
    Call<BaseResponse> updateStudentConfirm();

    /**
     * studentId_Enc is appended as a query parameter. When it is null, Retrofit leaves the
     * parameter out entirely instead of sending an empty value.
     */
    @GET("api/UpdateParentConfirm")
    Call<BaseResponse> updateParentConfirm(@Query("studentId_Enc") String studentId_Enc);

    /**
     * The explicit Content-Type and Accept headers declare JSON, but the map is turned into bytes
     * by the converter registered on the Retrofit instance, so that converter has to emit JSON for
     * the header to match the body.
     */
    @POST("api/Student/Droos")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<MyTasksBaseResponse<MyChiledTasks>> getStudentLessons(@Body Map<String, Object> body);

    /**
     * A RequestBody argument bypasses the converter: the caller supplies both the bytes and their
     * media type, and Retrofit forwards them unchanged.
     */
    @POST("api/Assignment/StudentList")
    Call<GetAssignmentsRes> getStudentAssignments(@Body RequestBody body);

    /**
     * The type argument of MyTasksBaseResponse decides which model each list item is parsed into.
     * The same wrapper is reused for exams, assignments and activities in the dashboard and
     * final-exam calls that follow.
     */
    @POST("api/Exam/DashboardStudentList")
    Call<MyTasksBaseResponse<Exam>> getDashboardExamList(@Body RequestBody body);

    @POST("api/Assignment/DashboardStudentList")
    Call<MyTasksBaseResponse<Assignment>> getDashboardAssignmentList(@Body RequestBody body);

    @POST("api/Activities/DashboardStudentList")
    Call<MyTasksBaseResponse<Activity>> getDashboardActivitiesList(@Body RequestBody activity);

    @POST("api/Exam/FinalExamListList")
    Call<MyTasksBaseResponse<Exam>> getFinalExamList(@Body RequestBody body);


    /**
     * The query name is SchoolId with a capital S, while the neighboring teacher task calls use
     * schoolId. Query names are sent exactly as written, so the two spellings reach the server as
     * different parameters.
     */
    @GET("api/Teacher/MyTaskCurrentAssignments")
    Call<MyTasksBaseResponse<Assignment>> getCurrentAssignments(@Query("SchoolId") String SchoolId);

    @GET("api/Teacher/MyTaskCurrentProjects")
    Call<MyTasksBaseResponse<Activity>> getCurrentProjects(@Query("schoolId") String schoolId);

    /**
     * Current meetings parse into RegisteredMeetingsModel, the same type used by the meeting list
     * calls further down.
     */
    @GET("api/Teacher/MyTaskCurrentMeetings")
    Call<RegisteredMeetingsModel> getCurrentMeetings(@Query("schoolId") String schoolId);

    @GET("api/Teacher/MyTaskStudentsQuestions")
    Call<StudentsQuestionsBaseResponse> getStudentsQuestions(@Query("schoolId") String schoolId);

    @POST("api/Activities/StudentList")
    Call<GetActivityRes> getActivitiesStudentList(@Body RequestBody body);

    @POST("api/Exam/SolveExam")
    Call<VerifyAssignmentResponse> solveExam(@Body RequestBody body);


    /**
     * Uses the same path as getTeacherActivityDetails, but adds UId and published as query
     * parameters and parses the reply into the student model. Long ids are written in decimal, so
     * Id 42 and UId 7 give Id=42&UId=7.
     */
    @GET("api/Activity/GetActivity")
    Call<GetActivityDetailsRes> getActivityDetails(@Query("Id") long Id, @Query("UId") long UId, @Query("published") String published);

    /**
     * Sends only Id, so the server gets the student request above without UId and published, and
     * the reply is read as TActivityDetails instead.
     */
    @GET("api/Activity/GetActivity")
    Call<TActivityDetails> getTeacherActivityDetails(@Query("Id") long Id);

    @POST("api/Activity/UploadActivityFile")
    @Multipart
    Call<UploadFileAssignmentRespons> uploadActivityFile(@Part MultipartBody.Part profulePic);


    /**
     * The assignment id is written into the path in decimal, so 15 gives api/Assignment/15. The
     * reply is a single Assignment rather than a list wrapper.
     */
    @GET("api/Assignment/{assignment_id}")
    Call<Assignment> getAssignment(@Path("assignment_id") long assignment_id);

    /**
     * The trailing slash is part of the relative URL and is sent as written. The file part must
     * carry its own name, as in the activity upload.
     */
    @POST("api/Assignment/UploadAssignmentFile/")
    @Multipart
    Call<UploadFileAssignmentRespons> uploadAssignmentFile(@Part MultipartBody.Part profulePic);

    @POST("api/Assignment/SolveAssignmentWritingFile/")
    Call<UploadFileAssignmentRespons> solveAssignmentWritingFile(@Body RequestBody files);


    @POST("api/Activity/SolveActivityWritingFile")
    Call<UploadFileAssignmentRespons> solveActivityWritingFile(@Body RequestBody files);


    /**
     * All four query values are Strings, and any that is null is left out of the query string
     * instead of being sent empty.
     */
    @GET("api/Assignment/GetElectronicAssignemnt")
    Call<GetAssignmentQuestionsRes> getElectronicAssignment(
        @Query("Id") String Id,
        @Query("schoolId") String schoolId,
        @Query("UId") String UId,
        @Query("published") String published);

    @POST("api/Assignment/SolveElectronicAssignemnt")
    Call<VerifyAssignmentResponse> solveElectronicAssignment(@Body RequestBody files);



    /**
     * Three path segments go in a fixed order: exam_id as text, the numeric id, then the integer
     * exam type. For example, ("ab", 9, 2) gives api/Exam/ab/9/2. getExamJson further down targets
     * the same path but keeps the reply as raw JSON.
     */
    @GET("api/Exam/{exam_id}/{id}/{student_exam_types}")
    Call<ExamsRes> getExam(
        @Path("exam_id") String exam_id,
        @Path("id") long id,
        @Path("student_exam_types") int student_exam_types
    );

    /**
     * Query map values go through toString, so callers can pass numbers or booleans directly; a
     * null value fails when the request is built.
     */
    @GET("api/ESubjectAuth")
    Call<ESubjectBaseResponse> getESubjectAuth(@QueryMap Map<String, Object> params);

    @POST("api/Student/Exams")
    Call<ExamsRes> getStudentExams(@Body RequestBody files);

    @POST("api/StudentsReports/StudentBadge")
    Call<StudentBadgeModel> getStudentBadge(@QueryMap Map<String, Object> params);

    /**
     * This call and the two meeting list calls below share the same shape: a JSON-declared map
     * body and a RegisteredMeetingsModel reply. They differ only in the path.
     */
    @POST("api/Meeting/MyMeetingList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisteredMeetingsModel> getMyMeetingList(@Body Map<String, Object> params);

    @POST("api/Meeting/DashboardMeetingList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisteredMeetingsModel> getDashboardMeetingList(@Body Map<String, Object> params);

    @POST("api/Meeting/RegisteredList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisteredMeetingsModel> getRegisteredMeetings(@Body Map<String, Object> params);

    /**
     * The map is Map<String, String> here, unlike the Object maps elsewhere, so callers must turn
     * numbers into strings before adding them.
     */
    @GET("api/PrepareLesson/AssignmentsList")
    Call<AssignmentResponse> getAssignmentsList(@QueryMap Map<String, String> params);

    @GET("api/PrepareLesson/ExamsList")
    Call<ExamResponse> getExamsList(@QueryMap Map<String, String> params);

    @GET("api/PrepareLesson/ProjectsList")
    Call<ActivityResponse> getProjectsList(@QueryMap Map<String, String> params);

    /**
     * This call and the next three all parse into LessonPlanBaseModel, so that type has to cover
     * full details, selected details, selected content and plan replies.
     */
    @GET("api/PrepareLesson/LessonFullDetails")
    Call<LessonPlanBaseModel> getLessonFullDetails(@QueryMap Map<String, String> params);

    @GET("api/PrepareLesson/SelectedLessonFullDetails")
    Call<LessonPlanBaseModel> getSelectedLessonFullDetails(@QueryMap Map<String, String> params);

    @GET("api/PrepareLesson/GetSelectedLessonseContent")
    Call<LessonPlanBaseModel> getSelectedLessonContent(@QueryMap Map<String, String> params);

    @GET("api/PrepareLesson/LessonPlan")
    Call<LessonPlanBaseModel> getLessonPlan(@QueryMap Map<String, String>  params);

    @GET("api/PrepareLesson/GetActvitiesList")
    Call<LearningResourcesResponse> getActivitiesList(@QueryMap Map<String, String>  params);

    /**
     * Unlike the lesson GET calls, this one sends its parameters as a caller-built body, yet it
     * still parses into LessonPlanBaseModel.
     */
    @POST("api/PrepareLesson/LessonDetails")
    Call<LessonPlanBaseModel> getLessonDetails(@Body RequestBody files);

    @GET("api/PrepareLesson/GetCopyedLesson")
    Call<CopiedLessonBaseModel> getCopiedLesson(@QueryMap Map<String, String>  params);

    @GET("api/Student/GetLessonseContent")
    Call<LessonPlanBaseModel> getLessonContent(@QueryMap Map<String, String>  params);

    /**********************************************
     *********         Enrichments          *******
     **********************************************/
    @POST("api/LearningResources/EducationalResources")
    Call<GetLearningResourcesRes> getEducationalResources(@Body RequestBody files);

    /**********************************************
     *********           Teacher            *******
     **********************************************/

    @POST("api/PrepareLesson/SaveLessonFeedBack")
    Call<BaseResponse> saveLessonFeedback(@Body RequestBody files);

    /**
     * Sends the caller-built body unchanged and reads the reply into SaveLastLessonPlanResponse,
     * not the generic BaseResponse used by the feedback calls around it.
     */
    @POST("api/PrepareLesson/SaveLastLessonPlan")
    Call<SaveLastLessonPlanResponse> saveLastLessonPlan(@Body RequestBody params);

    /**
     * The single-feedback call and the list call below differ only in path. Both return the
     * generic BaseResponse, so callers read the payload through that type.
     */
    @GET("api/PrepareLesson/GetLectureClassFeedback")
    Call<BaseResponse> getLectureClassFeedback(@QueryMap Map<String, Object> params);

    @GET("api/PrepareLesson/GetLectureClassFeedbackList")
    Call<BaseResponse> getLectureClassFeedbackList(@QueryMap Map<String, Object> params);

    //upload File
    @POST("api/PrepareLesson/AddActivtityFile")
    @Multipart
    Call<TUserActivityFile> addActivityFile(@Part MultipartBody.Part profulePic);

    //upload File
    @POST("api/PrepareLesson/AttachFile")
    @Multipart
    Call<TUserActivityFile> attachFile(@PartMap Map<String, RequestBody> stringRequestBodyMap , @Part MultipartBody.Part profulePic);

    /**********************************************
     *********          Supervisor          *******
     **********************************************/

    @GET("api/Supervisor/GetSchools")
    Call<GetSupervisorSchools> getSupervisorSchools();

    /**
     * Object-valued query map: each value is stringified by toString, and a null value makes
     * Retrofit throw before anything is sent.
     */
    @GET("api/Supervisor/MyTeachers")
    Call<GetMyTeachersModel> getMyTeachers(@QueryMap Map<String, Object> params);

    /**
     * Returns EvalutionLessonModel, the same model used by self-assessment, so tree lessons
     * fetched for supervisors parse through that type.
     */
    @GET("api/Tree/GetLessons")
    Call<EvalutionLessonModel>  getTreeLessons(@QueryMap Map<String, Object> params);

    /**
     * The statistics filter goes in a JSON-declared map body, which the registered converter
     * serializes.
     */
    @POST("api/Supervisor/TeacherStatistics")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetTeacherStatistics>  getTeacherStatistics(@Body Map<String, Object> params);

    /**
     * The teacher recommendation call and the student recommendation call below both parse into
     * RecomendTeacherModel and differ only in path.
     */
    @POST("api/Supervisor/RecommendTeacher")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RecomendTeacherModel> recommendTeacher(@Body Map<String, Object> params);

    @POST("api/Teacher/RecommendStudent")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RecomendTeacherModel> recommendStudent(@Body Map<String, Object> params);

    /**
     * Takes no arguments, so the survey returned cannot be narrowed by the caller.
     */
    @GET("api/Supervisor/GetSurvey")
    Call<GetTeacherServey> getSurvey();

    /**
     * String-only query map; values must already be text when the caller builds the map.
     */
    @GET("api/Supervisor/TeacherDaySchedule")
    Call<DayScheduleBaseModel> getDaySchedule(@QueryMap Map<String, String> params);

    /**********************************************
     *********           Parent             *******
     **********************************************/
    @GET("api/MyChildren")
    Call<GetChildrenModel> getMyChildren(@Query("schoolid") String schoolid);

    /**
     * The teacher profile call and the student profile call below share TeacherProfileModel as
     * their reply type, and both send a JSON-declared map body.
     */
    @POST("api/Supervisor/TeacherProfile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TeacherProfileModel> getTeacherProfile(@Body Map<String, Object> params);

    @POST("api/Teacher/StudentProfile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TeacherProfileModel> getStudentProfile(@Body Map<String, Object> params);

    /**********************************************
     *********           Student           *******
     **********************************************/

    @POST("api/LantaVo/GetByUser")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<LantaVoModel> getLantaVoByUser(@Body Map<String, Object> params);

    /**********************************************
     *********             Ads             *******
     **********************************************/

    @POST("api/Ads")
    Call<AdsModel> getAds(@Body RequestBody files);

    /**
     * The principal and teacher ad calls below share AdsModel and a caller-built body with the
     * general ad call above, and differ only in path.
     */
    @POST("api/PrincipleAds")
    Call<AdsModel> getPrincipleAds(@Body RequestBody files);

    @POST("api/TeacherAds")
    Call<AdsModel> getTeacherAds(@Body RequestBody files);

    /**
     * The caller-built body is sent unchanged, and the reply is parsed into ESubjectAuth.
     */
    @POST("api/Auth")
    Call<ESubjectAuth> authenticate(@Body RequestBody files);

    /**********************************************
     *********          Play Room            *******
     **********************************************/

    @POST("api/PlayRoom/GetAll")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PlayRoomModel> getPlayRooms(@Body Map<String, Object> params);

    /**********************************************
     *********           Friends            *******
     **********************************************/
    @POST("api/Social/Friends")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FriendsModel> getFriends(@Body Map<String, Object> params);

    /**
     * Sends the filter map as a JSON-declared body and parses the reply into
     * SchoolUsersInSchoolModel.
     */
    @POST("api/Social/School/GetAllUsersToSendRequest")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<SchoolUsersInSchoolModel> getUsersToSendRequest(@Body Map<String, Object> params);

    /**
     * Combines a query map with a map body in one request. The body carries no explicit header
     * here, so its content type comes only from the registered converter.
     */
    @POST("api/Social/GetFriendRequests")
    Call<UsersInSchoolModel> getFriendRequests(@QueryMap Map<String, Object> params,@Body Map<String, Object> body);

    @POST("api/Social/UpdateFriendRequest") Call<UpdateFriendRequestModel> updateFriendRequest(@QueryMap Map<String, Object> params);


    /**********************************************
     *********           notification       *******
     **********************************************/

    @POST("api/Communication/SendReplyMessage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<SendReplyModel> sendReplyMessage(@Body Map<String, Object> params);



    /**********************************************
     *********           self assessment    *******
     **********************************************/

 @GET("api/SelfAssessment/GetAllQuestions/{id}/{type}")
    Call<QuestionsAnswerModel> getAllQuestions(@Path("id") String id, @Path("type") String type);

    /**
     * The caller-built body is sent unchanged, and the reply is parsed into VerifyAnswerModel.
     */
    @POST("api/SelfAssessment/VerifyAnswers")
    Call<VerifyAnswerModel> verifyAnswers(@Body RequestBody files);

 /**
  * Object-valued query map: values are stringified, and a null value fails before sending. The
  * next call uses the same map shape but parses into UnitsBaseModel.
  */
 @GET("api/Tree/GetTreeByParentId")
    Call<GetTreeByParentResponse> getTreeByParentId(@QueryMap Map<String, Object> params);

    @GET("api/Tree/DrawTreeTreeByParentId")
    Call<UnitsBaseModel> getDrawTreeByParentId(@QueryMap Map<String, Object> params);

    /**
     * The path segment is verifyExam with a lowercase v. Path text is sent as written, and the
     * body is passed through untouched.
     */
    @POST("api/SelfAssessment/verifyExam")
    Call<VerifyExamResponse> verifyExam(@Body RequestBody files);

    /**********************************************
     *********           Electronic Exam    *******
     **********************************************/
    @POST("/api/Assignment/Result")
    Call<ResultEnvelope> getAssignmentResult(@Body RequestBody params);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of
     * appending it to the path of the base URL, so any path prefix in the base URL is dropped. The
     * assignment result and quiz result calls behave the same way.
     */
    @POST("/api/Exam/Result")
    Call<ResultEnvelope> getExamResult(@Body RequestBody params);

     /**********************************************
     *********           Enrichments     *******
     **********************************************/
    @POST("/api/Player/QuizResult")
    Call<SolveQuestionResponse> getQuizResult(@Body RequestBody params);


    /**********************************************
     *********           Calendar     *******
     **********************************************/


    @POST("api/Calendar/GetUserCalendarForDay")
    Call<GetUserCalendarForDayRes> getUserCalendarForDay(@QueryMap Map<String,Object> params);


    /**
     * A GET whose whole filter travels as query parameters stringified from the map.
     */
    @GET("api/Events/Details")
    Call<OpenEventRes> getEventDetails(@QueryMap Map<String, Object> params);

    /**
     * The caller builds the event body; the update below sends a body with the same response type
     * through PUT.
     */
    @POST("api/Events/AddEvent")
    Call<AddEventRes> addEvent(@Body RequestBody params);

    /**
     * PUT replaces the method of addEvent but keeps a caller-built body and the AddEventRes reply.
     */
    @PUT("api/Events/UpdateEvent")
    Call<AddEventRes> updateEvent(@Body RequestBody params);

    /**
     * The file part must carry its own form name. The image upload below has the same signature
     * and reply type and differs only in path.
     */
    @POST("api/Events/UploadEventFile")
    @Multipart
    Call<UploadEventFile> uploadEventFile(@Part MultipartBody.Part profulePic);


    /**
     * Multipart upload whose only part is named by the caller when it builds the part.
     */
    @POST("api/Events/UploadEventImage")
    @Multipart
    Call<UploadEventFile> uploadEventImage(@Part MultipartBody.Part profulePic);


    /**
     * Returns the parsed JSON tree as a JsonElement, so the caller reads fields itself instead of
     * going through a model.
     */
    @DELETE("api/Events/DeleteAttach/{school_id}/{event_id}")
    Call<JsonElement> deleteEventAttachment(@Path("school_id") String school_id,@Path("event_id") String event_id);

    /**
     * Differs from the attachment delete only by the missing DeleteAttach segment. Both take the
     * school id first and the event id second, so ("3", "77") gives api/Events/3/77.
     */
    @DELETE("api/Events/{school_id}/{event_id}")
    Call<AddEventRes> deleteEvent(@Path("school_id") String school_id,@Path("event_id") String event_id);



    /**
     * Uses the same URL as getExam, but id is an int here, so ids above Integer.MAX_VALUE cannot
     * be passed through this variant. The reply stays a JsonElement for callers that inspect its
     * structure themselves.
     */
    @GET("api/Exam/{exam_id}/{id}/{student_exam_types}")
    Call<JsonElement> getExamJson(
            @Path("exam_id") String exam_id,
            @Path("id") int id,
            @Path("student_exam_types") int student_exam_types
    );

   /**
    * Both values are URL-encoded path segments, so an item id containing a slash is sent as %2F.
    */
   @GET("api/Social/CheckUserCanFlagItem//{itemID}/{itemType}")
    Call<UserCanFlagModel> checkUserCanFlagItem(@Path("itemID") String itemID, @Path("itemType") String itemType);

    /**
     * The item type alone selects which reasons are returned, and it goes into the path as text.
     */
    @GET("api/Social/GetFlagReasons/{itemType}")
    Call<FlagReasonsModel> getFlagReasons(@Path("itemType") String itemType);

    /**
     * The flag details go in a JSON-declared map body serialized by the registered converter.
     */
    @POST("api/Social/AddFlag")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AddFlagModel> addFlag(@Body Map<String, Object> params);

    /**********************************************
     *********           Social     *******
     **********************************************/

    @POST("api/Social/AddPost")
    Call<AddPostResponseModel> addPost(@Body RequestBody params);

    /**
     * The posts feed call and the public page call below share PostsResponse and a caller-built
     * body.
     */
    @POST("api/Social/GetPosts")
    Call<PostsResponse> getPosts(@Body RequestBody params);

    @POST("api/Social/GetPostsOfPublicPage")
    Call<PostsResponse> getPostsOfPublicPage(@Body RequestBody params);

    /**
     * Retrofit matches parameters by annotation rather than position, so id fills {id} even though
     * the body argument comes first.
     */
    @POST("api/TeacherClassRoom/{id}")
    Call<PostTabClassRoomResponse>getTeacherClassRoom(@Body RequestBody params, @Path("id") String id);

    /**
     * Same shape as the teacher classroom call: the caller-built body plus one path id, with a
     * PostTabClassRoomResponse reply.
     */
    @POST("api/AllSchoolClassRoom/{id}")
    Call<PostTabClassRoomResponse>getAllSchoolClassRoom(@Body RequestBody params, @Path("id") String id);

    /**
     * Three text path segments plus a caller-built body. The like-or-dislike choice travels in the
     * path, for example items/5/post/like becomes LikeDisLikeItem/5/post/like.
     */
    @POST("api/Social/LikeDisLikeItem/{itemId}/{itemType}/{likeOrDisLike}")
    Call<LikeAndDisLikeModel>likeOrDislikeItem(@Body RequestBody params, @Path("itemId") String itemId, @Path("itemType") String itemType,@Path("likeOrDisLike") String likeOrDisLike);

    /**
     * The caller-built comment body is sent unchanged, and the reply is parsed into
     * AddCommentResponse.
     */
    @POST("api/Social/AddComment")
    Call<AddCommentResponse> addComment(@Body RequestBody params);

}
