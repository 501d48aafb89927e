/*
 * Checks with Robolectric that ToastHelper.showShort writes the message into the tip_msg text of
 * its own layout. It also checks that a second call reuses the same Toast and changes that text
 * rather than building a new toast.
 */
package com.jalletia.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest
{
    @Test
    public void showsMessageInItsLayoutAndReusesTheToast()
    {
        Application app = RuntimeEnvironment.getApplication();
        ToastHelper.showShort(app, "first");
        Toast toast = ShadowToast.getLatestToast();
        TextView msg = (TextView) toast.getView().findViewById(R.id.tip_msg);
        assertEquals("first", msg.getText().toString());

        ToastHelper.showShort(app, "second");
        // Both the toast and the TextView captured after the first call are reused, so the second
        // message changed the text in place.
        assertEquals(toast, ShadowToast.getLatestToast());
        assertEquals("second", msg.getText().toString());
    }
}
