package com.jalletia.dialog;

import android.view.View;

/**
 * Cancel button handler for ViewDialog.createYesNoDialog: calls onCancel only when a listener was
 * given, then always dismisses the dialog.
 */
class CancelClickListener implements View.OnClickListener {
    private final MyNewDialog.YesNoListener callback;
    private final ViewDialog dialog;

    CancelClickListener(MyNewDialog.YesNoListener callback, ViewDialog dialog) {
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
