/*
 * Checks whether this app may post notifications, and posts a single notification.
 * isNotificationEnable picks a reflective path by API level. On Android O and later it asks the
 * notification service binder through hidden methods; before that it asks AppOpsManager's hidden
 * checkOpNoThrow. Every notification posted by notify carries one fixed id, so each call replaces
 * the one already shown instead of adding another.
 */
package com.elrivio.lawyersystem.common.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {

    /**
     * Id shared by every notify call; posting again under it replaces the notification currently
     * shown.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Names of hidden AppOpsManager members, looked up by reflection only in isEnable.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    public static boolean isNotificationEnable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnable26(context);
        } else {
            return isEnable(context);
        }
    }


    /**
     * Pre-O path: reads the hidden op code for posting notifications, then calls checkOpNoThrow
     * with that op, the app uid and the package name. It returns true only for MODE_ALLOWED; any
     * reflection or invocation failure is printed and gives false.
     */
    private static boolean isEnable(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class<?> appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so Field.get ignores its argument and Integer.class only fills
            // the parameter.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * O and later path: calls the private getService to reach the notification service binder,
     * then asks it areNotificationsEnabledForPackage(pkg, uid). Unlike isEnable, any failure here
     * gives true, so a blocked reflective call reports notifications as enabled.
     */
    private static boolean isEnable26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean result;
        try {
            NotificationManager manager = ((NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE));
            Method method = manager.getClass()
                    .getDeclaredMethod("getService");
            method.setAccessible(true);
            Object binder = method.invoke(manager);
            Method areNotificationsEnabledForPackage = binder.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer
                            .TYPE);
            areNotificationsEnabledForPackage.setAccessible(true);
            result = (boolean) areNotificationsEnabledForPackage.invoke(binder, pkg, uid);
        } catch (Exception ignored) {
            result = true;
        }
        return result;
    }

    public static void notify(Context context, @DrawableRes int smallIconRes,
                              String title, String content, boolean hasSound, boolean hasVibrate) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // On O and later a notification needs a channel, so the channel "static" is registered
        // before the builder is bound to that id; re-registering an existing id on later calls
        // does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "static";
            CharSequence name = "Primary Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, id);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // Only sound and vibration are combined here: both gives DEFAULT_ALL, sound alone gives
        // DEFAULT_SOUND, and every other case, including both false, gives DEFAULT_VIBRATE.
        int defaults;
        if (hasSound && hasVibrate) {
            defaults = Notification.DEFAULT_ALL;
        } else if (hasSound) {
            defaults = Notification.DEFAULT_SOUND;
        } else {
            defaults = Notification.DEFAULT_VIBRATE;
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(smallIconRes)
                .setDefaults(defaults)
                .setAutoCancel(true);
        // Reusing NOTIFICATION_ID means a second notify overwrites the first rather than stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
