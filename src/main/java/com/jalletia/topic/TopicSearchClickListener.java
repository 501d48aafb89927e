/*
 * Confirm handler for a search box with no fixed keyword. Blank input, after trimming, shows a
 * toast. Any other text starts TopicSearchActivity with null as the keyword argument and the typed
 * text as the query.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

class TopicSearchClickListener implements MyEditText.ConfirmListener {
    private final MyEditText.EditTextContainer editText;
    private final Context context;
    private final Class activityClass;

    TopicSearchClickListener(MyEditText.EditTextContainer editText, Context context,
                                    Class activityClass) {
        this.editText = editText;
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void onConfirm() {
        String keyWord = editText.getEditText().getText().trim();
        if (TextUtil.isBlank(keyWord)) {
            ToastUtil.show(context, "搜索内容不能为空哦");
        } else {
            // Passing null here is the only difference from KeywordSearchClickListener.
            TopicSearchActivity.startSearch(context, activityClass, "攻略搜索", null, keyWord);
        }
    }
}
