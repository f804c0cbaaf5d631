/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into system
 * notifications that open SplashActivity when tapped. onMessageReceived passes the body text to
 * showNotification. showNotification builds a PendingIntent, then a NotificationCompat builder
 * shaped by the API level, and posts the result through NotificationManager. From Oreo the
 * "channel id" channel is created before each post and the fixed id 14 makes a new notification
 * replace the last one. Below Oreo, ids come from System.nanoTime, so separate messages usually
 * stack.
 */
package com.norvaro.madrasatiApp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.login.SplashActivity;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A null or empty body returns before anything is built, so no blank notification is posted.
     */
    private void showNotification(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A unique action string makes each Intent differ under Intent.filterEquals. The random
        // request code below adds to that, so the system builds a fresh PendingIntent for each
        // message instead of matching an earlier one.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        int requestID = new Random().nextInt();

        int uniqueInt =requestID;
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability. Older versions get
        // FLAG_UPDATE_CURRENT, which replaces the extras of a matching existing PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent,
                    PendingIntent.FLAG_MUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        CharSequence name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setDefaults(-1) sets every bit, which is NotificationCompat.DEFAULT_ALL: default
            // sound, vibration and lights. setPriority(1) is PRIORITY_HIGH. The channel id given
            // here must match the one created further down for the notification to show on Oreo
            // and later.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "channel id")
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setColor(getResources().getColor(R.color.colorAccent))
                            .setContentTitle(getString(R.string.app_name))
                            .setContentIntent(pendingIntent)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setDefaults(-1)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setPriority(1);


            // The fixed request code 234 gives every notification the same PendingIntent for the
            // wearable action. The action's label is the message text itself, and the action only
            // appears on a paired wearable.
            int REQ_ID = 234;
            int FLAG;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                FLAG = PendingIntent.FLAG_MUTABLE;
            }else {
                FLAG = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            PendingIntent specialIntent = PendingIntent.getActivity(this, REQ_ID,
                    new Intent(this, SplashActivity.class),FLAG);
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(
                    R.drawable.ic_launcher,
                    message,
                    specialIntent
            ).build();
            NotificationCompat.WearableExtender wearableExtender =
                    new NotificationCompat.WearableExtender().addAction(action);
            mBuilder.extend(wearableExtender);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The user-visible name of the channel.
                name = getString(R.string.channel_name);

                // The user-visible description of the channel.
                String description = getString(R.string.channel_description);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("channel id", name, importance);

                mChannel.setDescription(description);
                // Creating a channel whose id already exists does not add a second channel, so
                // this runs on every message.
                notificationManager.createNotificationChannel(mChannel);
                notificationManager.notify(14, mBuilder.build());
            } else {
                // The long nanoTime is truncated to int for the notification id. Two values can
                // collide, but in practice ids differ per message.
                notificationManager.notify((int) System.nanoTime(), mBuilder.build());
            }

        } else {

            // This pre-Jelly Bean path uses the builder with no channel, and renders HTML markup
            // in the body through Html.fromHtml. Unlike the other path, it sets only the sound,
            // not vibration or lights.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(Html.fromHtml(message))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(Html.fromHtml(message))
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);


            notificationManager.notify((int) System.nanoTime(), mBuilder.build());
        }
    }

    /**
     * Only the notification payload is handled, so data-only messages post nothing here. A null
     * body is passed through and then dropped by showNotification's guard.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // CHECK IF MESSAGE CONTAINS A NOTIFICATION PAYLOAD.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
        }


    }
}
