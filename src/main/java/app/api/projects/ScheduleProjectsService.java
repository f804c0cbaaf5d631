/*
 * Requests schedule projects, placing a numeric id and a numeric student id into the URL path as
 * text.
 */
package app.api.projects;

import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.models.ScheduleProjectsBaseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScheduleProjectsService{
	// schedule
    @GET("api/Schedule/GetProjects/{Id}/{StudentId}")
    Call<ScheduleProjectsBaseModel> getProjects(@Path("Id") int id, @Path("StudentId") long studentId);
}
