package com.jalletia.util;

import com.jalletia.topic.TopicTestSupport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.base.AppHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Set-up shared by the util tests: a current activity, the local web sites, waiting for loads. */
class UtilTestSupport extends TopicTestSupport {

    /** The helpers read resources through the current activity; screens' extras need one first. */
    static void init() {
        AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static File tempDir() throws IOException {
        // Every call makes a new folder, so tests never see each other's files.
        return Files.createTempDirectory("util").toFile();
    }

    static <T extends Activity> T start(Class<T> cls, Bundle args) {
        // The screens read their page arguments from the intent extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(args);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

}
