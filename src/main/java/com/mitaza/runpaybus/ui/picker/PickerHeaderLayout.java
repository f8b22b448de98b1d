package com.mitaza.runpaybus.ui.picker;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.d.a_2;
import com.bigkoo.pickerview.f.b_2;
import com.mitaza.runpaybus.R;

/**
 * Header for a picker: it sets the title text from the constructor and wires the cancel and finish
 * buttons.
 */
public class PickerHeaderLayout implements a_2 {
    com.bigkoo.pickerview.f.c_2 timePicker;
    b_2 optionsPicker;
    String title;

    public PickerHeaderLayout(String title) {
        this.title = title;
    }

    @Override
    public void a(View view) {
        // Cancel calls only f(); clearing the field afterwards makes a second tap do nothing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (timePicker != null) {
                timePicker.f();
                timePicker = null;
            }
            if (optionsPicker != null) {
                optionsPicker.f();
                optionsPicker = null;
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Finish calls w() or y() before f(), then clears the field so repeated taps are ignored.
        view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
            if (timePicker != null) {
                timePicker.w();
                timePicker.f();
                timePicker = null;
            }
            if (optionsPicker != null) {
                optionsPicker.y();
                optionsPicker.f();
                optionsPicker = null;
            }
        });
    }

    public void setOptionsPicker(b_2 optionsPicker) {
        this.optionsPicker = optionsPicker;
    }
}
