/*
 * Wraps a single progress notification and checks whether the app may post notifications. The
 * constructor creates a silent high-importance channel on Android O and later, then prepares a
 * builder. showNotify reposts notification id 1 with a progress bar out of 100 and status text,
 * and cancelNotify removes it. isNotifyEnabled picks a reflection-based check by API level,
 * reading hidden AppOpsManager or notification service members.
 */
package com.fenriza.xiaosenlin.util.app;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenriza.xiaosenlin.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews notifyView;

    public NotificationUtil(final Context context,String channelId,String channelName,String text,int layoutId,PendingIntent pendingIntent){
        createNotify(context,channelId,channelName,text,layoutId,pendingIntent);
    }

    private void createNotify(final Context context,String channelId,String channelName,String text,int layoutId,PendingIntent pendingIntent){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Lights, vibration and sound are all disabled, so repeated progress updates stay
            // silent despite IMPORTANCE_HIGH.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(text);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(null);
            channel.setSound(null,null);
            notificationManager.createNotificationChannel(channel);
        }

        notifyView = new RemoteViews(context.getPackageName(), layoutId);
        // The builder's channel id must match the channel created above on O and later.
        // setOnlyAlertOnce stops updates from re-alerting, and setAutoCancel dismisses the
        // notification on tap.
        notificationBuilder = new NotificationCompat.Builder(context,channelId).setContentTitle(channelName).setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher).setOnlyAlertOnce(true).setSound(null)
                .setContentIntent(pendingIntent).setAutoCancel(true);
    }

    public void showNotify(int present,String status){
        // The maximum is fixed at 100, so present is a percentage: 45 draws the bar 45% full, and
        // false keeps the bar determinate.
        notificationBuilder.setProgress(100,present,false);
        notificationBuilder.setContentText(status);
        // The fixed id 1 means each call replaces the previous notification, and cancelNotify
        // clears that same one. Two instances would therefore overwrite each other.
        notificationManager.notify(1,notificationBuilder.build());
    }

    public void cancelNotify(){
        notificationManager.cancel(1);
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    /**
     * When reflection fails, the O-and-later path reports true, while the older path reports
     * false.
     */
    public static boolean isNotifyEnabled(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            return isEnableV26(context);
        }
        else
        {
            return isEnabledV19(context);
        }
    }

    private static boolean isEnabledV19(Context context){
        boolean enable = false;
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try
        {
            // Looks up the hidden checkOpNoThrow(int,int,String) method and the
            // OP_POST_NOTIFICATION constant by name, because they are not public API.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Any other mode gives false.
            enable = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e)
        {
            // Reflection failures are printed, and the method falls back to false.
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * Android 8.0 及以上通知栏开关判断
     * @param context
     * @return
     */
    private static boolean isEnableV26(Context context){
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager  notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The hidden getService method returns the system notification service object.
            // areNotificationsEnabledForPackage(String,int) is then invoked on it by name.
            Method sServiceField = notificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(notificationManager);
            Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage",String.class,Integer.TYPE);
            method.setAccessible(true);
            return (boolean) method.invoke(sService, pkg,uid);
        } catch (Exception e) {
            // Any reflection failure is treated as notifications being enabled.
            return true;
        }
    }
}
