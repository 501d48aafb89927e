package com.jalletia.qmqz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.jalletia.stub.StaticWebServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start in its host (Robolectric): the launcher, then the activity it starts, as the
 * system would; prints what the window shows and writes a screenshot under target/. Not a test:
 * run it with mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false, and -Dsites=<folder>
 * to serve the sites' pages from that folder (laid out as StaticWebServer reads it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        // Pages are served only when -Dsites is given; otherwise no server is started and the
        // app's network loads get no pages.
        String sites = System.getProperty("sites");
        StaticWebServer web = sites == null ? null : StaticWebServer.start(new File(sites));
        System.out.println("Sites: " + (sites == null ? "none served" : "served from " + new File(sites).getAbsolutePath()));
        // The finally block stops the server even when the start or the screenshot fails, so its
        // port is not left open.
        try
        {
            // The tab bar hosts its tabs through LocalActivityManager; on SDK 35 that asks the
            // system about sandboxed SDK activities, which this host can't answer: that check is off.
            FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS"));
            flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
            ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);

            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The welcome screen posts its start of the next activity, so the looper has to run
            // before that intent exists.
            run(1000);
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // The intent the welcome screen started is replayed as is, so MainActivity gets its
            // flags and extras as on a device. visible() attaches the window, so the decor view
            // has a size to draw.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // Three seconds of looper and real time let the tabs' background loads come back
            // before anything is printed.
            run(3000);

            RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < bar.getChildCount(); i++)
            {
                // Each child of the bar is cast to TextView, so anything else placed in the bar
                // would throw here.
                tabs.append(i == 0 ? "" : " | ").append(((TextView) bar.getChildAt(i)).getText());
            }
            System.out.println("Tabs: " + tabs);
            System.out.println("Shown tab: " + main.getLocalActivityManager().getCurrentActivity().getClass().getName());
            describe(main.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView(), "  ");

            View window = main.getWindow().getDecorView();
            // The size follows the qualifiers above (360x640 dp); createBitmap throws if either
            // side is still 0, for instance without visible().
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new android.graphics.Canvas(shot));
            // The path is relative to the working directory, which under Maven is the module's
            // folder.
            File file = new File("target/start.png").getAbsoluteFile();
            FileOutputStream out = new FileOutputStream(file);
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + file);
        }
        finally
        {
            if (web != null)
            {
                web.stop();
            }
        }
    }

    /** Runs the main looper while the given time passes, so background loads come back. */
    static void run(long millis) throws InterruptedException
    {
        // Time goes in 100 ms steps and rounds up: 250 ms runs three steps. The sleep gives
        // background threads real time, while idleFor moves the looper's clock.
        for (long t = 0; t < millis; t += 100)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Prints the shown texts and list sizes of the tree under v. */
    static void describe(View v, String indent)
    {
        // Hidden and gone views are skipped together with everything under them.
        if (v.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (v instanceof AdapterView)
        {
            // Lists print only their item count; the items' own views are printed below with a
            // deeper indent.
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((AdapterView<?>) v).getCount() + " items");
        }
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
        {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            {
                describe(((ViewGroup) v).getChildAt(i), indent + (v instanceof AdapterView ? "  " : ""));
            }
        }
    }
}
