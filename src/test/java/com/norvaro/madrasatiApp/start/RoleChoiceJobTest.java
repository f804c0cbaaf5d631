/*
 * Covers what follows log in. A teacher of two schools picks one school's row on the choice
 * screen, and the test checks the stored school id and role type. A supervisor's schools menu item
 * starts HomeSupervisorActivity.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Choosing a role and school after log in, and the principal's schools item of the menu. */
@RunWith(StartRunner.class)
public class RoleChoiceJobTest {

    @Test
    public void choosingTheSecondSchoolStoresItAndOpensTheTeachersHome() {
        Intent choice = StartHost.logIn("1200000001", "Teacher@123");
        ChangeRoleAndSchoolActivity_ screen = StartHost.open(choice);
        RecyclerView list = screen.findViewById(R.id.rv_roles);
        // This teacher gets exactly two rows, one per school.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // Row order is not relied on: if the first row is not the wanted school the second is
        // taken, and the next assert fails if neither matches.
        if (!"معلم - مدرسة النور الابتدائية".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
            row = list.getChildAt(1);
        }
        assertEquals("معلم - مدرسة النور الابتدائية", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        StartHost.tap(row.findViewById(R.id.btn_item));

        // The tap starts the teacher home and writes the chosen row's school and role into
        // SessionPrefs, which a fresh instance then reads back.
        assertEquals(HomeTeacherActivity_.class.getName(), StartHost.awaitStarted(screen).getComponent().getClassName());
        SessionPrefs session = new SessionPrefs(screen);
        assertEquals("302", session.getSchoolId());
        assertEquals("R0003", session.getRoleType());
    }

    @Test
    /** The menu lists the schools item to a principal of several schools only; a supervisor's goes back to her schools. */
    public void supervisorsSchoolsMenuItemOpensHerSchools() {
        FragmentActivity home = MenuJobTest.home("1500000001", "Supervisor@123");

        StartHost.tap(MenuJobTest.item(MenuJobTest.openMenu(home).getView(), "المدارس"));

        Intent opened = StartHost.awaitStarted(home);
        assertEquals(HomeSupervisorActivity.class.getName(), opened.getComponent().getClassName());
    }
}
