package app.api.tree;

import com.norvaro.madrasatiApp.principle.initLevels.model.StagesResponse;

import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.Call;

public interface TreeApi {

    ////////////// Tree Requests /////////////////////////////////

    @n("api/DrawTreeToSemester")
    Call<StagesResponse> drawTreeToSemester(@s("id") long parentId);

    /**
     * The Java names differ from the keys sent: classId goes out as "treeId".
     */
    @n("api/DrawTreeToClassLesson")
    Call<StagesResponse> drawTreeToClassLesson(
            @s("treeId") long classId,
            @s("schoolId") long schoolId);

}
