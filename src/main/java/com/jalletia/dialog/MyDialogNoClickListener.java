package com.jalletia.dialog;

import android.view.View;

/**
 * No button handler for MyDialog: calls onCancel when a callback is set, then always dismisses.
 */
class MyDialogNoClickListener implements View.OnClickListener {
    final MyDialog dialog;

    MyDialogNoClickListener(MyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
        this.dialog.dismiss();
    }
}
