package com.fenriza.xiaosenlin.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenriza.xiaosenlin.util.Log;

/**
 * Registered at run time by the task detail screen for the action "dynamic". Nothing in the app
 * sends that action, so the receiver only records what reaches it.
 */
public class TaskBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "TaskBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent.getAction());
    }
}
