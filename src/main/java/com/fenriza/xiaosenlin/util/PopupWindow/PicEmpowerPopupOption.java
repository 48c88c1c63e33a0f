/*
 * Shows a bottom popup that explains why storage access is needed to read album pictures, and lets
 * the user agree or disagree. The explanation text is set in code when the view is built. Each
 * button reports its choice to the constructor's listener and then closes the popup. The host
 * Activity's window is dimmed while the popup shows and restored on any dismissal; no permission
 * is requested here.
 */
package com.fenriza.xiaosenlin.util.PopupWindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenriza.xiaosenlin.R;

/**
 * 相册权限说明弹窗：在申请存储权限之前说明用途，同意后由调用方申请权限。
 */
public class PicEmpowerPopupOption {
    /**
     * Must be an Activity: besides inflating the layout, it is cast to reach the window that is
     * dimmed.
     */
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Kept for the life of the popup and called with no null check, so constructing with null
     * makes either button throw NullPointerException.
     */
    private onPopupWindowItemClickListener itemClickListener;
    private int[] Colors;

    public PicEmpowerPopupOption(Context mContext, onPopupWindowItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    public void setColors(int... colors) {
        this.Colors = colors;
    }

    private void addView(View v) {
        TextView info = (TextView) v.findViewById(R.id.info);
        // The text is fixed here, replacing whatever the layout holds for the info view.
        info.setText("为了选择和上传图片，需要获取您设备的存储权限，用于读取相册中的图片。不同意不影响使用其他功能。");
        Button btnDisagree = (Button) v.findViewById(R.id.btn_disagree);
        Button btnAgree = (Button) v.findViewById(R.id.btn_agree);
        // The callback runs before dismiss(), as in LoginPopupOption.
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagree reports false and agree reports true; neither touches permissions,
                // leaving any request to the listener.
                itemClickListener.onItemClick(false);
                dismiss();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(true);
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pic_popup_bottom, null);
        addView(view);
        // A full-width, content-high popup; a fresh one is created on every call, so only the
        // latest can be closed through dismiss().
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dim on every close, since both buttons go through dismiss() and so
                // through this listener.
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
        // The isShowing check makes a second dismiss, or one before showing, do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    //控制背景灰色的过渡
    public void setWindowAlpa(boolean show) {
        // ValueAnimator arrived in Honeycomb, so older systems get no dimming.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        // mContext must be an Activity, or this cast throws ClassCastException.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Showing animates alpha from 1.0 to 0.5 and dismissing from 0.5 to 1.0, each over 400 ms.
        ValueAnimator animator = show
                ? ValueAnimator.ofFloat(1.0f, 0.5f)
                : ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the alpha into the shared LayoutParams and reapplies it to the
                // window.
                lp.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    //回调接口
    public interface onPopupWindowItemClickListener {
        /**
         * agree is true from the agree button and false from the disagree button.
         */
        void onItemClick(boolean agree);
    }
}
