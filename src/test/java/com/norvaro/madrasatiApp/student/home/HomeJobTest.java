package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentTabsFragment;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.model.MyTasksBaseResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.examassignments.MyTasksAssignmentsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J16: the student home after log in, with its tabs, and My tasks' current assignments. */
@RunWith(StartRunner.class)
public class HomeJobTest {

    /** Stands in for a My tasks section: keeps what the app hands it. */
    public static class TasksProbe extends Fragment implements MyTasksAssignmentsView {
        MyTasksBaseResponse<Assignment> response;
        Throwable error;

        @Override
        public void showMyTaskAssignments(MyTasksBaseResponse<Assignment> myTasksBaseResponse) {
            response = myTasksBaseResponse;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }
    }

    private static List<String> currentAssignments(FragmentActivity home) {
        TasksProbe probe = StudentHost.attach(home, new TasksProbe());
        ExamsReq request = new ExamsReq();
        request.setPageNumber(1);
        request.setSubjectId(-1);
        request.setSearchByStatus("Current");
        ApiRepository.getInstance().fetchAssignments(probe, request);
        StartHost.waitFor(() -> probe.response != null || probe.error != null);
        List<String> names = new ArrayList<>();
        for (Assignment assignment : probe.response.getResults()) names.add(assignment.getName());
        return names;
    }

    @Test
    public void studentHomeShowsItsTabsAndMyTasksListsTheSchoolsCurrentAssignments() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        assertTrue(home instanceof HomeStudentActivity);
        assertTrue(((HomeStudentActivity) home).currentFragment instanceof HomeStudentTabsFragment);
        View screen = StudentHost.root(home);
        StartHost.waitFor(() -> StartHost.visibleTexts(screen).contains("مهامي"));
        assertTrue(StartHost.visibleTexts(screen).contains("جدولي"));
        assertTrue(StartHost.visibleTexts(screen).contains("مقرراتي"));

        List<String> names = currentAssignments(home);
        assertEquals(3, names.size());
        assertTrue(names.contains("واجب الأعداد الصحيحة"));
        assertTrue(names.contains("ورقة عمل الكسور"));
    }

    @Test
    public void aStudentOfAnotherSchoolSeesOnlyHerSchoolsAssignments() {
        FragmentActivity home = StudentHost.logIn("1100000002", "Student@456");
        List<String> names = currentAssignments(home);
        assertEquals(1, names.size());
        assertEquals("واجب الحروف", names.get(0));
    }
}
