/*
 * Retrofit service that draws the school structure tree as a StagesResponse, either from a parent
 * id or from a class tree id within a school.
 */
package app.api.tree;

import com.norvaro.madrasatiApp.principle.initLevels.model.StagesResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface TreeApi {

    ////////////// Tree Requests /////////////////////////////////

    @POST("api/DrawTreeToSemester")
    Call<StagesResponse> drawTreeToSemester(@Query("id") long parentId);

    /**
     * The parameter named classId is sent under the query name treeId.
     */
    @POST("api/DrawTreeToClassLesson")
    Call<StagesResponse> drawTreeToClassLesson(
            @Query("treeId") long classId,
            @Query("schoolId") long schoolId);

}
