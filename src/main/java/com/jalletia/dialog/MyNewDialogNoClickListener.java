package com.jalletia.dialog;

import android.view.View;

/**
 * No button handler for MyNewDialog: calls onCancel when a callback is set, then always dismisses.
 */
class MyNewDialogNoClickListener implements View.OnClickListener {
    final MyNewDialog dialog;

    MyNewDialogNoClickListener(MyNewDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
        this.dialog.dismiss();
    }
}
