package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.selfassement.listeners.GetLessonsListener;
import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.List;

import app.assessment.view.TreeChildrenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** J20: My subjects on the home, a subject's tree and a unit's lessons. */
@RunWith(StartRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SubjectsJobTest {

    public static class TreeProbe extends Fragment implements TreeChildrenView, GetLessonsListener {
        List<GetTreeByParentResponse.TreeItem> units;
        List<EvalutionLessonModel.Lesson> lessons;
        Throwable error;

        @Override
        public void onTreeChildren(List<GetTreeByParentResponse.TreeItem> treeItems) {
            units = treeItems;
        }

        @Override
        public void getLessonsListSuccess(List<EvalutionLessonModel.Lesson> lessonList) {
            lessons = lessonList;
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
        }

        @Override
        public void failed(Throwable throwable) {
            error = throwable;
        }
    }

    @Test
    public void studentSeesHerSchoolsSubjectsThenASubjectsUnitsAndLessons() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.visibleTexts(screen).contains("العلوم"));
        assertTrue(StartHost.visibleTexts(screen).contains("الرياضيات"));
        // A subject of the other school is not listed.
        assertFalse(StartHost.visibleTexts(screen).contains("لغتي"));

        TreeProbe probe = StudentHost.attach(home, new TreeProbe());
        ApiRepository.getInstance().fetchSubjectTree(probe, 11);
        StartHost.waitFor(() -> probe.units != null || probe.error != null);
        assertEquals(2, probe.units.size());
        assertEquals("الوحدة الأولى: الأعداد الصحيحة", probe.units.get(0).getTitle());

        Services.getInstance().GetLessonsByTreeId(probe, "111");
        StartHost.waitFor(() -> probe.lessons != null || probe.error != null);
        assertEquals(2, probe.lessons.size());
        assertEquals("درس جمع عددين صحيحين", probe.lessons.get(0).getTitle());
        assertEquals(7001, probe.lessons.get(0).getMappingId());
    }
}
