// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/** Hour and minute wheels; OK reports the picked time. */
public class TimePicker extends ConfirmPicker {

    private final TimeWheelLayout wheelLayout;
    private OnTimePickedListener onTimePickedListener;

    public TimePicker(Activity activity) {
        super(activity);
        wheelLayout = new TimeWheelLayout(activity);
        setBodyView(wheelLayout);
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        onTimePickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onTimePickedListener != null) {
            onTimePickedListener.onTimePicked(wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(),
                    wheelLayout.getSelectedSecond());
        }
    }
}
