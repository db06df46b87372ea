/*
 * Builds and posts one reminder notification whose tap opens AppActivity, then stops itself at
 * once. On Android O and later it first registers the channel and posts by briefly entering the
 * foreground, detaching the notification so it outlives the service. Older versions post through
 * NotificationManager directly. Nothing is kept between starts.
 */
package com.elsatra.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.elsatra.link3deluxe.R;

/**
 * Started by Receiver when the reminder alarm fires: posts one reminder notification that opens the
 * game, then stops.
 */
public class AlarmService extends Service {
    private static final String CHANNEL_ID = "reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist only from API 26, and there the two-argument Builder needs the channel
        // ID; re-creating a channel with an existing ID does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions;
        // FLAG_UPDATE_CURRENT refreshes any earlier intent that used request code 0.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, AppActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.txt_reminder))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Receiver started this as a foreground service; the notification stays when it stops.
            startForeground(NOTIFICATION_ID, notification);
            stopForeground(STOP_FOREGROUND_DETACH);
        } else {
            manager.notify(NOTIFICATION_ID, notification);
        }
        // Stopping right away and returning START_NOT_STICKY means the system does not recreate
        // the service if it is killed; each start posts one notification.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; only onStartCommand does any work.
        return null;
    }
}
