/*
 * Shows a bottom-anchored popup whose two rows open the recharge list and the activation-code
 * screen, and dims the host window while it is up. showPopupWindow inflates the layout, wires the
 * row clicks through addView, builds a PopupWindow with a dismiss listener, and then calls show,
 * which displays it and starts the fade. setWindowAlpa animates the window alpha down on show and
 * back up on dismiss. The context given to the constructor must be an Activity because the dimming
 * casts it to one.
 */
package com.fenriza.xiaosenlin.util.PopupWindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.manage.ActivationCodeActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;

public class ActivationPopupOption {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private onPopupWindowItemClickListener itemClickListener;
    public static boolean bigdataexit = false;
    private String[] options;
    private TextView view;
    private int[] Colors;

    /**
     * The context is used for inflating, for starting activities and, cast to Activity, for
     * dimming the window.
     */
    public ActivationPopupOption(Context context, onPopupWindowItemClickListener itemClickListener) {
        mContext = context;
        this.itemClickListener = itemClickListener;
    }

    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    //设置选项文字
    public void setItemText(String... args) {
        this.options = args;
    }

    public void setColors(int... colors) {
        this.Colors = colors;
    }

    /**
     * Looks up the rows top2rl and top3rl in the freshly inflated layout; each tap starts its
     * activity from mContext and leaves the popup itself as it is.
     */
    private void addView(View contentView) {
        RelativeLayout rl_top2 = (RelativeLayout)contentView.findViewById(R.id.top2rl);
        RelativeLayout rl_top3 = (RelativeLayout)contentView.findViewById(R.id.top3rl);

        rl_top2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, UserRechargeListActivity.class);
                mContext.startActivity(intent);
            }
        });
        rl_top3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, ActivationCodeActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Each call made while no popup is showing inflates a new view and creates a new PopupWindow.
     */
    public void showPopupWindow() {
        // Returning here keeps a second call from stacking another popup and another fade on top
        // of the one already shown.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }

        // Inflating with a null root leaves sizing to the PopupWindow below: full width and the
        // content's own height.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activation_popup_bottom, null);
        //设置各个控件的点击响应
        addView(contentView);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(null);
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // inside them.
        mPopupWindow.setClippingEnabled(false);
        // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
        // popup, which fires the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);




        // This is the only place the dim is undone, so every way of closing the popup goes through
        // it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当PopupWindow消失时,恢复其为原来的颜色
                setWindowAlpa(false);
            }
        });
        //显示PopupWindow

        show(contentView);

    }

    private void show(View parent) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge; the parent view
            // only supplies the window to attach to.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // showPopupWindow returns early while a popup is showing, so this fades once per popup.
        setWindowAlpa(true);
    }


    public interface onPopupWindowItemClickListener {
        void onItemClick(boolean bigdataexit);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setWindowAlpa(boolean alpa) {
        // Below API 11 neither fade runs, so the window is never dimmed.
        if (Build.VERSION.SDK_INT < 11) {//ValueAnimator 需要 API 11
            return;
        }
        // Throws ClassCastException if the context is not an Activity.
        Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams
                lp = window.getAttributes();
        // The mask limits the change to FLAG_ALT_FOCUSABLE_IM, which is set while dimmed and
        // cleared on restore.
        window.setFlags(alpa ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM : 0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ValueAnimator alphaAnimation;
        if (alpa) {
            // Fades from 1 to 0.5 over 400 ms; with the default interpolator the window sits near
            // 0.75 halfway through.
            alphaAnimation = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            alphaAnimation = ValueAnimator.ofFloat(0.5f, 1f);
        }
        alphaAnimation.setDuration(400);
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the shared layout params and reapplies
                // them to the window.
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                window.setAttributes(lp);

            }
        });
        alphaAnimation.start();

    }

    /**
     * Both getters read string resources through the stored context.
     */
    public String getAppName() {
        return mContext.getResources().getString(R.string.app_name);
    }
    public String getAppVersion() {
        return mContext.getResources().getString(R.string.app_version);
    }
}
