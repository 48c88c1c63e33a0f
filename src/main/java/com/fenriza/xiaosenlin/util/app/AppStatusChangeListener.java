/*
 * Empty base callbacks for an activity entering the foreground or background; subclasses override
 * either hook.
 */
package com.fenriza.xiaosenlin.util.app;

import android.app.Activity;

public class AppStatusChangeListener {

    public void stateForeground(Activity activity) {

    }

    public void stateBackStage(Activity activity) {

    }
}
