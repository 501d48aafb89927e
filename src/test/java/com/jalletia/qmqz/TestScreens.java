package com.jalletia.qmqz;

import com.jalletia.topic.TopicTestSupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/**
 * Test support: runs what the screens posted and looks into their view trees.
 */
public class TestScreens extends TopicTestSupport
{
    /** Runs the main looper's tasks, the short-delayed ones included (list choices, splash). */
    public static void idle()
    {
        // Only tasks due within the next 100 ms of looper time run; tasks posted with longer
        // delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether a text view in the tree contains the text. */
    public static boolean textShown(View v, String text)
    {
        // A partial match is enough, and the search stops at the first match, depth-first.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return true;
        if (v instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            {
                if (textShown(((ViewGroup) v).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }
}
