package com.norvaro.madrasatiApp.teacher.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;
import com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers.AdsListFragment;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The ads of the teacher's school and class rooms from the teacher's side menu ("الفصل"), page by page. */
@RunWith(StartRunner.class)
public class TeacherAdsJobTest {

    @Test
    public void theClassAdsAreListedOnceEach() {
        FragmentActivity home = StartHost.open(TeacherHost.logIn());
        Fragment ads = StudentHost.menu(home, "الفصل");
        assertEquals(AdsListFragment.class, ads.getClass());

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
