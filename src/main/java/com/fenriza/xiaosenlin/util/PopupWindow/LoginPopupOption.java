/*
 * Shows a bottom-anchored consent dialog whose body text holds two tappable links, one opening
 * UserXieyiActivity and one opening UserYinsiActivity, plus disagree and agree buttons that report
 * the choice through onPopupWindowItemClickListener and then close the dialog. showPopupWindow
 * inflates login_popup_bottom, addView wires the text and buttons, and the PopupWindow is
 * configured and shown by show(), which also dims the host window through setWindowAlpa. The
 * dismiss listener undims the window again. The Context must be an Activity, because the dimming
 * casts it to one.
 */
package com.fenriza.xiaosenlin.util.PopupWindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.user.UserXieyiActivity;
import com.fenriza.xiaosenlin.activity.user.UserYinsiActivity;

public class LoginPopupOption {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private onPopupWindowItemClickListener itemClickListener;
    private String[] options;

    private TextView view;
    private int[] Colors;
    //大数据展示
    public static boolean bigdataexit=false;

    /**
     * Both buttons call the listener given here, so it has to be set before the dialog is shown.
     */
    public LoginPopupOption(Context mContext, onPopupWindowItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }
    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemText(String... options) {
        this.options = options;
    }

    public void setColors(int... colors){
        this.Colors = colors;
    }

    /**
     * Builds the agreement text with two clickable ranges and connects the two buttons to the
     * listener, working on the freshly inflated view passed in by showPopupWindow.
     */
    private void addView(View v) {
        SpannableStringBuilder spannableStr = new SpannableStringBuilder("亲爱的用户，在您登录注册为浇水管家用户的过程中，您需要完成我们的登录注册流程并通过点击同意的形式在线签署浇水管家《用户协议》和《隐私协议》，我们可能会收集您的微信昵称、头像，用于创建游浇水管家用户。请您务必仔细阅读，充分理解协议中的条款内容后再点击同意，尤其是加粗字体。\n" +
                "【请您注意】如果您不同意上述协议或其中任何条款约定，请您停止登录注册。如果您按照登录注册流程提示允许授权、阅读并同意上述协议且完成全部登录注册流程后，即表示您已经充分阅读、理解并接受协议的全部内容。");
        // The link range is fixed at character offsets 56 to 62 of the string above, so editing
        // text before it moves the link onto other characters.
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The super call applies the link colour, and dropping the underline leaves the
                // coloured text as the only link marker.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mContext, UserXieyiActivity.class);
                mContext.startActivity(intent);
            }

        },56,62,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link covers offsets 63 to 69 and leaves one unlinked character between the
        // two ranges.
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mContext, UserYinsiActivity.class);
                mContext.startActivity(intent);
            }

        },63,69,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //配置给TextView
        TextView textView = (TextView) v.findViewById(R.id.info);
        // A transparent highlight stops a tapped link from keeping a coloured background box.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableStr);
        //开始响应点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        //功能按钮
        Button mButton1 = (Button) v.findViewById(R.id.btn_disagree);
        Button mButton2 = (Button) v.findViewById(R.id.btn_agree);

        //给按钮设置点击事件
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), and dismiss() fires the dismiss listener,
                // which restores the window alpha.
                itemClickListener.onItemClick(false);
                dismiss();
            }
        });
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(true);
                dismiss();
            }
        });
    }
    /**
     * Each call inflates a new view and assigns a new PopupWindow to mPopupWindow, so dismiss()
     * only reaches the most recently created popup.
     */
    public void showPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.login_popup_bottom, null);
        addView(view);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);

        //背景颜色
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setClippingEnabled( false );
        // Focusable lets the popup take touches and the back key, so back also closes it and runs
        // the same dismiss listener.
        mPopupWindow.setFocusable(true);

        //点击外部,触屏则PopupWindow消失
        mPopupWindow.setOutsideTouchable(true);
        //监视PopupWindow关闭时的状态
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every way of closing, whether a button, an outside tap or back, so
                // the window always returns to full opacity.
                setWindowAlpa(false);
            }
        });
        show(view);
    }

    private void show(View view) {
        // Showing is skipped when already visible, but the dimming below still runs on every call.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            //showAtLocation(View parent, int gravity, int x, int y)
            //相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    //控制背景灰色的过渡
    public void setWindowAlpa(boolean show) {
        // ValueAnimator only exists from HONEYCOMB on, so older devices get no dimming.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        final Window window = ((Activity)mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The second argument is the mask, so this sets FLAG_ALT_FOCUSABLE_IM while showing and
        // clears it when hiding.
        window.setFlags(show ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM : 0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ValueAnimator animator;
        if (show) {
            // 0.0f为透明状态，1.0f为完全不透明，这里把背景由完全不透明变为半透明0.5f
            animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }
        // Over 400 ms the alpha runs from 1.0 to 0.5 when showing. With the default
        // accelerate-decelerate easing, the midpoint at 200 ms gives 0.75.
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpa = (Float)animation.getAnimatedValue();
                // lp is the window's own attributes object, so it is changed and applied again on
                // every animation frame.
                lp.alpha= alpa;
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    //获取App 名称
    public String getAppName(){
        // Both getters read string resources, app_name here and app_version below.
        return mContext.getResources().getString(R.string.app_name);
    }
    //获取App 版本
    public String getAppVersion(){
        return  mContext.getResources().getString(R.string.app_version);
    }



    //回调接口，实现成功点击事件
    public interface onPopupWindowItemClickListener{
        /**
         * isAgree is true from btn_agree and false from btn_disagree.
         */
        void onItemClick(boolean isAgree);
    }
}
