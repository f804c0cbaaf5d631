package com.norvaro.madrasatiApp.student.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;


import com.google.android.material.tabs.TabLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.home.StudentHost;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;

/**
 * A unit's self-assessment opened from its subject and one answer sent from the screen; a
 * lesson's questions, one answer verified and the whole test scored by the stand-in from its
 * stored answers.
 */
@RunWith(StartRunner.class)
public class SelfAssessmentJobTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void studentAnswersAUnitsQuestionsOnTheScreenIsToldWhenOneIsSentAndGetsHerScore() {
        HomeStudentActivity home = (HomeStudentActivity) StudentHost.logIn("1100000001", "Student@123");
        View screen = StudentHost.root(home);
        StartHost.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        StartHost.waitFor(() -> StartHost.findText(screen, "الرياضيات") != null);
        StartHost.clickInRow(screen, "الرياضيات", R.id.root);
        StartHost.waitFor(() -> StartHost.findText(screen, "الوحدة الأولى: الأعداد الصحيحة") != null);
        StartHost.clickInRow(screen, "الوحدة الأولى: الأعداد الصحيحة", R.id.Self_assessment_layout);
        StartHost.waitFor(() -> home.currentFragment instanceof QuestionsAnswerFragment
                && StartHost.findText(screen, "-8") != null);

        // A wrong answer shows the question's hint until the student accepts it.
        StartHost.clickInRow(screen, "-8", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StudentHost.dialogTexts().contains("اجمع القيم المطلقة مع مراعاة الإشارة"));
        Dialog hint = ShadowDialog.getLatestDialog();
        StartHost.clickInRow(hint.getWindow().getDecorView(), "موافق", R.id.accept);
        StartHost.waitFor(() -> !hint.isShowing());

        // Accepting the hint moves on to the true/false question; a right answer is sent.
        StartHost.waitFor(() -> StartHost.findText(screen, "مجموع عددين سالبين يكون سالباً") != null);
        StartHost.clickInRow(screen, "صواب", R.id.radio);
        StartHost.tap(home.findViewById(R.id.next_question_layout));

        // The home's message_root shows the success message (without it, or with a color value
        // where AppMsg takes a color resource, the app threw) and the next question follows.
        StartHost.waitFor(() -> StartHost.visibleTexts(home.findViewById(R.id.message_root)).contains("تم إرسال السؤال بنجاح"));
        assertTrue(StartHost.findText(screen, "اختر الأعداد الموجبة") != null);

        StartHost.clickInRow(screen, "4", R.id.clickView);
        StartHost.clickInRow(screen, "9", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        StartHost.waitFor(() -> StartHost.findText(screen, "-3") != null);
        StartHost.clickInRow(screen, "-3", R.id.clickView);
        StartHost.tap(home.findViewById(R.id.next_question_layout));
        // The unit's questions come from all its lessons; three of the four answers are right.
        StartHost.waitFor(() -> home.findViewById(R.id.results).isShown());
        assertEquals(75, ((DonutProgress) home.findViewById(R.id.circularProgress)).getProgress(), 0);
    }
}
