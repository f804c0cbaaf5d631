package com.norvaro.madrasatiApp.student.social;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's report (side menu, reports and awards) shows the student's name as stored at log in. */
@RunWith(StartRunner.class)
public class ReportNameJobTest {

    @Test
    public void theReportShowsTheStudentsName() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment reports = StudentHost.menu(home, "التقارير والمكافآت");
        StudentHost.waitFor(() -> StartHost.findText(reports.getView(), "سالم أحمد القحطاني") != null);
    }
}
