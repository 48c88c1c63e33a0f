/*
 * Shows a bottom popup of actions for one task: pause or restart, edit, delete and cancel. The
 * task comes from public static fields and the callbacks from two static listeners, so they are
 * set before showPopupWindow for the popup to reflect and report anything. Pause/restart and
 * delete report to the first listener with a position and a label, edit hands the static task
 * object to the second, and each of the four buttons closes the popup. Showing dims the host
 * Activity's window; dismissing brightens it again and clears both listeners.
 */
package com.fenriza.xiaosenlin.util.PopupWindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;

/**
 * 任务其他操作弹窗：暂停/重启、编辑、删除
 */
public class OtherPopupOption {

    /**
     * The task the popup acts on. The caller writes these static fields before it builds the
     * popup, so they always hold the last task opened.
     */
    public static String taskId;
    /**
     * The task's taskMode: "4" paused, "1" running, "2" ended.
     */
    public static String taskStatus;
    /**
     * Passed unchanged to the edit callback; nothing else in this class reads it.
     */
    public static BotanyTaskDO botanyTaskDO;
    /**
     * "1" a looping task, "2" a one-off task.
     */
    public static String taskSwitch;

    /**
     * Static, so a listener set once serves whichever instance is shown next, until onDismiss
     * clears it.
     */
    private static onPopupWindowItemClickListener itemClickListener;
    private static onPopupWindowItemClickListener1 itemClickListener1;

    private Activity mContext;
    private PopupWindow mPopupWindow;
    private int[] Colors;

    public OtherPopupOption(Activity mContext) {
        this.mContext = mContext;
    }

    public static void setItemClickListener(onPopupWindowItemClickListener listener) {
        itemClickListener = listener;
    }

    public static void setItemClickListener1(onPopupWindowItemClickListener1 listener) {
        itemClickListener1 = listener;
    }

    public void setColors(int... colors) {
        this.Colors = colors;
    }

    /**
     * Views are looked up by id, so the layout must contain all six; a missing one comes back null
     * and the first call on it throws NullPointerException.
     */
    private void addView(View v) {
        TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
        final TextView suspendTaskTextView = (TextView) v.findViewById(R.id.suspendTaskTextView);
        LinearLayout splineLl = (LinearLayout) v.findViewById(R.id.spline_ll);
        TextView updateTaskTextView = (TextView) v.findViewById(R.id.updateTaskTextView);
        TextView deleteTaskTextView = (TextView) v.findViewById(R.id.deleteTaskTextView);
        TextView cancelTextView = (TextView) v.findViewById(R.id.cancelTextView);

        // A paused task offers "重启", a running one "暂停". An ended task has nothing to pause,
        // so that row and its divider are hidden.
        if ("4".equals(taskStatus)) {
            suspendTaskTextView.setText("重启");
            tvTip.setText("任务已暂停，重启后继续执行");
        } else if ("2".equals(taskStatus)) {
            suspendTaskTextView.setVisibility(View.GONE);
            splineLl.setVisibility(View.GONE);
            tvTip.setText("任务已结束");
        } else {
            suspendTaskTextView.setText("暂停");
            // A null or unknown taskStatus also lands here and is offered as pause. taskSwitch
            // only changes the tip: "2" drops the mention of looping.
            if ("2".equals(taskSwitch)) {
                tvTip.setText("暂停后，任务将不再提醒");
            } else {
                tvTip.setText("暂停后，任务将不再循环执行和提醒");
            }
        }

        suspendTaskTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 1 carries the row's label, which tells the caller pause from restart.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(1, suspendTaskTextView.getText().toString());
                }
                // The listener is called before dismiss(), because dismissing runs onDismiss,
                // which nulls both listeners.
                dismiss();
            }
        });
        deleteTaskTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Delete reports position 2 with a fixed label, while position 1 carries
                    // whatever text its row shows.
                    itemClickListener.onItemClick(2, "删除");
                }
                dismiss();
            }
        });
        updateTaskTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener1 != null) {
                    // Edit sends the static task object as it is now, which is null if the caller
                    // never set it.
                    itemClickListener1.onItemClick(botanyTaskDO);
                }
                dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        // A fresh view and PopupWindow are built on every call, so labels reflect the static
        // fields as they are at this moment.
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_popup_bottom, null);
        addView(view);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The host sets both listeners before every show, so they are let go here and
                // keep no finished screen alive.
                itemClickListener = null;
                itemClickListener1 = null;
                // Brightening is done here rather than in dismiss(), so the window is restored
                // however the popup closes.
                setWindowAlpa(false);
            }
        });
        show(view);
    }

    private void show(View view) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        // The isShowing check makes a repeated dismiss do nothing, so onDismiss runs once per
        // show.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    //控制背景灰色的过渡
    public void setWindowAlpa(boolean show) {
        // ValueAnimator exists only from Honeycomb on, so older systems skip the dim effect
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        final Window window = mContext.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_DIM_BEHIND is set on the host window itself, and the fade comes from animating that
        // window's alpha.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Showing fades the host window from full to half opacity over 400 ms, and dismissing runs
        // the reverse, ending back at 1.0.
        ValueAnimator animator = show
                ? ValueAnimator.ofFloat(1.0f, 0.5f)
                : ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new alpha into the same LayoutParams and reapplies it,
                // since changing lp alone does not update the window.
                lp.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    //暂停/重启（1）、删除（2）的回调
    public interface onPopupWindowItemClickListener {
        /**
         * position is 1 for pause/restart, with the row's current label, or 2 for delete, with
         * "删除".
         */
        void onItemClick(int position, String myColors);
    }

    //编辑的回调
    public interface onPopupWindowItemClickListener1 {
        /**
         * Receives the static botanyTaskDO field as it was when edit was tapped.
         */
        void onItemClick(BotanyTaskDO btdo);
    }
}
