/*
 * Checks that the home's questions button fills the teacher room with the student's questions,
 * both right after opening the room and after the home activity is recreated as on a screen turn.
 * Texts are looked up in the room fragment's view, using StudentHost for login and waits.
 */
package com.norvaro.madrasatiApp.student.extras;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The teacher room (side menu): the home's questions button lists the student's own questions. */
@RunWith(StartRunner.class)
public class TeacherRoomQuestionsJobTest {

    @Test
    public void theQuestionsButtonListsTheStudentsQuestions() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        // menu returns the fragment it shows, and its view is the one searched below.
        View room = StudentHost.menu(home, "غرفة المعلمين").getView();
        StudentHost.waitFor(() -> StartHost.findText(room, "خالد عبدالله الشهري") != null);
        StartHost.tap(home.findViewById(R.id.btn_question));
        StudentHost.waitFor(() -> StartHost.findText(room, "سؤال عن الكسور") != null
                && StartHost.findText(room, "تجربة التبخر") != null);
    }

    @Test
    public void theQuestionsButtonListsTheQuestionsAfterTheScreenTurns() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        StudentHost.menu(home, "غرفة المعلمين");
        // Turning the phone builds the home again on its home screen; back shows the room again.
        home.recreate();
        // Lets the recreation and the new activity's start-up finish before the new instance is
        // fetched.
        ExtrasHost.idle();
        // Recreation yields a new activity instance, so the current one is taken from App instead
        // of reusing home.
        FragmentActivity turned = (FragmentActivity) App.getCurrentActivity();
        turned.onBackPressed();
        // shown gives the fragment now displayed in the recreated home after back.
        View room = StudentHost.shown(turned).getView();
        StudentHost.waitFor(() -> StartHost.findText(room, "خالد عبدالله الشهري") != null);
        // The button is looked up on the recreated activity, whose views now hold the room.
        StartHost.tap(turned.findViewById(R.id.btn_question));
        StudentHost.waitFor(() -> StartHost.findText(room, "سؤال عن الكسور") != null
                && StartHost.findText(room, "تجربة التبخر") != null);
    }
}
