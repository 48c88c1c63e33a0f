// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a bar with "取消" (closes) and "确定" (closes and hands the
 * picked values to the picker's listener), above the picker's wheels.
 */
public abstract class ConfirmPicker extends Dialog {

    private final LinearLayout rootView;
    private final TextView okView;

    protected ConfirmPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);

        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setTextColor(Color.DKGRAY);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView = new TextView(activity);
        okView.setText("确定");
        okView.setTextColor(Color.rgb(0, 150, 136));
        okView.setGravity(Gravity.END);
        okView.setPadding(padding, padding, padding, padding);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onOk();
            }
        });
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(okView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
    }

    /** Puts the picker's wheels under the bar. */
    protected void setBodyView(View body) {
        rootView.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The "确定" button: a click closes the dialog and reports the pick. */
    public TextView getOkView() {
        return okView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands the picked values to the listener. */
    protected abstract void onOk();
}
