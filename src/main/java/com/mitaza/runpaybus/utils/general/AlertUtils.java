package com.mitaza.runpaybus.utils.general;

import android.app.Activity;
import android.app.AlertDialog;

public class AlertUtils {
    /**
     * A message with one confirm button that only closes it. Nothing is shown once the activity is
     * finishing.
     */
    public static void show(String msg, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
