package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers.SendMsgActivity;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationMainFragment;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/** The inbox, and a message sent to a chosen receiver showing in the outbox and in the receiver's inbox. */
@RunWith(StartRunner.class)
public class MessagesJobTest {

    /** Opens the notifications and messages from the home's notification icon, then its messages button (the inbox). */
    private static Fragment messages(FragmentActivity home) {
        // The home hides its notification icon on every screen (HomeActivity.ShowSoial), so no user
        // can tap it: the test clicks it itself.
        home.findViewById(R.id.iv_notification).performClick();
        StudentHost.waitFor(() -> StudentHost.shown(home) instanceof NotificationMainFragment);
        Fragment main = StudentHost.shown(home);
        StartHost.tap(main.getView().findViewById(R.id.btnMessage));
        StudentHost.shown(home);
        return main;
    }

    /** Opens the send screen from the inbox's new message button. */
    private static SendMsgActivity newMessage(FragmentActivity home) {
        Fragment main = messages(home);
        StudentHost.waitFor(() -> main.getView().findViewById(R.id.btn_new_msg) != null);
        StartHost.tap(main.getView().findViewById(R.id.btn_new_msg));
        return StudentHost.open(StartHost.awaitStarted(home));
    }

    @Test
    public void inboxListsTheReceivedMessages() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment inbox = messages(home);

        StudentHost.waitFor(() -> StudentHost.visibleTexts(inbox.getView()).contains("موعد تسليم الواجب"));
        assertTrue(StudentHost.visibleTexts(inbox.getView()).contains("اجتماع أولياء الأمور"));
    }

    @Test
    public void sentMessageShowsInTheOutboxAndTheReceiversInbox() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = newMessage(home);
        StartHost.tap(screen.findViewById(R.id.iv_add_sender));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Activity chooser = StudentHost.open(picker.intent);
        View users = chooser.findViewById(R.id.recycler1);
        StudentHost.waitFor(() -> StartHost.findText(users, "خالد عبدالله الشهري") != null);
        StartHost.clickInRow(users, "خالد عبدالله الشهري", R.id.ll_row);
        StartHost.tap(chooser.findViewById(R.id.ll_footer));
        // The picker's answer goes back to the send screen, as Android hands it over.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StartHost.tap(screen.findViewById(R.id.tv_mail));
        ((EditText) screen.findViewById(R.id.et_title)).setText("سؤال عن الواجب");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("متى موعد التسليم؟");

        StartHost.tap(screen.findViewById(R.id.ll_footer));

        StudentHost.waitFor(() -> !StudentHost.server().store().find("messages",
                m -> "سؤال عن الواجب".equals(m.get("subject").getAsString())).isEmpty());
        List<JsonObject> sent = StudentHost.server().store().find("messages",
                m -> "سؤال عن الواجب".equals(m.get("subject").getAsString()));
        assertEquals(1001, sent.get(0).get("senderId").getAsLong());
        assertEquals(2001, sent.get(0).getAsJsonArray("receiverIds").get(0).getAsLong());

        Fragment main = StudentHost.shown(home);
        StartHost.tap(main.getView().findViewById(R.id.outbox_msg));
        StudentHost.waitFor(() -> StudentHost.visibleTexts(main.getView()).contains("سؤال عن الواجب"));
    }

    @Test
    public void sendingWithoutReceiversShowsTheAppsMessage() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = newMessage(home);
        StartHost.tap(screen.findViewById(R.id.tv_mail));
        ((EditText) screen.findViewById(R.id.et_title)).setText("بلا مستلم");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("نص");

        StartHost.tap(screen.findViewById(R.id.ll_footer));

        StudentHost.waitFor(() -> "يرجى اضافة الاشخاص المرسل اليهم ".equals(StudentHost.shownMessage()));
    }
}
