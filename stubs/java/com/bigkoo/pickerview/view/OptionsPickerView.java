// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served):
// one or two linked wheels (the second lists the entries of the first's pick); returnData hands the
// picked positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker wheel1, wheel2;
    private List<List<T>> options2Items;
    private int option1;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheels.removeAllViews();
        wheel1 = newWheel();
        fill(wheel1, options1Items);
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = newWheel();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        }
        setSelectOptions(option1);
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (wheel1 == null) return;
        if (option1 >= wheel1.getMinValue() && option1 <= wheel1.getMaxValue()) wheel1.setValue(option1);
        fillSecond();
    }

    /** Hands the picked positions to the listener. */
    public void returnData() {
        if (listener == null) return;
        int o1 = wheel1 == null ? 0 : wheel1.getValue();
        int o2 = wheel2 == null ? 0 : wheel2.getValue();
        // This stub has at most two wheels, so the third position is always 0 and the view is
        // always null; the library can link a third wheel.
        listener.onOptionsSelect(o1, o2, 0, null);
    }

    private void fillSecond() {
        if (wheel2 == null) return;
        int o1 = wheel1.getValue();
        fill(wheel2, o1 < options2Items.size() ? options2Items.get(o1) : null);
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] labels = new String[n];
            // Labels come from String.valueOf alone in this stub; the library uses
            // getPickerViewText() for items that implement IPickerViewData.
            for (int i = 0; i < n; i++) labels[i] = String.valueOf(items.get(i));
            wheel.setDisplayedValues(labels);
        }
        wheel.setVisibility(n > 0 ? NumberPicker.VISIBLE : NumberPicker.INVISIBLE);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(0);
    }
}
