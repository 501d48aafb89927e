/*
 * A dialog shell that places a caller-supplied view into the shared my_dialog layout and wires its
 * yes and no buttons to a YesNoListener. Content must be given through inflateLayout or setContent
 * before the dialog is first shown, because onCreate adds it then. The nested listener interfaces
 * are shared with ViewDialog's button handlers, and showSearchDialog builds a search dialog on top
 * of this class.
 */
package com.jalletia.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.base.AppHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;
import com.jalletia.util.SingleCheckedGroup;

@SuppressLint({"ResourceAsColor"})
public class MyNewDialog extends Dialog {
    // May be null; the button handlers check it and dismiss either way.
    YesNoListener callback;
    View content;
    private String noText = "取消";
    private String yesText = "确定";

    public interface SearchListener {
        /**
         * SearchConfirmListener passes the checked type text first and the trimmed keyword second.
         */
        void onSearch(String str, String str2);
    }

    public interface TextInputListener {
        void onCancel();

        /**
         * Returning true lets TextInputConfirmClickListener dismiss the dialog; false keeps it
         * open.
         */
        boolean onInputConfirm(String str);
    }

    public interface YesNoListener {
        void onCancel();

        void onConfirm();
    }

    public enum DialogType {
        DIALOG_YES_NO,
        DIALOG_YES
    }

    public MyNewDialog(DialogType type) {
        super(AppHelper.getActivity());
        requestWindowFeature(1);
    }

    public void setCallback(YesNoListener cb) {
        this.callback = cb;
    }

    public void setYesText(String yesText) {
        this.yesText = yesText;
    }

    public void setNoText(String noText) {
        this.noText = noText;
    }

    public void setCancelOnOutside(boolean cancelOnOutside) {
        setCanceledOnTouchOutside(cancelOnOutside);
    }

    // The inflated view is returned so the caller can look up its children, as showSearchDialog
    // does.
    public View inflateLayout(int id) {
        return setContent(AppUtil.inflateView(id));
    }

    public View setContent(View view) {
        this.content = view;
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        ((LinearLayout) findViewById(R.id.content_container)).addView(this.content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button btn = (Button) findViewById(R.id.yes);
        btn.setText(this.yesText);
        btn.setOnClickListener(new MyNewDialogYesClickListener(this));
        Button btn2 = (Button) findViewById(R.id.no);
        btn2.setText(this.noText);
        btn2.setOnClickListener(new MyNewDialogNoClickListener(this));
    }

    public static MyNewDialog showSearchDialog(Context context, AppUtil.StringPair[] searchTypes, SearchListener callback) {
        MyNewDialog searchDialog = new MyNewDialog(DialogType.DIALOG_YES_NO);
        View searchView = searchDialog.inflateLayout(R.layout.type_search);
        MyEditText input = (MyEditText) searchView.findViewById(R.id.input);
        input.setHint("我想搜索...");
        LinearLayout typeContainer = (LinearLayout) searchView.findViewById(R.id.type_group_container);
        SingleCheckedGroup typeGroup = SingleCheckedGroup.createFromItems(context, searchTypes);
        // With no saved default_search_type, the first type, index 0, starts checked.
        typeGroup.checkChildAt(PrefsUtil.getInt("default_search_type", 0));
        typeContainer.addView(typeGroup);
        searchDialog.setCallback(new SearchConfirmListener(input, typeGroup, callback));
        // Returned without being shown; the caller calls show, which triggers onCreate and adds
        // searchView.
        return searchDialog;
    }
}
