package com.jalletia.dialog;

import android.view.View;
import android.widget.EditText;

/**
 * Confirm button handler for the text input dialog. The text is passed untrimmed, and the dialog
 * closes only when there is no listener or onInputConfirm returns true.
 */
class TextInputConfirmClickListener implements View.OnClickListener {
    private final MyNewDialog.TextInputListener callback;
    private final ViewDialog dialog;
    private final EditText text;

    TextInputConfirmClickListener(EditText text, MyNewDialog.TextInputListener callback, ViewDialog dialog) {
        this.text = text;
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String value = this.text.getText().toString();
        if (this.callback == null || this.callback.onInputConfirm(value)) {
            this.dialog.dismiss();
        }
    }
}
