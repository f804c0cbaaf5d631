package com.norvaro.madrasatiApp.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J19: the student's activities by status and one activity's details. */
@RunWith(StartRunner.class)
public class ActivityJobTest {

    @Test
    public void currentActivitiesAreListedAndOneOpensWithItsDetails() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        RecyclerView current = StudentHost.taskSection(home, "نشاطاتي الحالية");
        // The finished activity is not among the current ones.
        assertNull(StartHost.findText(current, "نشاط: لعبة الأعداد"));

        StartHost.clickInRow(current, "نشاط: تجربة التبخر", R.id.btn_item);
        com.norvaro.madrasatiApp.student.schedule.StudentHost.confirm("هل تريد بالتأكيد بدء حل النشاط ؟");
        Intent opened = StartHost.awaitStarted(home);
        assertEquals(AssignmentActivity_.class.getName(), opened.getComponent().getClassName());
        Activity details = StartHost.open(opened);
        StartHost.waitFor(() -> StartHost.visibleTexts(StudentHost.root(details)).contains("صوّر تجربة تبخر الماء واكتب ملاحظاتك"));
        // the activity is solved in the app: no outside-the-system note
        assertFalse(details.findViewById(R.id.tv_outside_system).isShown());
    }
}
