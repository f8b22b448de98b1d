// Stand-in for Android-PickerView's CustomListener (com.contrarywind:Android-PickerView, not served):
// receives the picker's custom layout (from setLayoutRes) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
