/*
 * Retrofit service declaring the lesson preview, content tracking and quiz solving endpoints. Each
 * method returns a Call that does nothing until the caller executes or enqueues it. Methods marked
 * form-encoded send their map as the request body. The other methods send every argument in the
 * URL query string, even though they use POST.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.controller;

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

public interface PreviewLessonInterface {

    /**
     * The page number is typed as a string, so callers format it before building the request.
     */
    @POST("api/Tracks/PreviewLessonContent")
    Call<PreviewLessonBaseResponse>
    getPreviewLessonContent(@Query("schoolId") String schoolId, @Query("lessonContentId") String lessonContentId, @Query("userId") String userId,
                            @Query("pageNumber") String pageNumber);

    /**
     * Each map key becomes a form field name, so the caller must supply exactly the parameter
     * names the server expects.
     */
    @FormUrlEncoded
    @POST("api/Tracks/TeacherPreviewLessonContent")
    Call<TeacherPreviewLessonContentBaseResponse>
    getTeacherPreviewLessonContent(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("api/Player/LessonContentItemTracking")
    Call<TrackLessonContentBaseResponse> trackLessonContent(@FieldMap Map<String, String> values);

    /**
     * This is the only endpoint that takes a numeric id. It reuses the student preview response
     * type.
     */
    @POST("api/Tree/LessonViewDetails")
    Call<PreviewLessonBaseResponse>
    getLessonViewDetails(@Query("lessonId") int lessonId);

    /**
     * All five identifiers travel as query parameters, and no body parameter is declared.
     */
    @POST("api/Player/SolveQuiz")
    Call<QuestionBaseResponse> SolveQuiz(@Query("quizId") String quizId, @Query("schoolId") String schoolId,
                                         @Query("lessonContentId") String lessonContentId,
                                         @Query("lessonContentItemId") String lessonContentItemId,  @Query("trackId") String trackId);
    /**
     * Like the other form endpoints, the whole request shape is decided by the map the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("api/Player/SolveQuestion")
    Call<QuestionBaseResponse> SolveQuestion( @FieldMap Map<String, String> params);

}
