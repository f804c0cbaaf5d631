package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.RoleAndSchool.ChangeRoleAndSchoolActivity_;
import com.norvaro.madrasatiApp.Settings.SettingsActivity_;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.menu.HomeModel;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J7: choosing a role and school after log in, and the principal's schools item of the menu. */
@RunWith(StartRunner.class)
public class RoleChoiceJobTest {

    @Test
    public void choosingTheSecondSchoolStoresItAndOpensTheTeachersHome() {
        Intent choice = StartHost.logIn("1200000001", "Teacher@123");
        ChangeRoleAndSchoolActivity_ screen = StartHost.open(choice);
        RecyclerView list = screen.findViewById(R.id.rv_roles);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        if (!"معلم - مدرسة النور الابتدائية".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
            row = list.getChildAt(1);
        }
        assertEquals("معلم - مدرسة النور الابتدائية", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        StartHost.tap(row.findViewById(R.id.btn_item));

        assertEquals(HomeTeacherActivity_.class.getName(), StartHost.awaitStarted(screen).getComponent().getClassName());
        SessionPrefs session = new SessionPrefs(screen);
        assertEquals("302", session.getSchoolId());
        assertEquals("R0003", session.getRoleType());
    }

    @Test
    public void principalsSchoolsMenuItemOpensTheSchoolChoice() {
        StartHost.logIn("1300000001", "Principal@123");
        SettingsActivity_ screen = StartHost.open(SettingsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).get());

        HomeModel.menuAction(new HomeModel(0, "المدارس", HomeModel.MenuEnum.SCHOOLS), screen);

        Intent opened = StartHost.awaitStarted(screen);
        assertEquals(ChangeRoleAndSchoolActivity_.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("is_School", false));
    }
}
