/*
 * Shows a bottom sheet of four fertilizer toggles whose choices live in the static shiFeiList,
 * shared by every instance. showPopupWindow inflates the layout, and addView sets each tick from
 * the list and wires the toggles, cancel and finish before the PopupWindow is built and shown with
 * the host window dimmed. Toggles add or remove the fertilizer name in place; finish hands the
 * list to the listener, while cancel swaps in a new empty list. Closing by any route restores
 * brightness through the dismiss listener.
 */
package com.fenriza.xiaosenlin.util.PopupWindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenriza.xiaosenlin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 施肥
 */

public class ShifeiPopupOption {
    /**
     * Must be an Activity, because setWindowAlpa casts it.
     */
    private Context mContext;
    private String[] options;
    private int[] Colors;
    private PopupWindow mPopupWindow;
    private TextView view;
    /**
     * Starts null, so a list must be assigned before showPopupWindow or addView fails on its first
     * contains call.
     */
    public static List<String> shiFeiList;
    /**
     * Called by the finish button, so it has to be non-null by the time finish is tapped.
     */
    private onPopupWindowItemClickListener itemClickListener;

    /**
     * Takes the listener up front so finish can report without a separate setter call.
     */
    public ShifeiPopupOption(Context mContext, TextView view, onPopupWindowItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.view = view;
        this.itemClickListener = itemClickListener;
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemText(String... options) {
        this.options = options;
    }

    public void setColors(int... colors) {
        this.Colors = colors;
    }

    /**
     * Every tick is set explicitly to VISIBLE or GONE from shiFeiList, so a list kept from an
     * earlier showing reopens with its choices ticked.
     */
    private void addView(View contentView) {
        LinearLayout liusuanLinearLayout = (LinearLayout) contentView.findViewById(R.id.liusuanLinearLayout);
        LinearLayout linsuanLinearLayout = (LinearLayout) contentView.findViewById(R.id.linsuanLinearLayout);
        LinearLayout yyyLinearLayout = (LinearLayout) contentView.findViewById(R.id.yyyLinearLayout);
        LinearLayout fhfLinearLayout = (LinearLayout) contentView.findViewById(R.id.fhfLinearLayout);
        final ImageView liusuanImageView = (ImageView) contentView.findViewById(R.id.liusuanImageView);
        final ImageView linsuanImageView = (ImageView) contentView.findViewById(R.id.linsuanImageView);
        final ImageView yyyImageView = (ImageView) contentView.findViewById(R.id.yyyImageView);
        final ImageView fhfImageView = (ImageView) contentView.findViewById(R.id.fhfImageView);
        if (shiFeiList.contains("硫酸亚铁")) {
            liusuanImageView.setVisibility(View.VISIBLE);
        } else {
            liusuanImageView.setVisibility(View.GONE);
        }
        if (shiFeiList.contains("磷酸二氢钾")) {
            linsuanImageView.setVisibility(View.VISIBLE);
        } else {
            linsuanImageView.setVisibility(View.GONE);
        }
        if (shiFeiList.contains("通用营养液")) {
            yyyImageView.setVisibility(View.VISIBLE);
        } else {
            yyyImageView.setVisibility(View.GONE);
        }
        if (shiFeiList.contains("复合肥")) {
            fhfImageView.setVisibility(View.VISIBLE);
        } else {
            fhfImageView.setVisibility(View.GONE);
        }
        // Each toggle checks by name and adds only when absent, so these taps never put the same
        // name in twice; order follows tapping, so 复合肥 then 硫酸亚铁 gives [复合肥, 硫酸亚铁].
        liusuanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiFeiList.contains("硫酸亚铁")) {
                    liusuanImageView.setVisibility(View.GONE);
                    shiFeiList.remove("硫酸亚铁");
                } else {
                    liusuanImageView.setVisibility(View.VISIBLE);
                    shiFeiList.add("硫酸亚铁");
                }
            }
        });
        linsuanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiFeiList.contains("磷酸二氢钾")) {
                    linsuanImageView.setVisibility(View.GONE);
                    shiFeiList.remove("磷酸二氢钾");
                } else {
                    linsuanImageView.setVisibility(View.VISIBLE);
                    shiFeiList.add("磷酸二氢钾");
                }
            }
        });
        yyyLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiFeiList.contains("通用营养液")) {
                    yyyImageView.setVisibility(View.GONE);
                    shiFeiList.remove("通用营养液");
                } else {
                    yyyImageView.setVisibility(View.VISIBLE);
                    shiFeiList.add("通用营养液");
                }
            }
        });
        fhfLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiFeiList.contains("复合肥")) {
                    fhfImageView.setVisibility(View.GONE);
                    shiFeiList.remove("复合肥");
                } else {
                    fhfImageView.setVisibility(View.VISIBLE);
                    shiFeiList.add("复合肥");
                }
            }
        });
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigns a new empty list instead of clearing, so a list object already handed to
                // the listener keeps its contents while the static field starts over.
                shiFeiList = new ArrayList<>();
                dismiss();
            }
        });
        TextView finishTextView = (TextView) contentView.findViewById(R.id.finishTextView);
        finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the static list object itself, so later toggles change what the receiver
                // holds unless cancel has replaced the field first.
                itemClickListener.onItemClick(shiFeiList);
                dismiss();
            }
        });
    }

    /**
     * Each call builds a fresh view and PopupWindow, replacing mPopupWindow.
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.loop_popup_shifei, null);
        addView(contentView);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setClippingEnabled(false);//这一句就可以让PopupWindow盖住StatusBar
        // Focusable plus outside-touchable lets a tap outside or Back close the popup, which still
        // runs the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // 监听关闭
            @Override
            public void onDismiss() {
                // Only brightness is restored; the result reaches callers through onItemClick, not
                // through the TextView.
                setWindowAlpa(false);
            }
        });
        show(contentView);
    }

    /**
     * Shows at the bottom only when not already showing, but starts the dim animation regardless.
     */
    private void show(View contentView) {
        if (mPopupWindow != null) {
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            }
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置窗口亮度
     */
    public void setWindowAlpa(boolean isvisibility) {
        // ValueAnimator needs API 11, so earlier versions skip the effect.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // With FLAG_ALT_FOCUSABLE_IM as the mask, true sets that bit while dimmed and false writes
        // 0 to it, clearing it on restore.
        window.setFlags(isvisibility ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM : 0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Alpha goes from 1.0 to 0.5 when showing and back when closing, over 400 ms, by changing
        // the same lp each frame.
        ValueAnimator localValueAnimator = isvisibility
                ? ValueAnimator.ofFloat(new float[]{1.0F, 0.5F})
                : ValueAnimator.ofFloat(new float[]{0.5F, 1.0F});
        localValueAnimator.setDuration(400L);
        localValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                window.setAttributes(lp);
            }
        });
        localValueAnimator.start();
    }

    public interface onPopupWindowItemClickListener {
        /**
         * Receives the live static list when finish is tapped.
         */
        void onItemClick(List<String> shiFeiList);
    }
}
