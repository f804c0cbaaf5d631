/*
 * Feeds MyFirebaseMessagingService messages directly and reads what the NotificationManager shadow
 * recorded. A message carrying a notification body yields exactly one notification, whose text is
 * that body and whose tap intent names SplashActivity. A message with no notification yields none.
 */
package com.norvaro.madrasatiApp.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.norvaro.madrasatiApp.fcm.MyFirebaseMessagingService;
import com.norvaro.madrasatiApp.login.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message is shown as a notification whose tap opens the app at its splash. */
@RunWith(StartRunner.class)
public class PushJobTest {

    @Test
    public void pushMessageIsShownAndOpensTheApp() {
        // create() runs the service's onCreate, so it is set up as the system would set it up
        // before a message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("لديك واجب جديد في الرياضيات")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one, so the message is posted once and not duplicated.
        assertEquals(1, shown.size());
        assertEquals("لديك واجب جديد في الرياضيات", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // A null notification models a data-only message, for which the service must post nothing.
        service.onMessageReceived(new RemoteMessage(null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
