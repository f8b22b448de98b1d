/*
 * Supplies the custom header for a picker dialog. customLayout wires a cancel button, a title text
 * and a finish button, and each button acts on whichever of a time picker or an options picker is
 * stored. The options picker arrives through setOptionsPicker, which must happen before the user
 * taps; otherwise the taps find null and do nothing.
 */
package com.mitaza.runpaybus.ui.picker;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mitaza.runpaybus.R;

public class PickerHeaderLayout implements CustomListener {
    com.bigkoo.pickerview.view.TimePickerView timePicker;
    OptionsPickerView optionsPicker;
    String title;

    /**
     * The title is held until customLayout runs, which then writes it into the header's title
     * view.
     */
    public PickerHeaderLayout(String title) {
        this.title = title;
    }

    @Override
    public void customLayout(View view) {
        // Cancel calls only dismiss(); clearing the field afterwards makes a second tap do nothing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (timePicker != null) {
                timePicker.dismiss();
                timePicker = null;
            }
            if (optionsPicker != null) {
                optionsPicker.dismiss();
                optionsPicker = null;
            }
        });
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Finish calls returnData() before dismiss(), then clears the field so repeated taps are ignored.
        view.findViewById(R.id.tv_finish).setOnClickListener(v -> {
            if (timePicker != null) {
                timePicker.returnData();
                timePicker.dismiss();
                timePicker = null;
            }
            if (optionsPicker != null) {
                optionsPicker.returnData();
                optionsPicker.dismiss();
                optionsPicker = null;
            }
        });
    }

    /**
     * Replaces any earlier picker; passing null turns both buttons into no-ops for the options
     * picker.
     */
    public void setOptionsPicker(OptionsPickerView optionsPicker) {
        this.optionsPicker = optionsPicker;
    }
}
