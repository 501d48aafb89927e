package com.jalletia.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.StaticWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Set-up shared by the util tests: a current activity, the local web sites, waiting for loads. */
class UtilTestSupport {

    /** The helpers read resources through the current activity; screens' extras need one first. */
    static void init() {
        AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Port 80 is shared with other test runs on this machine: waits while one holds it. */
    static StaticWebServer web() throws Exception {
        File root = Files.createTempDirectory("web").toFile();
        for (int i = 0; ; i++) {
            try {
                return StaticWebServer.start(root);
            } catch (BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    static File tempDir() throws IOException {
        return Files.createTempDirectory("util").toFile();
    }

    static <T extends Activity> T start(Class<T> cls, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(args);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; background loads finish meanwhile. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The app keeps one toast and changes only the text of its own view. */
    static String toastText() {
        TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.jalletia.base.R.id.tip_msg);
        return message.getText().toString();
    }

    static <T> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
