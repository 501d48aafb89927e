package com.jalletia.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.AppUtil;

import java.net.BindException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Shared set-up of the topic tests: an activity the helpers run on, loads run at once, pages served. */
public class TopicTestSupport
{
    public static Activity activity()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtil.init(activity);
        // Running AsyncTask work on the calling thread makes background page loads finish before
        // the call returns, so a later idle() sees their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return activity;
    }

    /** The sites' stand-in on port 80; waits while another test run on this machine holds the port. */
    public static StaticWebServer server() throws Exception
    {
        for (int tries = 0; ; tries++)
        {
            try
            {
                // Every attempt serves from a new empty temp directory; the tests add pages with
                // put.
                return StaticWebServer.start(Files.createTempDirectory("web").toFile());
            }
            catch (BindException e)
            {
                // 120 retries, 500 ms apart, wait about a minute for the port before the
                // BindException is rethrown.
                if (tries == 120)
                {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    public static void idle()
    {
        // Runs only the main-looper tasks that are due now; it does not wait for later ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the given type in the tree under root, or null. */
    public static <T> T find(View root, Class<T> type)
    {
        // The root itself counts. Children are searched depth first in order, so the first match
        // in that order wins.
        if (type.isInstance(root))
        {
            return type.cast(root);
        }
        if (root instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; background loads finish meanwhile. */
    public static void await(Callable<Boolean> done) throws Exception
    {
        // 200 rounds with 50 ms sleeps give the condition about ten seconds before the test fails.
        for (int i = 0; i < 200; i++)
        {
            idle();
            if (done.call())
            {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The message of the last toast the app's toast helper showed. */
    public static String toastText()
    {
        // The helper's toast carries a custom view, so its text is read from the tip_msg view, not
        // from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.jalletia.base.R.id.tip_msg)).getText().toString();
    }
}
