package com.norvaro.madrasatiApp.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The school's ads list from the principal's side menu ("المدرسة"), logged in as the principal of school 301. */
@RunWith(StartRunner.class)
public class SchoolAdsListJobTest {

    @Test
    public void theSchoolsAdsAreListedOnceEach() {
        FragmentActivity home = RoleHost.open(RoleHost.logIn("1300000001", "Principal@123"));
        Fragment ads = StudentHost.menu(home, "المدرسة");
        assertEquals(AdsListFragment.class, ads.getClass());

        assertSchool301sAdsOnceEach(ads);
    }

    /**
     * Scrolls through the ads list (the app asks for the next pages until one comes back empty)
     * and checks that each of school 301's ads shows once and the other school's not at all.
     */
    public static void assertSchool301sAdsOnceEach(Fragment ads) {
        StudentHost.waitFor(() -> StartHost.findText(ads.getView(), "بدء التسجيل في النشاط الصيفي") != null);
        RecyclerView list = StudentHost.find(ads.getView(), RecyclerView.class);
        // scrolling through the rows asks for the next pages until one comes back empty
        StudentHost.rowTexts(list);
        StartHost.settle();
        List<String> shown = StudentHost.rowTexts(list);
        for (String title : new String[] {"بدء التسجيل في النشاط الصيفي", "تغيير موعد اختبار الرياضيات", "رحلة الصف الثاني"}) {
            assertEquals(title, 1, Collections.frequency(shown, title));
        }
        assertFalse(shown.contains("يوم مفتوح لأولياء الأمور"));
    }
}
