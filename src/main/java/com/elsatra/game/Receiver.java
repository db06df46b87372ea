/*
 * Starts AlarmService for every broadcast received, using startForegroundService from Android 8.0
 * (API 26) on and startService below that.
 */
package com.elsatra.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("+++++++++++", "ALARM FORED");
                // A service started this way must call startForeground promptly or the system
                // stops it.
                context.startForegroundService(new Intent(context, AlarmService.class));
            } else {
                Log.i("+++++++++++", "ALARM NORMAL");

                context.startService(new Intent(context, AlarmService.class));
            }
    }
}
