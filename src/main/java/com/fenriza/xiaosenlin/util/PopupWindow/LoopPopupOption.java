/*
 * Shows a bottom popup for choosing a repeat interval: a recommended value, none (无), or a custom
 * count from 1 to 30 in the unit 日, 周 or 月. The result is written into the TextView passed in and
 * reported through onPopupWindowItemClickListener. The selection lives in static fields, so it
 * carries over between instances and opens. Callers can set these fields before showPopupWindow to
 * preset the rows. addView reads them once to build the view, and its click handlers change both
 * the check marks and the fields. showPopupWindow inflates loop_popup_bottom, show() displays and
 * dims the host Activity window, and the dismiss listener restores its alpha.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.BaseApplication;

public class LoopPopupOption {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private onPopupWindowItemClickListener itemClickListener;
    private String[] options;

    private TextView view;
    private int[] Colors;
    //大数据展示
    public static boolean bigdataexit=false;
    /**
     * addView shows the recommended row only while this is true, and the 无 row only while
     * bigdataexit is true. Both are read each time the view is built.
     */
    public static boolean botanyisexit=true;
    /**
     * An empty loopNum means no number is chosen. Finish then shows "无" and reports 0 for 无
     * (loopChoose "2"), else 1.
     */
    public static String  loopNum ="1";
    /**
     * Set only by the unit picker, or reset to 日 when the recommended or custom row is selected.
     */
    public static String  loopType ="日";
    /**
     * Shown in the recommended row and copied into loopNum when that row is picked, so finishing
     * with it selected requires an integer string.
     */
    public static String tuijianloopNum="0";
    /**
     * "4" means no row is selected. It is set by tapping a selected row again or by cancel.
     */
    public static String loopChoose ="3";//1--推荐，2--无，3--自定义

    /**
     * view is the TextView into which finish writes the summary, either "每…" or "无".
     */
    public LoopPopupOption(Context mContext,TextView view, onPopupWindowItemClickListener itemClickListener) {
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

    public void setColors(int... colors){
        this.Colors = colors;
    }

    private void addView(View v) {
        LinearLayout wuLayout=v.findViewById(R.id.loopwuLinearLayout);
        LinearLayout tuijianLayout=v.findViewById(R.id.looptuijianLinearLayout);

        // Row visibility comes from the static flags, so they must be set before showPopupWindow
        // to take effect.
        if (!botanyisexit){
            tuijianLayout.setVisibility(View.GONE);
        }else {
            tuijianLayout.setVisibility(View.VISIBLE);
        }
        if(bigdataexit){
            wuLayout.setVisibility(View.VISIBLE);
        }else {
            wuLayout.setVisibility(View.GONE);
        }

        LinearLayout zidingyiLayout=v.findViewById(R.id.loopzidingyiLinearLayout);
        ImageView loopwu=v.findViewById(R.id.loopwu);
        ImageView looptuijian=v.findViewById(R.id.looptuijian);
        ImageView loopzidingyi=v.findViewById(R.id.loopzidingyi);

        TextView loopNumTextView=v.findViewById(R.id.loopNumTextView);
        TextView tuijianNumTextView=v.findViewById(R.id.tuijianloopNumTextView);
        TextView loopTypeTextView=v.findViewById(R.id.loopTypeTextView);

        LinearLayout loopTypeLinearLayout=v.findViewById(R.id.loopTypeLinearLayout);
        LinearLayout loopNumLinearLayout=v.findViewById(R.id.loopNumLinearLayout);

        tuijianNumTextView.setText("每"+tuijianloopNum+"天循环一次");

        // Only the check mark matching loopChoose is made visible here; the others keep the
        // visibility the layout gives them.
        if (loopChoose.equals("1")){
            looptuijian.setVisibility(View.VISIBLE);
        }else if (loopChoose.equals("2")){
            loopwu.setVisibility(View.VISIBLE);
        }else if (loopChoose.equals("3")){
            loopzidingyi.setVisibility(View.VISIBLE);
        }
        loopTypeTextView.setText(loopType);

        // For example, loopNum "3" with loopType "周" shows "3周", and an empty loopNum shows only
        // the unit.
        loopNumTextView.setText(loopNum+loopType);


        loopTypeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OptionPicker needs an Activity, which BaseApplication resolves from mContext.
                Activity	activity	= BaseApplication.getActivityByContext(mContext);

                OptionPicker picker = new OptionPicker(activity);
                picker.setData("日","周","月");
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // Changing the unit hides the recommended check mark but leaves loopChoose
                        // and loopNum as they were.
                        looptuijian.setVisibility(View.GONE);
                        System.out.println("item====="+item);
                        System.out.println("position====="+position);
                        loopTypeTextView.setText(String.valueOf(item));
                        loopNumTextView.setText(loopNum+item);
                        loopType= String.valueOf(item);
                    }
                });
                picker.show();
            }
        });
        loopNumLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity= BaseApplication.getActivityByContext(mContext);

                OptionPicker picker = new OptionPicker(activity);
                picker.setData("1","2","3","4","5","6","7","8","9","10",
                        "11","12","13","14","15","16","17","18","19","20",
                        "21","22","23","24","25","26","27","28","29","30");
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        System.out.println("item====="+item);
                        System.out.println("position====="+position);
                        looptuijian.setVisibility(View.GONE);
                        // item is an Object, so + concatenates, and picking "7" with unit 日 shows
                        // "7日". Picking a number always switches the selection to custom ("3").
                        loopNumTextView.setText(String.valueOf(item+loopType));
                        loopNum= item.toString();
                        loopChoose="3";
                        loopzidingyi.setVisibility(View.VISIBLE);
                        loopwu.setVisibility(View.GONE);
                    }
                });
                picker.show();
            }
        });
        wuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping 无 while it is selected only deselects it ("4"), leaving loopNum empty
                // from the earlier select.
                if (loopChoose.equals("2")){
                    loopwu.setVisibility(View.GONE);
                    loopChoose="4";
                }else {
                    loopwu.setVisibility(View.VISIBLE);
                    looptuijian.setVisibility(View.GONE);
                    loopzidingyi.setVisibility(View.GONE);
                    loopChoose="2";
                    // Clearing loopNum makes finish show "无" and report 0.
                    loopNum="";
                    loopNumTextView.setText("天");
                }
            }
        });
        tuijianLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting recommended copies tuijianloopNum into loopNum and forces the unit to
                // 日. Tapping it again deselects it but keeps that number.
                if (loopChoose.equals("1")){
                    looptuijian.setVisibility(View.GONE);
                    loopChoose="4";//取消
                }else {
                    looptuijian.setVisibility(View.VISIBLE);
                    loopwu.setVisibility(View.GONE);
                    loopzidingyi.setVisibility(View.GONE);
                    loopChoose="1";
                    loopNumTextView.setText(tuijianloopNum+"天");
                    loopNum=tuijianloopNum;
                    loopTypeTextView.setText("日");
                    loopType="日";
                }
            }
        });
        zidingyiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting custom clears the number, so the user has to pick one, and the unit
                // resets to 日.
                if (loopChoose.equals("3")){
                    loopzidingyi.setVisibility(View.GONE);
                    loopChoose="4";
                }else {
                    loopzidingyi.setVisibility(View.VISIBLE);
                    loopwu.setVisibility(View.GONE);
                    looptuijian.setVisibility(View.GONE);
                    loopChoose="3";
                    loopNum="";
                    loopNumTextView.setText("天");
                    loopTypeTextView.setText("日");
                    loopType="日";
                }

            }
        });
        TextView cancelTextView=v.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener but still leaves loopChoose "4" and
                // an empty loopNum in the statics for the next open.
                loopChoose="4";
                loopNum="";
                dismiss();
            }
        });
        TextView finishTextView=v.findViewById(R.id.finishTextView);
        finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: loopNum "5" and loopType "周" show "每5周" and call onItemClick(5, "周").
                // An empty loopNum shows "无" and reports 0 for 无 (loopChoose "2"), else 1.
                if(loopNum.equals("")){
                    // For example, re-selecting custom without picking a number leaves loopChoose
                    // "3" and loopNum "", so finish shows "无" yet reports (1, "日").
                    loopNum=loopChoose.equals("2")?"0":"1";
                    view.setText("无");
                }else {
                    view.setText("每"+loopNum+loopType);
                }
                // Integer.valueOf parses loopNum, which was stored back above, so the static field
                // holds the same value that was reported.
                itemClickListener.onItemClick(Integer.valueOf(loopNum),loopType);
                dismiss();

            }
        });

    }
    /**
     * Each call inflates a fresh layout, so addView rebuilds every row from the current static
     * state.
     */
    public void showPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.loop_popup_bottom, null);
        addView(view);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);

        //背景颜色
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setClippingEnabled( false );
        mPopupWindow.setFocusable(true);

        //点击外部,触屏则PopupWindow消失
        mPopupWindow.setOutsideTouchable(true);
        //监视PopupWindow关闭时的状态
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every way of closing, including finish, cancel, an outside tap and
                // back, and restores the window to full opacity.
                setWindowAlpa(false);
            }
        });
        show(view);
    }

    private void show(View view) {
        // Showing is skipped when already visible, but the dimming still runs on every call.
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
        // ValueAnimator requires HONEYCOMB or later, and mContext must be an Activity for the cast
        // below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        final Window window = ((Activity)mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The mask argument makes this set FLAG_ALT_FOCUSABLE_IM while showing and clear it on
        // hide.
        window.setFlags(show ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM : 0, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ValueAnimator animator;
        if (show) {
            // 0.0f为透明状态，1.0f为完全不透明，这里把背景由完全不透明变为半透明0.5f
            animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }
        // Alpha moves between 1.0 and 0.5 over 400 ms, in the direction chosen by show.
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpa = (Float)animation.getAnimatedValue();
                // lp is changed and applied again on each frame so the window alpha follows the
                // animation.
                lp.alpha= alpa;
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    //回调接口，实现成功点击事件
    public interface onPopupWindowItemClickListener{
        /**
         * loopType is one of 日, 周 or 月. loopNum comes from the 1–30 picker, tuijianloopNum, 0 for
         * 无, or 1 when none was chosen.
         */
        void onItemClick(int loopNum,String loopType);
    }
}
