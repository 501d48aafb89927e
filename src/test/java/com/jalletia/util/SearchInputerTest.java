/*
 * Checks SearchInputer on a plain activity. showKeyboard raises the soft keyboard, and tapping the
 * ok button passes the typed word to the search listener once and hides the keyboard again.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.jalletia.base.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchInputerTest {

    @Test
    public void searchingHandsOnTheWordAndPutsTheKeyboardAway() {
        init();
        Activity activity = AppHelper.getActivity();
        SearchInputer inputer = new SearchInputer(activity);
        // The inputer is set as content so its text field is in a window when the keyboard is
        // requested.
        activity.setContentView(inputer);
        final List<String> searched = new ArrayList<String>();
        inputer.setSearchListener(searched::add);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputer.editText.showKeyboard();
        // Idling the main looper runs any queued work before the keyboard state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(imm).isSoftInputVisible());

        inputer.editText.setText("狙击");
        inputer.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows exactly one search, carrying the typed text.
        assertEquals("[狙击]", searched.toString());
        // Checks that the keyboard has been put away after the search.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
