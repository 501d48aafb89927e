/*
 * On click, passes the SearchInputer's current text to its search listener when one is set, and
 * then hides the keyboard in either case.
 */
package com.jalletia.util;

import android.view.View;

class SearchClickListener implements View.OnClickListener
{
    final SearchInputer inputer;

    SearchClickListener(SearchInputer inputer)
    {
        this.inputer = inputer;
    }

    @Override
    public void onClick(View v)
    {
        if (inputer.listener != null)
        {
            inputer.listener.onSearch(inputer.editText.getText().toString());
        }
        inputer.editText.hideKeyboard();
    }
}
