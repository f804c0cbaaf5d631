package app.api.assignments;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.b.d_2;
import retrofit2.b.e_2;
import retrofit2.b.f_2;
import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.http.Path;

public interface AssignmentExamService {

    /**
     * The id and the map are both sent with this call; every map value must already be a string.
     */
    @e_2
    @n("api/Assignment/GetStudentsInAssignmentForLectureClass")
    Call<StudentsResponse> getStudentsInAssignment(@s("assignmentId") long assignmentId, @d_2 Map<String, String> data);

    /**
     * Id and StudentId are placed into the path as strings.
     */
    @f_2("api/Schedule/GetAssignments/{Id}/{StudentId}")
    Call<AssignmentResponse> getAssignments(@Path("Id") String id, @Path("StudentId") String studentId);


    /**
     * Feedback updates take only the string map, with no separate id argument.
     */
    @e_2
    @n("api/Assignment/FeedBack/UpdateForLectureClass")
    Call<CommentsResponse> updateAssignmentFeedback(@d_2 Map<String, String> data);

    /**
     * Same shape as the assignment students call, keyed by examId instead.
     */
    @e_2
    @n("api/Exam/GetExamStudentsForLectureClass")
    Call<StudentsResponse> getExamStudents(@s("examId") long examId, @d_2 Map<String, String> data);

    @f_2("api/Schedule/GetExams/{Id}/{StudentId}")
    Call<ExamResponse> getExams(@Path("Id") String id, @Path("StudentId") String studentId);

    @e_2
    @n("api/Exam/FeedBack/Update")
    Call<CommentsResponse> updateExamFeedback(@d_2 Map<String, String> data);
}
