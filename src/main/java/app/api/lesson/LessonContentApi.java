package app.api.lesson;

import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.PreviewLessonBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.QuestionBaseResponse;
import com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.model.TrackLessonContentBaseResponse;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TeacherPreviewLessonContentBaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.b.d_2;
import retrofit2.b.e_2;
import retrofit2.b.n;
import retrofit2.b.s;

public interface LessonContentApi {

    /**
     * Ids and page number travel as strings, so callers convert numeric values before calling.
     */
    @n("api/Tracks/PreviewLessonContent")
    Call<PreviewLessonBaseResponse> previewLessonContent(
            @s("schoolId") String schoolId,
            @s("lessonContentId") String LessonContentId,
            @s("userId") String userId,
            @s("pageNumber") String pageNumber);

    @e_2
    @n("api/Tracks/TeacherPreviewLessonContent")
    Call<TeacherPreviewLessonContentBaseResponse> teacherPreviewLessonContent(@d_2 Map<String, String> body);


    /**
     * Parameter names differ from the keys: action is sent as "quizId" and itemId as
     * "lessonContentItemId".
     */
    @n("api/Player/SolveQuiz")
    Call<QuestionBaseResponse> solveQuiz(@s("quizId") String action,
                                         @s("schoolId") String schoolId,
                                         @s("lessonContentId") String LessonContentId,
                                         @s("lessonContentItemId") String itemId,
                                         @s("trackId") String trackId);

    @e_2
    @n("api/Player/LessonContentItemTracking")
    Call<TrackLessonContentBaseResponse> lessonContentItemTracking(@d_2 Map<String, String> body);

    @e_2
    @n("api/Player/SolveQuestion")
    Call<QuestionBaseResponse> solveQuestion(@d_2 Map<String, String> body);

    /**
     * Unlike the other calls here, lessonId is an int rather than a string.
     */
    @n("api/Tree/LessonViewDetails")
    Call<PreviewLessonBaseResponse> lessonViewDetails(@s("lessonId") int lessonId);
}
