/*
 * Shows a bottom sheet where the user ticks reminder rules, keeping the picks in two static lists
 * shared by every instance: remindList holds type codes "0" to "6" and remindNameList holds their
 * display labels in the same pick order. showPopupWindow inflates the layout, lets addView tick
 * what remindList already holds and wire the toggles, then wraps the view in a PopupWindow and
 * dims the host window. Code "0" (label 无) excludes all others: choosing it clears the lists, and
 * choosing any other code drops it. However the popup closes, the dismiss listener joins
 * remindNameList into the constructor's TextView and restores brightness.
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
 * 提醒人规则弹窗
 */

public class RemindPopupOption {

    /**
     * Must be an Activity, since setWindowAlpa casts it to read and change the host window.
     */
    private Context mContext;
    private String[] options;
    private int[] Colors;
    private PopupWindow mPopupWindow;
    private onPopupWindowItemClickListener itemClickListener;
    /**
     * Receives the joined reminder labels whenever the popup closes.
     */
    private TextView view;
    /**
     * Static, so every instance and every showing share one selection; the ticks shown at build
     * time come from whatever it holds at that moment.
     */
    public static List<String> remindList = new ArrayList<>();// 类型
    /**
     * Kept in step with remindList by the click handlers; only this list, not remindList, feeds
     * the TextView text.
     */
    public static List<String> remindNameList = new ArrayList<>();// 类型名称

