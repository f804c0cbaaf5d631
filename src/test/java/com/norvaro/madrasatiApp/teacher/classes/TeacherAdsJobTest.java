/*
 * Opens the teacher's home after logging in, picks the side menu's "الفصل" entry, and checks that
 * the fragment it shows is the teachers' ads list.
 */
package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.principal.SchoolAdsListJobTest;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The ads of the teacher's school and class rooms from the teacher's side menu ("الفصل"), page by page. */
@RunWith(StartRunner.class)
public class TeacherAdsJobTest {

    @Test
    public void theClassAdsAreListedOnceEach() {
        FragmentActivity home = StartHost.open(TeacherHost.logIn());
        Fragment ads = StudentHost.menu(home, "الفصل");
        // The exact class is compared, so a subclass or another list fragment behind the same
        // entry fails here.
        assertEquals(AdsListFragment.class, ads.getClass());

        // The listing checks are shared with the principal's ads test, so both roles expect the
        // same ads of school 301.
        SchoolAdsListJobTest.assertSchool301sAdsOnceEach(ads);
    }
}
