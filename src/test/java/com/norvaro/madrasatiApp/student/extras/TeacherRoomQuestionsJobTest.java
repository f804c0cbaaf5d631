package com.norvaro.madrasatiApp.student.extras;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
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
        View room = StudentHost.menu(home, "غرفة المعلمين").getView();
        StudentHost.waitFor(() -> StartHost.findText(room, "خالد عبدالله الشهري") != null);
        StartHost.tap(home.findViewById(R.id.btn_question));
        StudentHost.waitFor(() -> StartHost.findText(room, "سؤال عن الكسور") != null
                && StartHost.findText(room, "تجربة التبخر") != null);
    }
}
