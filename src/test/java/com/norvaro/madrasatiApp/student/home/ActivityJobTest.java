package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityRes;

import app.assessment.view.ActivityDetailsView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J19: the student's activities by status and one activity's details. */
@RunWith(StartRunner.class)
public class ActivityJobTest {

    public static class DetailsProbe extends Fragment implements ActivityDetailsView {
        GetActivityDetailsRes details;
        Throwable error;

        @Override
        public void onActivityDetails(GetActivityDetailsRes assignment, Activity activity) {
            details = assignment;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }
    }

    private static GetActivityRes list(String status) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"pageNumber\":1,\"searchByStatus\":\"" + status + "\"}");
        return ApiClient.getPrimaryClient().create(ApiService.class).getActivitiesStudentList(body).execute().body();
    }

    @Test
    public void currentActivitiesAreListedAndOneOpensWithItsDetails() throws Exception {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        GetActivityRes current = list("Current");
        assertEquals(1, current.getList().size());
        Activity activity = current.getList().get(0);
        assertEquals("نشاط: تجربة التبخر", activity.getName());
        assertEquals("نشاط: لعبة الأعداد", list("Finished").getList().get(0).getName());

        DetailsProbe probe = StudentHost.attach(home, new DetailsProbe());
        ApiRepository.getInstance().fetchActivityDetails(probe, activity);
        StartHost.waitFor(() -> probe.details != null || probe.error != null);
        assertTrue(probe.details.getStatus().isSuccess());
        assertEquals("صوّر تجربة تبخر الماء واكتب ملاحظاتك", probe.details.getResults().getDescription());
    }
}
