/*
 * Bundles an Android Dialog with two int fields, state and level, and a milliseconds value. The
 * first two constructors leave milliseconds at -1, and only the four-argument constructor sets it.
 */
package com.mitaza.runpaybus.entity;

import android.app.Dialog;

public class DialogData {

    public Dialog dialog;
    public int state;
    public int level;
    public int milliseconds = -1;


    public DialogData() {
    }

    public DialogData(int state, Dialog dialog, int level) {
        this.state = state;
        this.dialog = dialog;
        this.level = level;
    }

    public DialogData(int state, Dialog dialog, int level, int milliseconds) {
        this.state = state;
        this.dialog = dialog;
        this.level = level;
        this.milliseconds = milliseconds;
    }
}
