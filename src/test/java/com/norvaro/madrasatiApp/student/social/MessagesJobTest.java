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

    /** Picks the receivers in the picker the add button opens, and hands its answer back to the send screen. */
    private static void chooseReceivers(SendMsgActivity screen, String... names) {
        StartHost.tap(screen.findViewById(R.id.iv_add_sender));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Activity chooser = StudentHost.open(picker.intent);
        View users = chooser.findViewById(R.id.recycler1);
        for (String name : names) {
            StudentHost.waitFor(() -> StartHost.findText(users, name) != null);
            StartHost.clickInRow(users, name, R.id.ll_row);
        }
        StartHost.tap(chooser.findViewById(R.id.ll_footer));
        // The picker's answer goes back to the send screen, as Android hands it over.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // and the send screen comes back to the front, where the app's messages show
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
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
        chooseReceivers(screen, "خالد عبدالله الشهري");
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
    public void sendingWithoutReceiversOrTextShowsTheAppsMessages() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = newMessage(home);
        StartHost.tap(screen.findViewById(R.id.tv_mail));
        ((EditText) screen.findViewById(R.id.et_title)).setText("بلا مستلم");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("نص");

        StartHost.tap(screen.findViewById(R.id.ll_footer));

        StudentHost.waitFor(() -> "يرجى اضافة الاشخاص المرسل اليهم ".equals(StudentHost.shownMessage()));

        // with a receiver but no text, the message asks for the text, not the title
        chooseReceivers(screen, "خالد عبدالله الشهري");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("");
        StartHost.tap(screen.findViewById(R.id.ll_footer));
        StudentHost.waitFor(() -> "يرجى اضافة نص الرسالة".equals(StudentHost.shownMessage()));
    }

    @Test
    public void aReceiverRemovedAfterARefusedSendIsNotSentAgain() {
        FragmentActivity home = StudentHost.home("1100000001", "Student@123");
        SendMsgActivity screen = newMessage(home);
        chooseReceivers(screen, "خالد عبدالله الشهري", "عبدالرحمن محمد الغامدي");
        StartHost.tap(screen.findViewById(R.id.tv_mail));
        ((EditText) screen.findViewById(R.id.et_title)).setText("موعد الرحلة");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("متى تبدأ الرحلة؟");
        // the second receiver's account is away for a moment, so the server refuses the send
        JsonObject away = StudentHost.server().store().user(3001);
        StudentHost.server().store().list("users").remove(away);
        StartHost.tap(screen.findViewById(R.id.ll_footer));
        StudentHost.confirm("لم يتم الإرسال");
        StudentHost.server().store().list("users").add(away);

        // the user takes that receiver off and sends again: only the first one gets it, once
        StartHost.clickInRow(screen.findViewById(R.id.recycler_user_sender), "قائد مدرسة: عبدالرحمن محمد الغامدي", R.id.btn_delete);
        StartHost.tap(screen.findViewById(R.id.ll_footer));

        StudentHost.waitFor(() -> !StudentHost.server().store().find("messages",
                m -> "موعد الرحلة".equals(m.get("subject").getAsString())).isEmpty());
        assertEquals("[2001]", StudentHost.server().store().find("messages",
                m -> "موعد الرحلة".equals(m.get("subject").getAsString())).get(0).get("receiverIds").toString());
    }
}
