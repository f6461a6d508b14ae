package com.elrivio.lawyerSystem.client.utils.services.keepalive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that does no work: while it runs, the system ranks the app's process above a
 * plain background one. Restarted by the system if killed. Only the JOB_SERVICE strategy exists,
 * so start() needs nothing from it.
 */
public class KeepAliveService extends Service {

    public enum AliveStrategy {
        JOB_SERVICE
    }

    public static void start(Context context, AliveStrategy strategy) {
        context.startService(new Intent(context, KeepAliveService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
