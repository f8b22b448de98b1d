// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served):
// a date wheel; returnData hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener,
                          OnTimeSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        datePicker = new DatePicker(context);
        wheels.addView(datePicker);
    }

    /** Hands the picked date to the listener. */
    public void returnData() {
        if (listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onTimeSelect(c.getTime(), null);
    }
}
