package com.fenriza.xiaosenlin.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The unread count on the launcher icon, told to the launcher of each brand in the way that
 * launcher listens for. A launcher that is not there ignores it.
 */
public class ShortcutBadger {

    private static ComponentName getLauncherComponent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }

    private static String getLauncherClassName(Context context) {
        ComponentName component = getLauncherComponent(context);
        return component == null ? "" : component.getClassName();
    }

    /**
     * MIUI launcher: the application message broadcast.
     */
    public static void setXiaomiBadgeNumber(Context context, int number) {
        Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
        intent.putExtra("android.intent.extra.update_application_component_name",
                context.getPackageName() + "/" + getLauncherClassName(context));
        intent.putExtra("android.intent.extra.update_application_message_text",
                number > 0 ? String.valueOf(number) : "");
        context.sendBroadcast(intent);
    }

    /**
     * OPPO launcher: the unsettled-event broadcast.
     */
    public static void setOPPOBadgeNumber(Context context, int number) {
        Intent intent = new Intent("com.oppo.unsettledevent");
        intent.putExtra("pakeageName", context.getPackageName());
        intent.putExtra("number", number);
        intent.putExtra("upgradeNumber", number);
        context.sendBroadcast(intent);
    }

    /**
     * vivo launcher: the notification-number broadcast.
     */
    public static void setVivoBadgeNumber(Context context, int number) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", getLauncherClassName(context));
        intent.putExtra("notificationNum", number);
        context.sendBroadcast(intent);
    }

    /**
     * Huawei and Honor launcher: the badge provider's change_badge call.
     */
    public static void setBadgeNumberHuawei(Context context, int number) {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", getLauncherClassName(context));
        extra.putInt("badgenumber", number);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // No Huawei launcher on this phone.
            Log.e("ShortcutBadger", "setBadgeNumberHuawei: " + e.getMessage());
        }
    }
}
