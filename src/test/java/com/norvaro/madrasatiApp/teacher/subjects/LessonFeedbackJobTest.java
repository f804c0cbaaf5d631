/*
 * Drives a teacher's period screen through the UI. It opens the period and its first tab, and
 * waits for the seeded feedback to show without its reply. It then taps that feedback's card to
 * open the thread in a new activity and checks the thread's contents and layout. Last, it types
 * and sends a message, which must join the list while the earlier reply stays.
 */
package com.norvaro.madrasatiApp.teacher.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.teacher.TeacherHost;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A period's feedback tab (the top-level feedback, not the replies), one feedback's thread with its reply, and a reply sent in it. */
@RunWith(StartRunner.class)
public class LessonFeedbackJobTest {
    private static final String NOTE = "أحسنت في تهيئة الدرس، نرجو زيادة الأنشطة الجماعية";
    private static final String REPLY = "شكرا لكم، سأضيف نشاطا جماعيا في الحصة القادمة";

    @Test
    public void aFeedbacksThreadShowsItsRepliesAndASentReply() {
        SchoolScheduleDetailsTabsFragment tabs = TeacherHost.period("المعادلات الخطية");
        Activity home = tabs.getActivity();
        StartHost.tap(tabs.tabLayout.getTabAt(0).view);
        TeacherHost.scroll(home);
        View root = home.getWindow().getDecorView();
        TeacherHost.waitFor(() -> StartHost.findText(root, NOTE) != null);
        // The tab lists top-level feedback only, so the reply's text must be absent. The check
        // runs after NOTE has appeared, so the list has already loaded.
        assertNull(StartHost.findText(root, REPLY));
        StartHost.clickInRow(root, NOTE, R.id.card_view);

        // Tapping the card starts another activity. awaitStarted yields what home started, and
        // open launches it so the thread can be inspected as its own screen.
        Activity thread = StartHost.open(TeacherHost.awaitStarted(home));
        RecyclerView list = StudentHost.find(thread.findViewById(R.id.recycler), RecyclerView.class);
        TeacherHost.waitFor(() -> StudentHost.rowTexts(list).containsAll(java.util.List.of(NOTE, REPLY)));
        // heading (a back arrow and the title), the thread, the reply field, then the send button
        java.util.List<String> texts = StartHost.visibleTexts(thread.findViewById(android.R.id.content));
        assertEquals("التغذية الراجعة", texts.get(0));
        assertEquals("إرسال الرسالة", texts.get(texts.size() - 1));
        assertNotNull(((ImageView) thread.findViewById(R.id.iv_back)).getDrawable());
        ((EditText) thread.findViewById(R.id.etMessage)).setText("سنزور الحصة القادمة للمتابعة");
        StartHost.tap(thread.findViewById(R.id.btnSendMessage));
        TeacherHost.waitFor(() -> StudentHost.rowTexts(list).contains("سنزور الحصة القادمة للمتابعة"));
        // The earlier reply must still be listed after the send, so sending adds a row instead of
        // reloading the thread without it.
        assertTrue(StudentHost.rowTexts(list).contains(REPLY));
    }
}