    /**
     * Only stores references; nothing is inflated until showPopupWindow.
     */
    public RemindPopupOption(Context mContext, TextView view) {
        this.mContext = mContext;
        this.view = view;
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
     * Marks the ticks from remindList on the freshly inflated layout and attaches the toggle,
     * cancel and finish handlers; the handlers close over the final ImageViews, so each tap
     * updates the tick and both static lists together.
     */
    private void addView(View contentView) {
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        LinearLayout wuLinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandwuLinearLayout);
        LinearLayout startLinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandstartLinearLayout);
        LinearLayout start5LinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandstart5LinearLayout);
        LinearLayout start10LinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandstart10LinearLayout);
        LinearLayout yuqi1hLinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandyuqi1hLinearLayout);
        LinearLayout yuqi10LinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandyuqi10LinearLayout);
        LinearLayout yuqiLinearLayout = (LinearLayout) contentView.findViewById(R.id.remiandyuqiLinearLayout);
        final ImageView remiandwu = (ImageView) contentView.findViewById(R.id.remiandwu);
        final ImageView remiandstart = (ImageView) contentView.findViewById(R.id.remiandstart);
        final ImageView remiandstart5 = (ImageView) contentView.findViewById(R.id.remiandstart5);
        final ImageView remiandstart10 = (ImageView) contentView.findViewById(R.id.remiandstart10);
        final ImageView remiandyuqi1h = (ImageView) contentView.findViewById(R.id.remiandyuqi1h);
        final ImageView remiandyuqi10 = (ImageView) contentView.findViewById(R.id.remiandyuqi10);
        final ImageView remiandyuqi = (ImageView) contentView.findViewById(R.id.remiandyuqi);
        // Codes outside "0" to "6" are skipped, and any tick not matched keeps whatever visibility
        // the layout gives it.
        for (String type : remindList) {
            if (type.equals("0")) {
                remiandwu.setVisibility(View.VISIBLE);
            } else if (type.equals("1")) {
                remiandstart.setVisibility(View.VISIBLE);
            } else if (type.equals("2")) {
                remiandstart5.setVisibility(View.VISIBLE);
            } else if (type.equals("3")) {
                remiandstart10.setVisibility(View.VISIBLE);
            } else if (type.equals("4")) {
                remiandyuqi1h.setVisibility(View.VISIBLE);
            } else if (type.equals("5")) {
                remiandyuqi10.setVisibility(View.VISIBLE);
            } else if (type.equals("6")) {
                remiandyuqi.setVisibility(View.VISIBLE);
            }
        }

        wuLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing by index 0 relies on "0" being the only entry, which these handlers
                // keep: picking "0" clears the list first and every other pick removes "0".
                // Deselecting it leaves both lists empty.
                if (remindList.contains("0")) {
                    remiandwu.setVisibility(View.GONE);
                    remindList.remove(0);
                    remindNameList.clear();
                } else {
                    // Picking 无 clears every other code and hides all other ticks, so for example
                    // ["1","3"] becomes ["0"] and the labels become just 无.
                    remindList.clear();
                    remindList.add("0");
                    remiandwu.setVisibility(View.VISIBLE);
                    remiandstart.setVisibility(View.GONE);
                    remiandstart5.setVisibility(View.GONE);
                    remiandstart10.setVisibility(View.GONE);
                    remiandyuqi1h.setVisibility(View.GONE);
                    remiandyuqi10.setVisibility(View.GONE);
                    remiandyuqi.setVisibility(View.GONE);
                    remindNameList.clear();
                    remindNameList.add("无");
                }
            }
        });
        startLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes "1" to "6" share this toggle: if present, hide the tick and remove code
                // and label; otherwise show it, add both, and drop any "0"/无 entry so 无 never sits
                // beside a real rule.
                if (remindList.contains("1")) {
                    remiandstart.setVisibility(View.GONE);
                    // remove(int) at the found position removes that one "1" entry; the label is
                    // removed by value, which takes its first match.
                    int index = remindList.indexOf("1");
                    remindList.remove(index);
                    remindNameList.remove("任务开始时(提醒：参与人)");
                } else {
                    remiandstart.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    // Appending keeps pick order, so the labels later join in tap order; tapping
                    // code 3 then code 1 puts the 10-minute label before the start label.
                    remindList.add("1");
                    remindNameList.add("任务开始时(提醒：参与人)");
                    remindList.remove("0");
                    remindNameList.remove("无");
                }
            }
        });
        start5LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindList.contains("2")) {
                    remiandstart5.setVisibility(View.GONE);
                    int index = remindList.indexOf("2");
                    remindList.remove(index);
                    remindNameList.remove("开始前5分钟(提醒：参与人)");
                } else {
                    remiandstart5.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    remindList.add("2");
                    remindList.remove("0");
                    remindNameList.add("开始前5分钟(提醒：参与人)");
                    remindNameList.remove("无");
                }
            }
        });
        start10LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindList.contains("3")) {
                    remiandstart10.setVisibility(View.GONE);
                    int index = remindList.indexOf("3");
                    remindList.remove(index);
                    remindNameList.remove("开始前10分钟(提醒：参与人)");
                } else {
                    remiandstart10.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    remindList.add("3");
                    remindList.remove("0");
                    remindNameList.add("开始前10分钟(提醒：参与人)");
                    remindNameList.remove("无");
                }
            }
        });
        yuqi1hLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes "4" to "6" repeat the same toggle; each label string has to match exactly
                // between its add and remove call, or the removal leaves the label in place.
                if (remindList.contains("4")) {
                    remiandyuqi1h.setVisibility(View.GONE);
                    int index = remindList.indexOf("4");
                    remindList.remove(index);
                    remindNameList.remove("逾期前1小时(提醒：负责人、参与人)");
                } else {
                    remiandyuqi1h.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    remindList.add("4");
                    remindList.remove("0");
                    remindNameList.add("逾期前1小时(提醒：负责人、参与人)");
                    remindNameList.remove("无");
                }
            }
        });
        yuqi10LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindList.contains("5")) {
                    remiandyuqi10.setVisibility(View.GONE);
                    int index = remindList.indexOf("5");
                    remindList.remove(index);
                    remindNameList.remove("逾期前10分钟(提醒：负责人、参与人)");
                } else {
                    remiandyuqi10.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    remindList.add("5");
                    remindList.remove("0");
                    remindNameList.add("逾期前10分钟(提醒：负责人、参与人)");
                    remindNameList.remove("无");
                }
            }
        });
        yuqiLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindList.contains("6")) {
                    remiandyuqi.setVisibility(View.GONE);
                    int index = remindList.indexOf("6");
                    remindList.remove(index);
                    remindNameList.remove("任务逾期时(提醒：负责人、参与人)");
                } else {
                    remiandyuqi.setVisibility(View.VISIBLE);
                    remiandwu.setVisibility(View.GONE);
                    remindList.add("6");
                    remindList.remove("0");
                    remindNameList.add("任务逾期时(提醒：负责人、参与人)");
                    remindNameList.remove("无");
                }
            }
        });
        // Cancel empties both lists before closing, so the dismiss listener writes an empty string
        // to the TextView and the earlier selection is gone.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindList.clear();
                remindNameList.clear();
                dismiss();
            }
        });
        TextView finishTextView = (TextView) contentView.findViewById(R.id.finishTextView);
        // Finish keeps the current lists and only closes; the dismiss listener then publishes the
        // labels.
        finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Inflates a new view and PopupWindow on every call, replacing mPopupWindow, so the ticks
     * reflect remindList at the moment of the call.
     */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.remind_popup_bottom, null);
        addView(contentView);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(null);
        // With focusable and outside-touchable set, a tap outside or Back closes the popup through
        // PopupWindow itself and skips dismiss(), so the dismiss listener refreshes the TextView.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // 监听关闭
            @Override
            public void onDismiss() {
                // Restores full brightness and shows the kept labels however the popup was closed.
                String nameList = "";
                // Labels are concatenated with no separator, so two picks give one run-on string
                // and an empty list gives "".
                for (int i = 0; i < remindNameList.size(); i++) {
                    nameList += remindNameList.get(i);
                }
                view.setText(nameList);
                setWindowAlpa(false);
            }
        });
        show(contentView);
    }

    /**
     * Shows at the bottom edge only if not already showing, yet starts the dim animation on every
     * call.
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
        // Does nothing when the popup is not showing. The dismiss listener rewrites the TextView.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置窗口亮度
     */
    public void setWindowAlpa(boolean isvisibility) {
        // ValueAnimator exists from API 11, so older devices skip the dimming.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        // Throws ClassCastException if the constructor's Context is not an Activity.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_DIM_BEHIND is set on both the dim and the restore call and is never cleared here.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Dimming animates window alpha from 1.0 to 0.5 and restoring from 0.5 to 1.0, each over
        // 400 ms.
        ValueAnimator localValueAnimator = isvisibility
                ? ValueAnimator.ofFloat(new float[]{1.0F, 0.5F})
                : ValueAnimator.ofFloat(new float[]{0.5F, 1.0F});
        localValueAnimator.setDuration(400L);
        localValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The same lp object, fetched once, is changed each frame and pushed back with
                // setAttributes so the new alpha takes effect.
                lp.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                window.setAttributes(lp);
            }
        });
        localValueAnimator.start();
    }

    public interface onPopupWindowItemClickListener {
        void onItemClick(int pos);
    }

}
