/*
 * from() builds a new manager around the application context on every call, and apart from the
 * fixed channel and notification ids it holds no shared state. setBadgeNumber either cancels the
 * badge notification or re-posts it with the new count. Each call therefore replaces the previous
 * badge rather than adding to it.
 */
package com.elrivio.lawyerSystem.client.utils.badge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elrivio.lawyerSystem.client.R;

/**
 * Shows the unread count on the launcher icon. Launchers read the count from a notification
 * (setNumber), so a count posts one quiet notification and zero cancels it.
 */
public class BadgeNumberManager {

    private static final String CHANNEL_ID = "badge";
    /**
     * Reusing one fixed id lets a new count overwrite the old notification and lets zero cancel
     * exactly that one.
     */
    private static final int NOTIFICATION_ID = 1002;

    private final Context mContext;

    private BadgeNumberManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    public void setBadgeNumber(int count) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Negative counts are handled like zero and clear the badge.
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call does no harm, because re-creating an existing
            // channel id keeps it. Low importance makes the notification arrive without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        // The intent is null when the package has no launcher activity, and then tapping does
        // nothing. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent open = launch == null ? null : PendingIntent.getActivity(mContext, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setNumber carries the count that launchers show. setAutoCancel removes the notification
        // on tap, which also clears the badge.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(String.format("您有%d条未读消息", count))
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentIntent(open)
                .setAutoCancel(true);
        // Posting with the same id replaces any earlier badge notification instead of stacking a
        // second one.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
