/*
 * Declares the Retrofit endpoints for the teacher list, the student and teacher question lists,
 * questions, replies, messages and question history. Each method sends the given map as
 * form-encoded fields in a POST to a path under api/GarriBex and returns an unexecuted Call that
 * the caller enqueues. The map's keys become the field names as given, so each caller picks them;
 * TeachersRoomFragment, for example, sends SchoolId, StudentId or TeacherId, UId, PageNumber and
 * PageSize.
 */
package com.norvaro.madrasatiApp.student.garriBex.controller;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.QuestionMsgResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.StudentQuestionsResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.GarriBexResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GarriBexInterface {
    @FormUrlEncoded
    @POST("api/GarriBex/GetAll")
    Call<GarriBexResponse> GetAllTeachers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/GetAllStudentQuestions")
    Call<StudentQuestionsResponse> GetAllStudentQuestions(@FieldMap Map<String, String> params);

    /**
     * Shares StudentQuestionsResponse with the student variant, so one callback can parse either
     * list and the endpoint is chosen by role alone.
     */
    @FormUrlEncoded
    @POST("api/GarriBex/GetAllTeacherQuestions")
    Call<StudentQuestionsResponse> GetAllTeacherQuestions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/AskQuestion")
    Call<BaseResponse> POSTAskQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/TeacherReply")
    Call<BaseResponse> POSTTeacherReply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/StudentReply")
    Call<BaseResponse> POSTStudentReply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/SendMessage")
    Call<BaseResponse> POSTSendMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/ViewQuestionHistory")
    Call<QuestionMsgResponse> GetViewQuestionHistory(@FieldMap Map<String, String> params);

}
