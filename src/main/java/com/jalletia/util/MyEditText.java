/*
 * Composite input view that inflates a title, an edit field and an OK button, passes text, hint
 * and watcher calls to the field, and stores a ConfirmListener. The OK click and focus listeners
 * are created with this view. EditTextContainer wraps one MyEditText and adds a caller's main view
 * beside it in one of three modes. In the first, confirmation comes through the OK button. In the
 * second, the button is hidden and every text change is reported through a watcher. In the third,
 * a text callback is adapted into a confirm listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyEditText extends LinearLayout {
    EditText editText;
    
    private TextView titleView;
    private TextView okButton;
    
    ConfirmListener confirmListener;
    
    void initView(Context context) {
        final View contentView = inflate(getContext(), R.layout.my_edit_text, null);
        // The layout is inflated without a parent, so its root size is supplied here as
        // match_parent in both directions.
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        titleView = (TextView) contentView.findViewById(R.id.title);
        okButton = (TextView) contentView.findViewById(R.id.edit_ok);
        // Both listeners are given this view rather than the inner field.
        okButton.setOnClickListener(new EditTextClickListener(this));
        editText = (EditText) contentView.findViewById(R.id.edit_text);
        editText.setOnFocusChangeListener(new EditTextFocusListener(this));
    }
    
    /**
     * <pre>
     * 回传字符串的输入框容器。
     * 有文本回传和确定时回传字符串的两种情况。
     * </pre>
     * 
     */
    public static class EditTextContainer extends MyLinearLayout {
        /**
         * Once set, setMainViewFirst permanently changes the insert index used for the main view from
         * 1 to 0.
         */
        boolean flagged = false;
        
        protected MyEditText editText;
        
        public interface TextCallback {
            void onText(String text);
        }
        
        public EditTextContainer(Context context) {
            super(context);
            inflateLayout(R.layout.container_with_edittext);
            
            // container_with_edittext must contain a MyEditText with id input.
            editText = (MyEditText) findViewById(R.id.input);
        }
        
        public void setMainViewFirst() {
            flagged = true;
        }
        
        public MyEditText getEditText() {
            return editText;
        }
        
        private void setViewVisibility(View mainView) {
            // Adds mainView through AppUtil.addViewWeightedAt, after the first child by default or
            // at the front after setMainViewFirst. Each show call adds it again.
            final int viewIndex = flagged ? 0 : 1;
            AppUtil.addViewWeightedAt(this, viewIndex, mainView);
        }
        
        public void showWithConfirm(String hint, View mainView, ConfirmListener callback) {
            // Shows the OK button before installing the listener it confirms.
            editText.setOkButtonGone(false);
            editText.setConfirmListener(callback);
            showWithHint(hint, mainView);
        }
        
        public void showWithHint(String hint, View mainView) {
            editText.setHint(hint);
            setViewVisibility(mainView);
        }
        
        public void showWithResultCallback(String hint, View mainView, TextResultListener callback) {
            editText.setOkButtonGone(true);
            // Watchers are added rather than replaced, so repeated calls register several
            // watchers.
            editText.addTextWatcher(new EditTextWatcher(this, callback));
            showWithHint(hint, mainView);
        }

        public void setTextCallback(TextCallback callback) {
            MyEditText text = getEditText();
            // Unlike the show methods, this does not add a main view.
            text.setOkButtonGone(false);
            text.setConfirmListener(new EditTextChangeAdapter(this, callback));
        }
    }
    
    public interface ConfirmListener {
        void onConfirm();
    }
    
    public interface TextResultListener {
        void onResult(String text);
    }
    
    public TextView getOkButton() {
        return okButton;
    }
    
    public MyEditText(Context context) {
        super(context);
        initView(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    public void setTitle(String title) {
        // The title becomes visible only once setTitle is called.
        AppUtil.toggleGone(titleView, false);
        titleView.setText(title);
    }

    public void setSubtitle(String subTitle) {

    }
    
    public String getText() {
        return editText.getText().toString();
    }
    
    public void setText(String text) {
        editText.setText(text);
    }

    public void showKeyboard() {
        // Focus is requested first so the soft keyboard opens for this field.
        editText.requestFocus();
        AppUtil.setSoftInputVisible(getContext(), true);
    }
    
    public void addTextWatcher2(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }
    
    public void setHint(String hint) {
        editText.setHint(hint);
    }
    
    public void setConfirmListener(ConfirmListener l) {
        confirmListener = l;
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
        // Single-line text is centred vertically; multi-line text starts at the left.
        editText.setGravity(singleLine ? Gravity.CENTER_VERTICAL : Gravity.LEFT);
    }

    public void setOkButtonGone(boolean gone) {
        AppUtil.toggleGone(okButton, gone);
    }
}
