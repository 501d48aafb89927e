package com.jalletia.dialog;

import android.view.View;

/**
 * Yes button handler for MyNewDialog: calls onConfirm when a callback is set, then always
 * dismisses.
 */
class MyNewDialogYesClickListener implements View.OnClickListener {
    final MyNewDialog dialog;

    MyNewDialogYesClickListener(MyNewDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
        this.dialog.dismiss();
    }
}
