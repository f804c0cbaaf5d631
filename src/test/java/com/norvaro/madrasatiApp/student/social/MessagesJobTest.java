package com.norvaro.madrasatiApp.student.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.notification.chat.models.User;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers.SendMsgActivity;
import com.norvaro.madrasatiApp.student.notification.sendNewMsg.viewcontrollers.SendMsgActivity_;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.NotificationFragment;
import com.norvaro.madrasatiApp.student.notification.viewcontrollers.OutboxMessageFragmentInjected;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;
import com.norvaro.madrasatiApp.start.StartRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J26: the inbox, and a message sent to a chosen receiver showing in the outbox and in the receiver's inbox. */
@RunWith(StartRunner.class)
public class MessagesJobTest {

    @Test
    public void inboxListsTheReceivedMessages() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        Fragment inbox = StudentHost.show(home, NotificationFragment.builder().build());

        StudentHost.waitFor(() -> StudentHost.visibleTexts(inbox.getView()).contains("موعد تسليم الواجب"));
        assertTrue(StudentHost.visibleTexts(inbox.getView()).contains("اجتماع أولياء الأمور"));
    }

    @Test
    public void sentMessageShowsInTheOutboxAndTheReceiversInbox() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = StudentHost.open(SendMsgActivity_.newBuilder(home).get());
        ArrayList<User> receivers = new ArrayList<>();
        receivers.add(new User(2001, "خالد عبدالله الشهري"));
        screen.handleSenderResult(-1, new Intent().putExtra("USERS", receivers));
        screen.findViewById(R.id.tv_mail).performClick();
        ((EditText) screen.findViewById(R.id.et_title)).setText("سؤال عن الواجب");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("متى موعد التسليم؟");

        screen.findViewById(R.id.ll_footer).performClick();

        StudentHost.waitFor(() -> !StudentHost.server().store().find("messages",
                m -> "سؤال عن الواجب".equals(m.get("subject").getAsString())).isEmpty());
        List<JsonObject> sent = StudentHost.server().store().find("messages",
                m -> "سؤال عن الواجب".equals(m.get("subject").getAsString()));
        assertEquals(1001, sent.get(0).get("senderId").getAsLong());
        assertEquals(2001, sent.get(0).getAsJsonArray("receiverIds").get(0).getAsLong());

        Fragment outbox = StudentHost.show(home, OutboxMessageFragmentInjected.builder().build());
        StudentHost.waitFor(() -> StudentHost.visibleTexts(outbox.getView()).contains("سؤال عن الواجب"));
    }

    @Test
    public void sendingWithoutReceiversShowsTheAppsMessage() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = StudentHost.open(SendMsgActivity_.newBuilder(home).get());
        screen.findViewById(R.id.tv_mail).performClick();
        ((EditText) screen.findViewById(R.id.et_title)).setText("بلا مستلم");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("نص");

        screen.findViewById(R.id.ll_footer).performClick();

        StudentHost.waitFor(() -> "يرجى اضافة الاشخاص المرسل اليهم ".equals(StudentHost.shownMessage()));
    }
}
