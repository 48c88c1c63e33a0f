// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One wheel of items (tagged "option"), opening on the first; OK reports the picked index and item. */
public class OptionPicker extends ConfirmPicker {

    private final NumberWheel wheelView;
    private final List<Object> data = new ArrayList<>();
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelView = new NumberWheel(activity);
        wheelView.setTag("option");
        setBodyView(wheelView);
        wheelView.setItems(0, new String[0]);
    }

    /** The items, shown as their text. */
    public void setData(Object... data) {
        this.data.clear();
        this.data.addAll(Arrays.asList(data));
        String[] texts = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            texts[i] = String.valueOf(data[i]);
        }
        wheelView.setItems(0, texts);
        wheelView.setValue(0);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    /** With no items there is nothing to report. */
    @Override
    protected void onOk() {
        if (onOptionPickedListener == null || data.isEmpty()) {
            return;
        }
        int position = wheelView.getValueWithin(0, data.size() - 1);
        onOptionPickedListener.onOptionPicked(position, data.get(position));
    }
}
