/*
 * Shows or hides the soft keyboard for an EditText by posting a message to a handler instead of
 * calling InputMethodManager directly, so the request is handled later through the handler. The
 * InputMethodManager is fetched once from the context given to the constructor.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardController
{
    protected InputMethodManager inputMethodManager;

    public KeyboardController(Context context)
    {
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static final int MSG_SHOW = 1;
    static final int MSG_HIDE = 2;

    int pendingCount = 0;
    boolean hasPending = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new SoftInputHandler(this);

    /**
     * The what field (MSG_SHOW or MSG_HIDE) selects the action, and obj carries the target view.
     */
    protected void postMessage(int what, View view)
    {
        Message msg = handler.obtainMessage(what);
        msg.obj = view;
        handler.sendMessage(msg);
    }

    public void showKeyboard(EditText view)
    {
        postMessage(MSG_SHOW, view);
    }

    public void hideKeyboard(EditText view)
    {
        postMessage(MSG_HIDE, view);
    }
}
