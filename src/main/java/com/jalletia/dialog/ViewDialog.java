/*
 * Wraps one content view in a plain LinearLayout created in onCreate, with size and page_bg
 * background fixed earlier by setContent, so the content and any container click listener must be
 * set before the dialog is first shown. Both constructors make it cancel on outside touch. The
 * static factories inflate the yes-no and text-input layouts, size them to five sixths of the
 * screen width, and attach handlers that forward to MyNewDialog's listener interfaces before
 * dismissing.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

@SuppressLint({"ResourceAsColor"})
public class ViewDialog extends Dialog {
    View.OnClickListener clickListener = null;
    // Passed to addView as the width, despite its name; see onCreate.
    int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    View contentView;
    // Passed to addView as the height.
    int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    LinearLayout container;

    public ViewDialog(Activity activity) {
        super(activity);
        setup();
    }

    // The context comes from AppHelper.getActivity instead of a caller-supplied activity.
    public ViewDialog() {
        super(AppHelper.getActivity());
        setup();
    }

    private void setup() {
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
    }

    public void setCancelOnOutside(boolean cancelOnOutside) {
        setCanceledOnTouchOutside(cancelOnOutside);
    }

    public View inflateLayout(int id) {
        return setContentFill(AppUtil.inflateView(id));
    }

    // The first int ends up as the width and the second as the height, because onCreate passes
    // them to addView in that order.
    public View setContent(View view, int contentHeight, int contentWidth) {
        this.contentView = view;
        this.contentView.setBackgroundResource(R.drawable.page_bg);
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        return view;
    }

    public View setContentFill(View view) {
        return setContent(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.container = new LinearLayout(getContext());
        // addView takes width then height, so contentHeight sets the width; setContentFill is
        // unaffected because both values are MATCH_PARENT.
        this.container.addView(this.contentView, this.contentHeight, this.contentWidth);
        // A listener set after the dialog was first shown is not attached, since this runs only in
        // onCreate.
        if (this.clickListener != null) {
            this.container.setOnClickListener(this.clickListener);
        }
        setContentView(this.container);
    }

    public void setContainerClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public static ViewDialog createYesNoDialog(String text, MyNewDialog.YesNoListener callback) {
        ViewDialog dialog = new ViewDialog();
        View contentView = AppUtil.inflateView(R.layout.dialog_yes_no);
        // Integer math on the screen width: 1080 pixels gives 900, and 1000 gives 833 after
        // truncation.
        dialog.setContent(contentView, (AppUtil.getScreenWidth() * 5) / 6, -2);
        ((TextView) contentView.findViewById(R.id.yes)).setOnClickListener(new ConfirmClickListener(callback, dialog));
        ((TextView) contentView.findViewById(R.id.no)).setOnClickListener(new CancelClickListener(callback, dialog));
        ((TextView) contentView.findViewById(R.id.title)).setText(text);
        return dialog;
    }

    // Unlike the yes-no dialog, confirming here can keep the dialog open when onInputConfirm
    // returns false.
    public static ViewDialog createTextInputDialog(String hint, MyNewDialog.TextInputListener callback) {
        ViewDialog dialog = new ViewDialog();
        View contentView = AppUtil.inflateView(R.layout.dialog_text_input);
        dialog.setContent(contentView, (AppUtil.getScreenWidth() * 5) / 6, -2);
        EditText input = (EditText) contentView.findViewById(R.id.edit_text);
        input.setHint(hint);
        ((TextView) contentView.findViewById(R.id.yes)).setOnClickListener(new TextInputConfirmClickListener(input, callback, dialog));
        ((TextView) contentView.findViewById(R.id.no)).setOnClickListener(new TextInputCancelClickListener(callback, dialog));
        return dialog;
    }
}
