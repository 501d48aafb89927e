package com.jalletia.dialog;

import com.jalletia.util.MyEditText;
import com.jalletia.util.SingleCheckedGroup;

/**
 * Turns the search dialog's yes press into a SearchListener call carrying the checked type and the
 * trimmed keyword; the dialog itself is dismissed by the button handler.
 */
class SearchConfirmListener implements MyNewDialog.YesNoListener {
    private final MyNewDialog.SearchListener callback;
    private final SingleCheckedGroup group;
    private final MyEditText text;

    SearchConfirmListener(MyEditText text, SingleCheckedGroup group, MyNewDialog.SearchListener callback) {
        this.text = text;
        this.group = group;
        this.callback = callback;
    }

    public void onConfirm() {
        String keyword = this.text.getText().trim();
        String type = this.group.getCheckedText();
        if (this.callback != null) {
            this.callback.onSearch(type, keyword);
        }
    }

    /**
     * Nothing to undo on cancel; dismissal is handled by MyNewDialogNoClickListener.
     */
    public void onCancel() {
    }
}
