/*
 * Runs VideoUploader.upload against a local web server for the API's JSON replies and an
 * in-process FTP server whose home is a temporary folder. checkReply sets the upload-check reply,
 * which names the remote file and the transfer type. upload starts the transfer and waits for the
 * first callback result. remote reads back whatever reached the FTP home. setUp writes the default
 * save and update replies, starts the FTP server, and writes a 5000-byte video; tearDown stops
 * both servers.
 */
package com.sylera.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalletia.stub.StaticWebServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Upload through the API's upload check and save calls (local web server) and an in-process FTP
 * server on this machine, which the upload check names as "localhost".
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploaderTest {
	/**
	 * The web server files each reply under this host and path.
	 */
	static final String API = "http://api.video.example";
	Context context = RuntimeEnvironment.getApplication();
	StaticWebServer web;
	FtpServer ftp;
	File home;
	File video;
	/**
	 * The bytes are filled from Random(1), so the video's content is the same in every run.
	 */
	byte[] bytes = new byte[5000];
	/**
	 * Callbacks may arrive on another thread, so their results pass through this queue.
	 */
	BlockingQueue<String> results = new ArrayBlockingQueue<String>(10);

	@Before
	public void setUp() throws Exception {
		web = StaticWebServer.start(Files.createTempDirectory("web").toFile());
		// The save reply's vid "v42" is the value that comes back as videoId in the success
		// message.
		web.put(API + "/service/clientSave.json", "{\"vid\":\"v42\"}");
		web.put(API + "/video/update.json", "{\"result\":1}");
		home = Files.createTempDirectory("ftp").toFile();
		BaseUser user = new BaseUser();
		user.setName("YOUR_FTP_USER");
		user.setPassword("YOUR_FTP_PASSWORD");
		user.setHomeDirectory(home.getPath());
		// Write permission lets the uploader create folders and write the file.
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		factory.getUserManager().save(user);
		ListenerFactory listener = new ListenerFactory();
		// 21 is the standard FTP port; the upload check names only a host, so the server has to
		// listen there.
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		ftp = factory.createServer();
		ftp.start();
		new Random(1).nextBytes(bytes);
		video = new File(Files.createTempDirectory("video").toFile(), "clip.mp4");
		Files.write(video.toPath(), bytes);
	}

	@After
	public void tearDown() {
		ftp.stop();
		web.stop();
	}

	void checkReply(String remoteFile, String transType) throws Exception {
		// The reply names localhost as the host, together with the remote file path and the
		// transfer type given.
		web.put(API + "/service/clientUpload.json", "{\"host\":\"localhost\",\"v_file\":\"" + remoteFile + "\",\"trans_type\":\"" + transType
				+ "\",\"video_type\":\"1\",\"tk\":\"t1\",\"user_hex\":\"u1\"}");
	}

	String upload() throws Exception {
		JSONObject info = new JSONObject().put("sid", "s1").put("time", "1400000000").put("title", "标题");
		VideoUploader.upload(context, video.getPath(), info, new VideoUploader.UploadCallback() {
			public void onProgress(int progress) {
			}

			public void onSuccess(String message) {
				results.add(message);
			}

			public void onError(String error) {
				results.add("error " + error);
			}
		});
		// If no callback arrives within 20 seconds, this returns null and the caller's assertion
		// fails.
		return results.poll(20, TimeUnit.SECONDS);
	}

	byte[] remote(String name) throws Exception {
		return Files.readAllBytes(new File(home, name).toPath());
	}

	@Test
	public void resumesAPartialUploadAndSavesTheVideo() throws Exception {
		checkReply("clip.mp4", "1");
		// The remote file already holds the first 2000 bytes, so only the last 3000 need to be
		// sent for it to match all 5000.
		Files.write(new File(home, "clip.mp4").toPath(), java.util.Arrays.copyOf(bytes, 2000));

		assertEquals("{\"videoId\":\"v42\"}", upload());
		assertArrayEquals(bytes, remote("clip.mp4"));
		// The local record of the upload is cleared.
		assertEquals("", FTPComm.getString(FTPComm.digest(video.getPath()), context, "time"));
	}

	@Test
	public void createsTheRemoteFoldersOfTheFile() throws Exception {
		// A nested path needs its 2014 and 05 folders created on the server first.
		checkReply("2014/05/clip.mp4", "1");

		assertEquals("{\"videoId\":\"v42\"}", upload());
		assertArrayEquals(bytes, remote("2014/05/clip.mp4"));
	}

	@Test
	public void aRemoteFileBiggerThanTheVideoIsAnError() throws Exception {
		checkReply("clip.mp4", "1");
		// A remote file of 6000 bytes is larger than the 5000-byte video.
		Files.write(new File(home, "clip.mp4").toPath(), new byte[6000]);

		assertEquals("error Remote_Bigger_Local", upload());
	}

	@Test
	public void aSaveReplyWithoutVideoIdIsAnError() throws Exception {
		// Trans type 2: the server has the file already, so only the save call is made.
		checkReply("clip.mp4", "2");
		// A save reply without vid makes the whole reply body the error message.
		web.put(API + "/service/clientSave.json", "{\"err\":\"sign error\",\"errno\":\"100\"}");

		assertEquals("error {\"err\":\"sign error\",\"errno\":\"100\"}", upload());
	}
}
