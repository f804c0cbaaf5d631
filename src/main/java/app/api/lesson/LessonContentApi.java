/*
 * Retrofit service for viewing lesson content and recording a student's progress through it.
 * Student previews, quiz solving and lesson details pass their values as URL query parameters.
 * Teacher previews, item tracking and question answers post a caller-built map as form-encoded
 * fields. solveQuiz and solveQuestion share QuestionBaseResponse, and lessonViewDetails reuses the
 * preview response type.
 */
package app.api.lesson;

import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.QuestionBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TrackLessonContentBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TeacherPreviewLessonContentBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LessonContentApi {

    /**
     * All four values, including the page number, are strings sent as-is, so any number formatting
     * is up to the caller.
     */
    @POST("api/Tracks/PreviewLessonContent")
    Call<PreviewLessonBaseResponse> previewLessonContent(
            @Query("schoolId") String schoolId,
            @Query("lessonContentId") String LessonContentId,
            @Query("userId") String userId,
            @Query("pageNumber") String pageNumber);

    @FormUrlEncoded
    @POST("api/Tracks/TeacherPreviewLessonContent")
    Call<TeacherPreviewLessonContentBaseResponse> teacherPreviewLessonContent(@FieldMap Map<String, String> body);


    /**
     * The first parameter, named action, is sent under the query name quizId.
     */
    @POST("api/Player/SolveQuiz")
    Call<QuestionBaseResponse> solveQuiz(@Query("quizId") String action,
                                         @Query("schoolId") String schoolId,
                                         @Query("lessonContentId") String LessonContentId,
                                         @Query("lessonContentItemId") String itemId,
                                         @Query("trackId") String trackId);

    @FormUrlEncoded
    @POST("api/Player/LessonContentItemTracking")
    Call<TrackLessonContentBaseResponse> lessonContentItemTracking(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("api/Player/SolveQuestion")
    Call<QuestionBaseResponse> solveQuestion(@FieldMap Map<String, String> body);

    /**
     * lessonId is the only parameter here and, unlike the other ids in this interface, is typed as
     * an int.
     */
    @POST("api/Tree/LessonViewDetails")
    Call<PreviewLessonBaseResponse> lessonViewDetails(@Query("lessonId") int lessonId);
}
