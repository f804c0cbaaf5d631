/*
 * Declares the Retrofit endpoint that posts form-encoded fields to
 * api/Tracks/RelatedLessonsandGoals and returns a deferred call whose body parses into
 * RelatedLessonsandGoalsBaseResponse.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.controller;

import com.norvaro.madrasatiApp.teacher.teachersubjects.RelatedLessonsandGoals.model.RelatedLessonsandGoalsBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RelatedLessonsandGoalsInterface {

    /**
     * Each map entry becomes one form field; the activity sends only LessonContentId.
     */
    @FormUrlEncoded
    @POST("api/Tracks/RelatedLessonsandGoals")
    Call<RelatedLessonsandGoalsBaseResponse> getRelatedLessonsandGoals (@FieldMap Map<String, String> fields);

}
