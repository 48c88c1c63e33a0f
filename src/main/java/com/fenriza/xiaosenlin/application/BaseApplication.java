/*
 * Gives process-wide static access to the application object and to a Handler on the main looper,
 * both set once in onCreate, plus a helper that unwraps a Context to the Activity it belongs to.
 */
package com.fenriza.xiaosenlin.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so the static getters return null if called before that.
     */
    private static BaseApplication instance;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Work posted to this handler runs on the UI thread, whichever thread posts it.
        handler = new Handler(Looper.getMainLooper());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    //由Context找到所在的Activity
    public static Activity getActivityByContext(Context context) {
        // Follows getBaseContext down the ContextWrapper chain; the application context ends at a
        // base that is not a wrapper, so it yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
