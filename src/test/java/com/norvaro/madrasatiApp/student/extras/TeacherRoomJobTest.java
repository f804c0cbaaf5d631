/*
 * Covers the teacher room: its teacher rows by subject, the student's own questions behind the
 * home's questions button, a question's chat thread, sending a reply, composing a new question,
 * and refusing empty input. Server-side effects are checked through the size of the server's
 * teacherRoomQuestions store taken before and after a send, so a refused send shows up as an
 * unchanged count. Refusals on screen are checked by comparing the thread's visible text count
 * before and after an idle.
 */
package com.norvaro.madrasatiApp.student.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.student.garriBex.viewControllers.activityTeacherQuestions_;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.start.StartHost;
import org.robolectric.shadows.ShadowDialog;

/** The teacher room from the menu, the student's questions, and a question's chat. */
@RunWith(StartRunner.class)
public class TeacherRoomJobTest {

    @Test
    public void studentRepliesInAQuestionsChat() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        // One top-level menu label opens the room in the home's content area.
        StudentHost.menu((FragmentActivity) home, "غرفة المعلمين");
        View screen = ExtrasHost.root(home);
        // The teachers of the student's classroom, one per subject.
        ExtrasHost.waitForText(screen, "الرياضيات");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("العلوم"));
        // The teacher's name is shown alongside the subject rows.
        assertTrue(ExtrasHost.visibleTexts(screen).contains("خالد عبدالله الشهري"));

        // The questions button belongs to the home activity rather than the room view, so it is
        // looked up on home. The question list then fills the same screen.
        StartHost.tap(home.findViewById(R.id.btn_question));
        ExtrasHost.waitForText(screen, "سؤال عن الكسور");
        assertTrue(ExtrasHost.visibleTexts(screen).contains("تجربة التبخر"));

        // ll_row is the row's clickable layout, and tapping it starts the chat activity.
        StartHost.clickInRow(screen, "سؤال عن الكسور", R.id.ll_row);
        Intent chatIntent = ExtrasHost.awaitStarted(home);
        assertEquals(activityTeacherQuestions_.class.getName(), chatIntent.getComponent().getClassName());
        // The chat activity has to be opened so that its thread loads from the server.
        Activity chat = ExtrasHost.open(chatIntent);
        View thread = ExtrasHost.root(chat);
        ExtrasHost.waitForText(thread, "كيف أجمع كسرين مختلفي المقام؟");
        assertTrue(ExtrasHost.visibleTexts(thread).contains("نوحّد المقامات أولاً ثم نجمع البسوط"));

        ((EditText) thread.findViewById(R.id.et_msg)).setText("شكراً، فهمت الطريقة");
        StartHost.tap(thread.findViewById(R.id.btn_send));
        // The reply is kept by the server and shown when the thread reloads.
        ExtrasHost.waitForText(thread, "شكراً، فهمت الطريقة");
    }

    @Test
    public void studentAsksATeacherAQuestion() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "غرفة المعلمين");
        View screen = ExtrasHost.root(home);
        ExtrasHost.waitForText(screen, "العلوم");
        // The count is taken after the room loads and before any send, as the baseline for both
        // checks below.
        int before = ExtrasHost.server().store().list("teacherRoomQuestions").size();

        // The ask button in the subject's row opens a compose dialog, which is fetched as the
        // latest dialog.
        StartHost.clickInRow(screen, "العلوم", R.id.btn_ask_question);
        Dialog compose = ShadowDialog.getLatestDialog();
        // Without a title nothing is sent and the form stays open.
        StartHost.tap(compose.findViewById(R.id.btn_send_msg));
        // Letting pending work finish before asserting means a request sent by mistake would
        // already show in the count.
        ExtrasHost.idle();
        assertTrue(compose.isShowing());
        assertEquals(before, ExtrasHost.server().store().list("teacherRoomQuestions").size());

        ((EditText) compose.findViewById(R.id.et_msg_title)).setText("سؤال عن التجربة");
        ((EditText) compose.findViewById(R.id.et_msg_details)).setText("ما المدة اللازمة لتبخر الماء؟");
        StartHost.tap(compose.findViewById(R.id.btn_send_msg));
        // The dialog closes only after a successful send. Waiting for this first avoids reading
        // the count before the server has stored the question.
        ExtrasHost.waitFor(() -> !compose.isShowing());
        assertEquals(before + 1, ExtrasHost.server().store().list("teacherRoomQuestions").size());

        // Reopening the questions list shows the new question under its title.
        StartHost.tap(home.findViewById(R.id.btn_question));
        ExtrasHost.waitForText(screen, "سؤال عن التجربة");
    }

    @Test
    public void emptyReplyIsNotSent() {
        Activity home = ExtrasHost.logIn("1100000001", "Student@123");
        StudentHost.menu((FragmentActivity) home, "غرفة المعلمين");
        View screen = ExtrasHost.root(home);
        StartHost.tap(home.findViewById(R.id.btn_question));
        ExtrasHost.waitForText(screen, "تجربة التبخر");
        StartHost.clickInRow(screen, "تجربة التبخر", R.id.ll_row);
        Activity chat = ExtrasHost.open(ExtrasHost.awaitStarted(home));
        View thread = ExtrasHost.root(chat);
        ExtrasHost.waitForText(thread, "هل نحتاج أدوات خاصة لتجربة التبخر؟");
        // Counts the shown texts before tapping send with the message field left empty.
        int shown = ExtrasHost.visibleTexts(thread).size();
        StartHost.tap(thread.findViewById(R.id.btn_send));
        ExtrasHost.idle();
        // An unchanged count after idle shows that no empty message joined the thread.
        assertEquals(shown, ExtrasHost.visibleTexts(thread).size());
    }
}
