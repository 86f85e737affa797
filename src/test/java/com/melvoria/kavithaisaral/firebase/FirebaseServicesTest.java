/*
 * Delivers push and token-refresh Intents to the app's Firebase services and checks what they post
 * or log. A notification body yields a notification titled Kavithai Saaral that opens
 * MainActivity. Data alone is only logged. Repeated token refreshes log the same kept token.
 */
package com.melvoria.kavithaisaral.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melvoria.kavithaisaral.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment
            .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    private static void push(Intent intent) {
        // from is taken as the sender, so it never shows in the message data; startCommand hands
        // the Intent to onStartCommand.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent.putExtra("from", "sender"))
                .create().startCommand(0, 1);
    }

    @Test
    public void notificationBodyIsPostedAndOpensCategoryScreen() {
        push(new Intent().putExtra("gcm.notification.body", "New kavithai"));
        // Posted during startCommand, so no waiting is needed.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Kavithai Saaral", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New kavithai", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyIsLoggedWithoutNotification() {
        push(new Intent().putExtra("label", "love"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The second log line ends with the data map; a single entry prints as {label=love}.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").get(1).msg.endsWith("{label=love}"));
    }

    @Test
    public void tokenRefreshLogsTheKeptToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // Both services read the token that FirebaseInstanceId keeps in preferences, so both log
        // the same 36-character id.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        assertTrue(logs.get(0).msg.matches("Refreshed token: [-0-9a-f]{36}"));
        assertEquals(logs.get(0).msg, logs.get(1).msg);
    }
}
