package com.jalletia.dialog;

import android.view.View;

/**
 * Cancel button handler for ViewDialog.createTextInputDialog: calls onCancel when a listener was
 * given, then always dismisses.
 */
class TextInputCancelClickListener implements View.OnClickListener {
    private final MyNewDialog.TextInputListener callback;
    private final ViewDialog dialog;

    TextInputCancelClickListener(MyNewDialog.TextInputListener callback, ViewDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onCancel();
        }
        this.dialog.dismiss();
    }
}
