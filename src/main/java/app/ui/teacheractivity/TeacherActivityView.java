package app.ui.teacheractivity;

import com.norvaro.madrasatiApp.common.controller.ErrorCallback;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;

/**
 * Receives a teacher activity's details (ApiRepository.fetchTeacherActivity) together with the
 * activity they were requested for; failures arrive through onError.
 */
public interface TeacherActivityView extends ErrorCallback {
    void onDetailsLoaded(TActivityDetails details, TeacherActivity activity);
}
