package com.melvoria.kavithaisaral.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.z;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.d_2;
import com.melvoria.kavithaisaral.R;
import com.melvoria.kavithaisaral.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void a(d_2 remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.a());

        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.b());
        }

        if (remoteMessage.c() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.c().a());
            sendNotification(remoteMessage.c().a());
        }
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* requestCode */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        z.c_2 notificationBuilder = new z.c_2(this)
                .a(R.mipmap.ic_launcher)
                .a(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .a((CharSequence) "Kavithai Saaral")
                .b(messageBody)
                .a(true)
                .a(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.a());
    }
}
