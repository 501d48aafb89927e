/*
 * Handles the confirm action of a search box: it reads the typed text, shows a toast for blank
 * input, and otherwise opens TopicSearchActivity with this listener's fixed keyword alongside the
 * typed text.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

class KeywordSearchClickListener implements MyEditText.ConfirmListener {
    private final MyEditText.EditTextContainer editText;
    private final Context context;
    private final Class activityClass;
    private final String keyword;

    KeywordSearchClickListener(MyEditText.EditTextContainer editText, Context context,
                                      Class activityClass, String keyword) {
        this.editText = editText;
        this.context = context;
        this.activityClass = activityClass;
        this.keyword = keyword;
    }

    @Override
    public void onConfirm() {
        // Trimming runs before the blank check, so input made only of spaces also gets the toast
        // instead of starting a search.
        String keyWord = editText.getEditText().getText().trim();
        if (TextUtil.isBlank(keyWord)) {
            ToastUtil.show(context, "搜索内容不能为空哦");
        } else {
            TopicSearchActivity.startSearch(context, activityClass, "攻略搜索", keyword, keyWord);
        }
    }
}
