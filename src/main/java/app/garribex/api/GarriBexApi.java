/*
 * Declares the form-encoded POST endpoints of one remote question service as a Retrofit interface,
 * from whose annotations Retrofit builds the implementation. Every method sends the entries of the
 * given map as form fields to a path relative to the client's base URL. Each returns an unexecuted
 * Call that the caller must execute or enqueue. Write operations answer with a plain BaseResponse,
 * while reads map to their own response models.
 */
package app.garribex.api;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.QuestionMsgResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.StudentQuestionsResponse;
import com.norvaro.madrasatiApp.student.garriBex.model.GarriBexResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GarriBexApi {

    @FormUrlEncoded
    @POST("api/GarriBex/GetAll")
    Call<GarriBexResponse> getAll(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/AskQuestion")
    Call<BaseResponse> askQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/StudentReply")
    Call<BaseResponse> studentReply(@FieldMap Map<String, String> params);

    /**
     * Shares StudentQuestionsResponse with getAllStudentQuestions, so both question lists parse
     * into the same model.
     */
    @FormUrlEncoded
    @POST("api/GarriBex/GetAllTeacherQuestions")
    Call<StudentQuestionsResponse>
    getAllTeacherQuestions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/TeacherReply")
    Call<BaseResponse> teacherReply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/SendMessage")
    Call<BaseResponse> sendMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/ViewQuestionHistory")
    Call<QuestionMsgResponse> viewQuestionHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GarriBex/GetAllStudentQuestions")
    Call<StudentQuestionsResponse>
        getAllStudentQuestions(@FieldMap Map<String, String> params);

}
