// Stand-in for AndroidPicker wheelpicker (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheel;

import java.util.Collections;
import java.util.List;

/**
 * Up to three wheels (tagged "first", "second", "third") whose items come from a LinkageProvider:
 * the second level's items follow the first pick, the third's the first two. The wheels open on
 * the provider's find…Index answers. OK reports the picked item of each level.
 */
public class LinkagePicker extends ConfirmPicker {

    private final NumberWheel firstWheel;
    private final NumberWheel secondWheel;
    private final NumberWheel thirdWheel;
    private LinkageProvider provider;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        firstWheel = addWheel(activity, layout, "first");
        secondWheel = addWheel(activity, layout, "second");
        thirdWheel = addWheel(activity, layout, "third");
        setBodyView(layout);
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0);
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird(0);
            }
        });
    }

    private static NumberWheel addWheel(Activity activity, LinearLayout layout, String tag) {
        NumberWheel wheel = new NumberWheel(activity);
        wheel.setTag(tag);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheel.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheel.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        List<?> first = firstData();
        firstWheel.setItems(0, texts(first));
        firstWheel.setValue(provider.findFirstIndex(null));
        fillSecond(provider.findSecondIndex(firstIndex(), null));
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        onLinkagePickedListener = listener;
    }

    private List<?> firstData() {
        List<?> data = provider.provideFirstData();
        return data != null ? data : Collections.emptyList();
    }

    private List<?> secondData(int firstIndex) {
        List<?> data = provider.linkageSecondData(firstIndex);
        return data != null ? data : Collections.emptyList();
    }

    private List<?> thirdData(int firstIndex, int secondIndex) {
        if (!provider.thirdLevelVisible()) {
            return Collections.emptyList();
        }
        List<?> data = provider.linkageThirdData(firstIndex, secondIndex);
        return data != null ? data : Collections.emptyList();
    }

    private int firstIndex() {
        return firstWheel.getValueWithin(0, Math.max(0, firstData().size() - 1));
    }

    private int secondIndex(int firstIndex) {
        return secondWheel.getValueWithin(0, Math.max(0, secondData(firstIndex).size() - 1));
    }

    private void fillSecond(int select) {
        int firstIndex = firstIndex();
        secondWheel.setItems(0, texts(secondData(firstIndex)));
        secondWheel.setValue(select);
        fillThird(provider.thirdLevelVisible() ? provider.findThirdIndex(firstIndex, secondIndex(firstIndex), null) : 0);
    }

    private void fillThird(int select) {
        int firstIndex = firstIndex();
        thirdWheel.setItems(0, texts(thirdData(firstIndex, secondIndex(firstIndex))));
        thirdWheel.setValue(select);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    /** The picks are read again from the provider, so they always belong together. */
    @Override
    protected void onOk() {
        if (onLinkagePickedListener == null || provider == null) {
            return;
        }
        List<?> first = firstData();
        if (first.isEmpty()) {
            return;
        }
        int firstIndex = firstIndex();
        List<?> second = secondData(firstIndex);
        int secondIndex = secondIndex(firstIndex);
        List<?> third = thirdData(firstIndex, secondIndex);
        onLinkagePickedListener.onLinkagePicked(first.get(firstIndex),
                second.isEmpty() ? null : second.get(secondIndex),
                third.isEmpty() ? null : third.get(thirdWheel.getValueWithin(0, third.size() - 1)));
    }
}
