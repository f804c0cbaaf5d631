package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Continued from AdsMeetingsAwardsJobTest: liking an ad from its details, and the student's report (the ranks and the
 * four progress circles, and the grades list its student grades open), from the side menu.
 */
@RunWith(StartRunner.class)
public class AdLikeAndReportJobTest {
    private static final String AD = "تغيير موعد اختبار الرياضيات";

    /** Opens the ad from the menu's ads list and returns its details screen once it shows. */
    private static Activity openAd(FragmentActivity home) {
        Fragment ads = StudentHost.menu(home, "الإعلانات");
        StudentHost.waitFor(() -> StartHost.findText(ads.getView(), AD) != null);
        StartHost.clickInRow(ads.getView(), AD, R.id.root_view);
        return StartHost.open(StartHost.awaitStarted(home));
    }

    @Test
    public void aLikedAdComesBackLiked() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Activity details = openAd(home);
        TextView likes = details.findViewById(R.id.tv_like);
        assertEquals("0", likes.getText().toString());

        StartHost.tap(details.findViewById(R.id.btnLike));
        StudentHost.waitFor(() -> "1".equals(likes.getText().toString()));

        Activity again = openAd(StudentHost.home("1100000001", "Student@123"));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_like)).getText().toString());
        assertFalse(again.findViewById(R.id.btnLike).isEnabled());
    }

    @Test
    public void theReportShowsTheRanksAndTheProgress() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment reports = StudentHost.menu(home, "التقارير والمكافآت");

        StudentHost.waitFor(() -> StudentHost.visibleTexts(reports.getView()).contains("الترتيب في الفصل 2"));
        assertEquals("الترتيب في المدرسة 2", text(home, R.id.tv_order_in_school));
        // the grade book's marks of the student's two subjects: 17/20, 66/80, 39/40 and 51/60
        assertEquals(85, ((DonutProgress) home.findViewById(R.id.progress_bar_evaluation_stage)).getProgress(), 0);
        assertEquals(82, ((DonutProgress) home.findViewById(R.id.progress_bar_evaluation_chapter)).getProgress(), 0);
        assertEquals(97, ((DonutProgress) home.findViewById(R.id.progress_bar_evaluation_attendance_in_concurrent_lessons)).getProgress(), 0);
        assertEquals(85, ((DonutProgress) home.findViewById(R.id.progress_bar_evaluation_objectives_achieved)).getProgress(), 0);
    }

    /** Opens the report from the side menu, taps its student grades and returns the rows of the grades list it opens, once they show the subject. */
    public static List<String> studentGrades(FragmentActivity home, String subject) {
        Fragment reports = StudentHost.menu(home, "التقارير والمكافآت");
        StudentHost.waitFor(() -> StudentHost.visibleTexts(reports.getView()).contains("درجات الطالب"));
        StartHost.tap(home.findViewById(R.id.student_degree));
        Activity grades = StartHost.open(StartHost.awaitStarted(home));
        RecyclerView rows = StudentHost.find(grades.getWindow().getDecorView(), RecyclerView.class);
        StudentHost.waitFor(() -> StudentHost.rowTexts(rows).contains(subject));
        return StudentHost.rowTexts(rows);
    }

    @Test
    public void theReportsStudentGradesListTheSubjectsOfHerGradeBook() {
        // the grade book's marks: 91 of 100 in maths, 82 of 100 in science
        assertEquals(List.of("الرياضيات", "ممتاز", "100", "العلوم", "جيد جدا", "100"),
                studentGrades(StudentHost.home("1100000001", "Student@123"), "العلوم"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
