package com.jalletia.dialog;

import android.view.View;

/**
 * Confirm button handler for ViewDialog.createYesNoDialog: calls onConfirm only when a listener
 * was given, then always dismisses, so a null listener still closes it.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final MyNewDialog.YesNoListener callback;
    private final ViewDialog dialog;

    ConfirmClickListener(MyNewDialog.YesNoListener callback, ViewDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        this.dialog.dismiss();
    }
}
