/*
 * Checks the download button on the audio playlist screen. tapDownload opens the screen with one
 * entry whose file goes into a temporary folder, taps the button and returns the row, and each
 * test then waits for the loading bar to hide. A served body has to land under the entry's title
 * with the URL's extension and leave no .tmp file, after which the play button shows and the phone
 * button sets the file as the ringtone. An unserved URL has to leave no file and keep the download
 * button.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalletia.stub.StaticWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyAudioListActivityTest {
    static final String URL = "http://audio.xmcdn.com/group10/M08/88/C2/theme.m4a";
    StaticWebServer web;
    /**
     * Each test gets a fresh temporary folder, so a download from an earlier test cannot make the
     * button start hidden.
     */
    File dir;

    @Before
    public void setUp() throws Exception {
        init();
        web = server();
        // Only the path is built here and the audio folder is not created, so the download has to
        // create it.
        dir = new File(tempDir(), "audio");
    }

    @After
    public void tearDown() {
        web.stop();
    }

    MyAudioListActivity.AudioListView.AudioItemView tapDownload() throws Exception {
        Bundle args = MyAudioListActivity.createPageArgs("原音铃声");
        args.putSerializable(AppUtil.getString2(R.string.activity_data),
                new MyAudioListActivity.AudioPlaylist(dir.getPath()).addItem("主题曲", URL));
        MyAudioListActivity activity = start(MyAudioListActivity.class, args);
        MyAudioListActivity.AudioListView.AudioItemView row =
                find(activity.getWindow().getDecorView(), MyAudioListActivity.AudioListView.AudioItemView.class);
        // The file does not exist yet, so the row offers a download.
        assertEquals(View.VISIBLE, row.downloadButton.getVisibility());
        row.downloadButton.performClick();
        return row;
    }

    @Test
    public void downloadsTheRingtoneIntoThePlaylistFolder() throws Exception {
        byte[] audio = new byte[20000];
        // The single nonzero byte makes a truncated or zero-filled copy fail the byte comparison.
        audio[7] = 42;
        web.put(URL, audio);
        final MyAudioListActivity.AudioListView.AudioItemView row = tapDownload();
        await(() -> row.loadingBar.getVisibility() == View.GONE);
        // The saved name is the entry title plus the URL's .m4a extension.
        assertArrayEquals(audio, Files.readAllBytes(new File(dir, "主题曲.m4a").toPath()));
        // No file with a .tmp suffix may remain beside the target once the download finishes.
        assertFalse(new File(dir, "主题曲.m4a.tmp").exists());
        assertEquals(View.VISIBLE, row.playButton.getVisibility());
        assertEquals(View.GONE, row.downloadButton.getVisibility());

        row.phoneButton.performClick();
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(row.getContext(), RingtoneManager.TYPE_RINGTONE);
        // The ringtone URI has to resolve to exactly the downloaded bytes.
        assertArrayEquals(audio, row.getContext().getContentResolver().openInputStream(ringtone).readAllBytes());
        assertEquals("设置来电铃声成功！", toastText());
    }

    @Test
    public void aFailedDownloadSavesNothingAndSaysSo() throws Exception {
        // Nothing is served for URL in this test, so the download fails.
        final MyAudioListActivity.AudioListView.AudioItemView row = tapDownload();
        await(() -> row.loadingBar.getVisibility() == View.GONE);
        assertEquals("文件下载失败", toastText());
        assertFalse(new File(dir, "主题曲.m4a").exists());
        assertEquals(View.VISIBLE, row.downloadButton.getVisibility());
    }
}
