/*
 * A dialog whose middle area depends on DialogType: DIALOG_INPUT shows a MyEditText titled with
 * the message, the other types show the message as centered text, and DIALOG_TIP also passes the
 * button row to toggleGone. All views are built in onCreate, so setPrefill only counts before the
 * dialog is first shown and setInputText only after. The yes and no buttons go to
 * MyDialogYesClickListener and MyDialogNoClickListener, which read the package-private callback
 * and input fields.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;

@SuppressLint({"ResourceAsColor"})
public class MyDialog extends Dialog {
    // May be null; both button listeners check it before each call.
    MyDialogCallback callback;
    // Stays null unless the type is DIALOG_INPUT, and the yes listener then reports an empty
    // string.
    MyEditText input;
    private String message;
    private String noText = "取消";
    private String prefill;
    private DialogType type;
    private String yesText = "确定";

    public enum DialogType {
        DIALOG_TIP,
        DIALOG_INPUT,
        DIALOG_CHOOSE
    }

    public interface MyDialogCallback {
        void onCancel();

        void onConfirm(String str);
    }

    public MyDialog(String message, DialogType type, MyDialogCallback callback) {
        super(AppHelper.getActivity());
        this.callback = callback;
        this.type = type;
        this.message = message;
        requestWindowFeature(1);
    }

    public MyDialog(String message, DialogType type, MyDialogCallback callback, String yesText, String noText, boolean cancelOnTouchOutSide) {
        this(message, type, callback);
        this.yesText = yesText;
        this.noText = noText;
        setCanceledOnTouchOutside(cancelOnTouchOutSide);
    }

    public void setPrefill(String pre) {
        this.prefill = pre;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        View middleView = null;
        LinearLayout container = (LinearLayout) findViewById(R.id.content_container);
        if (this.type == DialogType.DIALOG_INPUT) {
            this.input = new MyEditText(getContext());
            this.input.setTitle(this.message);
            // Without a prefill the input keeps whatever text MyEditText starts with.
            if (this.prefill != null) {
                this.input.setText(this.prefill);
            }
            middleView = this.input;
        } else {
            TextView tv = new TextView(getContext());
            middleView = tv;
            tv.setText(this.message);
            // The dimension is applied in raw pixels, so it is not scaled again as sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.getDimension2(R.dimen.normal_font_size));
            tv.setTextColor(AppUtil.getColor2(R.color.c555555));
            tv.setGravity(Gravity.CENTER);
            if (this.type == DialogType.DIALOG_TIP) {
                AppUtil.toggleGone(findViewById(R.id.btn_container), true);
            }
        }
        container.addView(middleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn = (Button) findViewById(R.id.yes);
        btn.setText(this.yesText);
        btn.setOnClickListener(new MyDialogYesClickListener(this));
        Button btn2 = (Button) findViewById(R.id.no);
        btn2.setText(this.noText);
        btn2.setOnClickListener(new MyDialogNoClickListener(this));
    }

    // Needs a DIALOG_INPUT dialog that has already been shown, since input is created only in
    // onCreate.
    public void setInputText(String hint) {
        this.input.setHint(hint);
    }
}
