/*
 * Declares a Retrofit form-encoded POST to api/Tracks/RelatedLessonsandGoals in which every map
 * entry becomes one form field, so the caller chooses all parameter names.
 */
package api.teacher.relatedlessons;

import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.RelatedLessonsandGoalsBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RelatedLessonsApi {
    @FormUrlEncoded
    @POST("api/Tracks/RelatedLessonsandGoals")
    Call<RelatedLessonsandGoalsBaseResponse> fetchRelatedLessons(@FieldMap Map<String, String> params);
}
