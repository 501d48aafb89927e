package com.jalletia.dialog;

import android.view.View;

/**
 * Yes button handler for MyDialog: passes the input's text, or an empty string when there is no
 * input, to onConfirm, then always dismisses.
 */
class MyDialogYesClickListener implements View.OnClickListener {
    final MyDialog dialog;

    MyDialogYesClickListener(MyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm(this.dialog.input == null ? "" : this.dialog.input.getText().toString());
        }
        this.dialog.dismiss();
    }
}
