/*
 * Page activity that offers each key event to ActivityHelper.handleBackKey with a per-screen
 * ExitState whose prompt and confirm flag are set here; setKeyBackEnabled(false) sends every event
 * straight to normal dispatch.
 */
package com.jalletia.activity;

import android.view.KeyEvent;

public class MyDoubleKeyBackActivity extends MyPageActivity {
    ActivityHelper.ExitState keyBackState = new ActivityHelper.ExitState();
    boolean keyBackEnabled = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // A true result means the helper consumed the event, so it is not dispatched further.
        if (keyBackEnabled && ActivityHelper.handleBackKey(this, event, keyBackState))
            return true;

        return super.dispatchKeyEvent(event);
    }
    public void setExitPrompt(String prompt) {
        keyBackState.exitPrompt = prompt;
    }
    public void setConfirmExit(boolean confirm) {
        keyBackState.confirmExit = confirm;
    }
    public void setKeyBackEnabled(boolean enabled) {
        keyBackEnabled = enabled;
    }
}
