package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController.LessonContentFragment;
import com.norvaro.madrasatiApp.student.home.StudentHost;

import app.ui.pdf.PdfFromUrlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/** My subjects on the home, a subject's tree, a unit's lessons and a lesson's PDF and content. */
@RunWith(StartRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SubjectsJobTest {

    @Test
    public void studentSeesHerSchoolsSubjectsThenASubjectsUnitsLessonsAndALessonsContent() {
        FragmentActivity home = StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.visibleTexts(screen).contains("العلوم"));
        assertTrue(StartHost.visibleTexts(screen).contains("الرياضيات"));
        // A subject of the other school is not listed.
        assertFalse(StartHost.visibleTexts(screen).contains("لغتي"));

        // A subject lists its units, a unit its chapters, a chapter (with no further children) its lessons.
        StartHost.clickInRow(screen, "الرياضيات", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "الوحدة الأولى: الأعداد الصحيحة") != null);
        assertTrue(StartHost.visibleTexts(screen).contains("الوحدة الثانية: الكسور"));
        StartHost.clickInRow(screen, "الوحدة الأولى: الأعداد الصحيحة", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "الفصل الأول: جمع الأعداد الصحيحة") != null);
        StartHost.clickInRow(screen, "الفصل الأول: جمع الأعداد الصحيحة", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "درس جمع عددين صحيحين") != null);
        assertTrue(StartHost.visibleTexts(screen).contains("درس خصائص الجمع"));
        assertFalse(StartHost.visibleTexts(screen).contains("درس طرح عددين صحيحين"));

        // A lesson with a PDF opens on its PDF tab, whose file the stand-in serves to the viewer.
        StartHost.clickInRow(screen, "درس جمع عددين صحيحين", R.id.root);
        StudentHost.idle();
        Fragment lesson = home.getSupportFragmentManager().findFragmentByTag("URLFragment");
        TabLayout tabs = lesson.getView().findViewById(R.id.tabs);
        ViewPager pager = lesson.getView().findViewById(R.id.pager);
        assertEquals("الدرس", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        assertEquals(1, pager.getCurrentItem());
        Fragment pdf = lesson.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PdfFromUrlFragment).findFirst().get();
        StartHost.awaitPdf(pdf);

        // Its contents tab shows the items of the track lesson that teaches it.
        assertEquals("الإثراءات", String.valueOf(tabs.getTabAt(0).getText()));
        StartHost.tap(tabs.getTabAt(0).view);
        assertEquals(0, pager.getCurrentItem());
        View contents = lesson.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LessonContentFragment).findFirst().get().getView();
        StartHost.waitFor(() -> StartHost.findText(contents, "فيديو: ما الأعداد الصحيحة؟") != null);
        assertTrue(StartHost.visibleTexts(contents).contains("صفحة: أمثلة على الأعداد السالبة"));
    }
}
