/*
 * Uploads a local video through a shared FTP client and then finalizes it with the service. upload
 * hands an UploadTask to the executor; that task calls uploadToFtp, which reads the remote name
 * and host stored for the path, connects, creates missing remote folders, and resumes, skips or
 * restarts the transfer by comparing remote and local sizes. After a successful transfer,
 * handleUploadResponse requests the save url, updates the video's info from the local record,
 * clears the stored records and reports success. The progress counter, the callback and the FTP
 * client are static, so all uploads share them.
 */
package com.sylera.sdk;

import android.content.Context;

import com.sylera.sdk.FTPComm.UploadStatus;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VideoUploader {

	/**
	 * Percent reported to the callback: UploadTask sets 0 and 1, uploadFromOffset only raises it,
	 * 99 marks a finished transfer and 100 a saved video.
	 */
	static int progress = 0;
	/**
	 * Set by each upload call, so a new call replaces the receiver for every report that follows.
	 */
	static UploadCallback callback = null;
	/**
	 * Created lazily by getFtpClient and reused; createRemoteDirs and uploadFromOffset use it
	 * directly, so it must be connected and logged in first.
	 */
	private static FTPClient ftpClient;

	/**
	 * 上传回调接口
	 */
	public static interface UploadCallback {
		public void onProgress(int progress);

		public void onSuccess(String message);

		public void onError(String error);
	}

	public static void upload(Context context, String videoPath, JSONObject paraInfo, UploadCallback uploadCallback) {
		// Callback and progress are set before submitting because the task reports through them
		// from the executor thread.
		callback = uploadCallback;
		progress = 0;
		FTPComm.getExecutor().submit(new UploadTask(videoPath, context, paraInfo));
	}

	/**
	 * Calls the save url for the uploaded video, updates its info from the
	 * local record and reports the result to the callback.
	 * 
	 * @param context
	 * @param videoPath
	 */
	private static void handleUploadResponse(Context context, String videoPath) {
		// The reply text is parsed as JSON below; a parse failure leaves resJson null, which is
		// reported as a network error.
		String url = FTPComm.requestSaveUrl(context, videoPath);
		JSONObject resJson = null;

		try {
			resJson = (JSONObject) new JSONTokener(url).nextValue();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (resJson == null) {
			callback.onError("{\"err\":\"network error\",\"errno\":\"000001\",\"api\":\"api\"}");
			JSONObject msg = ApiUrlBuilder.buildExceptionJson("connect saveUrl fail", FTPComm.saveUrl);
			SdkLogger.logWithTag("EXCEPTION_LOG", "sendExceptionResult :" + FTPComm.sendExceptionResult(context, FTPComm.saveHost, msg) + " ,host: " + FTPComm.saveHost);
			SdkLogger.logWithTag("EXCEPTION_LOG", "msg: " + msg.toString());
		} else {
			// A missing vid gives null rather than an empty string, so any reply without one is
			// passed back to the callback as the error.
			String videoId = resJson.optString("vid", null);

			if (videoId == null) {
				callback.onError(resJson.toString());
				JSONObject msg = ApiUrlBuilder.buildExceptionJson("Exception :the callback result is," + resJson.toString(), FTPComm.saveUrl);
				SdkLogger.logWithTag("EXCEPTION_LOG", "sendExceptionResult :" + FTPComm.sendExceptionResult(context, FTPComm.saveHost, msg) + " ,host: " + FTPComm.saveHost);
				SdkLogger.logWithTag("EXCEPTION_LOG", "msg: " + msg.toString());
			} else {
				// Title, description, tag and category come from the record saved when the upload
				// was registered, keyed by the digest of the path.
				JSONObject resu = VideoApi.updateVideoInfoFromFile(context, videoId, videoPath);
				SdkLogger.log("update result " + resu);
				String videoInfo = FTPComm.digest(videoPath);
				String localUrl = FTPComm.getString(videoInfo, context, "remoteFileName");
				// Both the upload-info record, keyed by the remote file name, and the video
				// record, keyed by the path digest, are cleared, so the next upload of this path
				// finds no stored record.
				FTPComm.clearPrefs(localUrl, context);
				FTPComm.clearPrefs(videoInfo, context);
				progress = 100;
				callback.onProgress(progress);
				callback.onSuccess("{\"videoId\":\"" + videoId + "\"}");
			}
		}
	}

	/**
	 * Uploads the video file to the FTP host recorded for it, or finishes the
	 * upload directly when trans type is "2".
	 * 
	 * @param videoPath
	 */
	static void uploadToFtp(Context context, String videoPath, String transType) {
		// For trans type "2" no FTP transfer is made; progress jumps to 99 and the save step runs
		// directly.
		if (transType.equals("2")) {// act job is done
			progress = 99;
			callback.onProgress(progress);
			handleUploadResponse(context, videoPath);
		} else {
			// The path's record, keyed by its digest, holds the remote name, extension and sid;
			// the host comes from a second record keyed by that remote name.
			String inDataBase = FTPComm.digest(videoPath);
			String remoteFileName = FTPComm.getString(inDataBase, context, "remoteFileName");
			String ext = FTPComm.getString(inDataBase, context, "ext_name");
			String sid = FTPComm.getString(inDataBase, context, "sid");

			String host = FTPComm.getString(remoteFileName, context, "host");
			SdkLogger.log("connect host" + host);

			File file = new File(videoPath);

			if (!file.exists()) {
				SdkLogger.log("{\"err\":\"videopath error, file not exist\",\"errno\":\"000002\"}");
				callback.onError("{\"err\":\"videopath error, file not exist\",\"errno\":\"000002\"}");
			} else {
				try {
					boolean flag = false;
					ftpClient = getFtpClient();
					ftpClient.connect(host, 21);
					// Login is tried only after a positive connect reply; on either failure the
					// client is disconnected and flag stays false, which is reported as a connect
					// error below.
					if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) && ftpClient.login("YOUR_FTP_USER", "YOUR_FTP_PASSWORD")) {
						flag = true;
					} else {
						disconnectFtp();
					}

					if (flag == true) {
						UploadStatus createDirectoryResult;
						UploadStatus uploadFileRet = null;
						// A remote name with folders, such as "/a/b/c.mp4", first has those
						// folders created and entered, then is cut to "c.mp4" so the file lands in
						// the current remote folder.
						if (remoteFileName.contains("/")) {
							createDirectoryResult = createRemoteDirs(remoteFileName);
							remoteFileName = remoteFileName.substring(remoteFileName.lastIndexOf("/") + 1);
						} else {
							createDirectoryResult = UploadStatus.Create_Directory_Success;
						}
						if (createDirectoryResult != UploadStatus.Create_Directory_Fail) {
							// getFtpClient returns the same connected client; passive mode, binary
							// type and GBK control encoding are set only now, after the folders
							// exist.
							ftpClient = getFtpClient();
							configureFtp();
							String fileName = remoteFileName;
							// The name's GBK bytes are carried as ISO-8859-1 characters, one
							// character per byte.
							byte[] bftpPath = fileName.getBytes("GBK");
							fileName = new String(bftpPath, "iso-8859-1");
							FTPFile[] l_files = ftpClient.listFiles(fileName);
							// Exactly one listing entry is taken as an earlier copy of this file;
							// zero or several entries start a fresh upload from offset 0.
							if (l_files.length == 1) {
								long remoteSize = l_files[0].getSize();
								long localSize = new File(videoPath).length();
								// Equal sizes count as already uploaded and a larger remote file
								// as an error; a smaller one is resumed from its length, e.g.
								// remote 4,000,000 of local 10,000,000 bytes resumes reading at
								// byte 4,000,000.
								if (remoteSize == localSize) {
									uploadFileRet = UploadStatus.File_Exits;
								} else if (remoteSize > localSize) {
									uploadFileRet = UploadStatus.Remote_Bigger_Local;
								} else {
									uploadFileRet = uploadFromOffset(context, videoPath, remoteFileName, remoteSize);
									// If the resume fails, the remote copy is deleted and the
									// whole file is sent again; a failed delete is reported
									// instead.
									if (uploadFileRet == UploadStatus.Upload_From_Break_Failed) {
										boolean delFlag = ftpClient.deleteFile(remoteFileName);
										if (!delFlag) {
											uploadFileRet = UploadStatus.Delete_Remote_Faild;
										} else {
											uploadFileRet = uploadFromOffset(context, videoPath, remoteFileName, 0);
										}
									}
								}
							} else {
								uploadFileRet = uploadFromOffset(context, videoPath, remoteFileName, 0);
							}
						} else {
							uploadFileRet = UploadStatus.Create_Directory_Fail;
						}
						SdkLogger.log("upload status " + uploadFileRet);
						// After a new or resumed upload succeeds, uploadFromOffset has already run
						// handleUploadResponse, so only an already present file still needs the
						// save step here.
						if (uploadFileRet.equals(UploadStatus.Upload_New_File_Success) || uploadFileRet.equals(UploadStatus.File_Exits) || uploadFileRet.equals(UploadStatus.Upload_From_Break_Success)) {
							SdkLogger.log("upload success " + uploadFileRet);
							if (uploadFileRet.equals(UploadStatus.File_Exits)) {
								progress = 99;
								callback.onProgress(progress);
								handleUploadResponse(context, videoPath);
							}
						} else if (uploadFileRet.equals(UploadStatus.Upload_Pause_Cancel)) {
							callback.onError("" + UploadStatus.Upload_Pause_Cancel);
						} else {
							// Every other status, including failed uploads and a larger remote
							// file, is reported by its enum name.
							callback.onError("" + uploadFileRet);
						}
					} else {
						SdkLogger.log("connect fail" + host);
						callback.onError("{\"err\":\"ftp connect fail, please try again\",\"errno\":\"000004\"}");
						JSONObject msg = ApiUrlBuilder.buildExceptionJson("connect ftp fail", null);
						SdkLogger.logWithTag("EXCEPTION_LOG", "sendExceptionResult :" + FTPComm.sendExceptionResult(context, host, msg) + " ,host: " + host);
						SdkLogger.logWithTag("EXCEPTION_LOG", "msg: " + msg.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception from connecting, listing or transferring is reported to the
					// callback as JSON and also sent to the host in use.
					JSONObject msg = ApiUrlBuilder.buildExceptionJson(e.toString(), null);
					callback.onError(msg.toString());
					SdkLogger.logWithTag("EXCEPTION_LOG", "sendExceptionResult :" + FTPComm.sendExceptionResult(context, host, msg) + " ,host: " + host);
					SdkLogger.logWithTag("EXCEPTION_LOG", "msg: " + msg.toString());
				}
			}
		}
	}

	/***
	 * 逐级创建远程服务器目录
	 * 
	 * @param filename
	 *            远程服务器文件路径
	 * 
	 * @return 目录创建是否成功
	 * @throws IOException
	 */
	private static UploadStatus createRemoteDirs(String filename) throws IOException {
		UploadStatus result = UploadStatus.Create_Directory_Success;
		// The folder part keeps its trailing slash: "/a/b/c.mp4" gives "/a/b/"; if changing into
		// it works, nothing is created.
		String directory = filename.substring(0, filename.lastIndexOf("/") + 1);
		byte[] bftpPath = directory.getBytes("GBK");
		String encodedDirectory = new String(bftpPath, "iso-8859-1");
		boolean dirExists = ftpClient.changeWorkingDirectory(encodedDirectory);
		// 如果远程目录不存在，则逐级创建远程服务器目录
		if (!directory.equalsIgnoreCase("/") && !dirExists) {
			int start = 0;
			int end = 0;
			if (directory.startsWith("/")) {
				start = 1;
			}
			// Walks one segment at a time, e.g. for "/a/b/": start 1, end 2 gives "a"; start 3,
			// end 4 gives "b"; then end is -1, which ends the loop.
			end = directory.indexOf("/", start);
			do {
				String subDirectory = filename.substring(start, end);
				byte[] bftpPath1 = subDirectory.getBytes("GBK");
				subDirectory = new String(bftpPath1, "iso-8859-1");
				// Each segment is entered relative to the previous one and created when entering
				// fails; a failed create stops with Create_Directory_Fail.
				if (!ftpClient.changeWorkingDirectory(subDirectory)) {
					if (ftpClient.makeDirectory(subDirectory)) {
						ftpClient.changeWorkingDirectory(subDirectory);
					} else {
						return UploadStatus.Create_Directory_Fail;
					}
				}
				start = end + 1;
				end = directory.indexOf("/", start);
			} while (end > start);
		}
		return result;
	}

	/**
	 * 
	 * @param local
	 *            本地文件名称，绝对路径
	 * @param remote
	 *            远程文件路径
	 * @param remoteSize
	 *            远程文件大小，大于0时从该位置续传
	 * @return 上传结果
	 * @throws IOException
	 */
	private static UploadStatus uploadFromOffset(Context context, String local, String remote, long remoteSize) throws IOException {
		File f = new File(local);
		long localreadbytes = 0L;
		long fileLength = f.length();
		// Bytes per percent point: a 10,000,000 byte file gives 100,000, so 2,500,000 bytes sent
		// means 25.
		long per = fileLength / 100;
		RandomAccessFile raf = new RandomAccessFile(f, "r");
		String temp = remote;
		byte[] bftpPath = temp.getBytes("GBK");
		temp = new String(bftpPath, "iso-8859-1");

		// Data goes out through the FTP append command; for a resume the local file is read from
		// remoteSize, so only the missing tail is sent.
		OutputStream output = ftpClient.appendFileStream(temp);
		if (remoteSize > 0) {
			ftpClient.setRestartOffset(remoteSize);
			// The counter starts at remoteSize so the percentage covers the whole file, not just
			// the tail.
			localreadbytes += remoteSize;
			raf.seek(remoteSize);

		}
		byte[] bytes = new byte[1024];
		int c;
		int indexfor1kbitDate = 0;
		while ((c = raf.read(bytes)) != -1) {
			output.write(bytes, 0, c);
			localreadbytes += c;
			// Progress is computed after every eleventh 1024-byte block and on any short read,
			// such as the final block.
			if (++indexfor1kbitDate > 10 || c < 1024) {
				indexfor1kbitDate = 0;
				int process = (int) (localreadbytes / per);
				// Values only move up; 100 or more is stored but not reported, leaving 100 for
				// handleUploadResponse after the save.
				if (process > progress) {
					progress = process;
					if (process < 100) {
						callback.onProgress(progress);
					}
				}
			}
		}
		output.flush();
		raf.close();
		output.close();
		// completePendingCommand reads the server's final reply for the transfer; only a positive
		// result runs the save step from here.
		boolean result = ftpClient.completePendingCommand();
		if (result) {
			handleUploadResponse(context, local);
		}
		// The status tells a resume from a fresh upload, so uploadToFtp can retry a failed resume
		// from offset 0.
		if (remoteSize > 0) {
			return result ? UploadStatus.Upload_From_Break_Success : UploadStatus.Upload_From_Break_Failed;
		} else {
			return result ? UploadStatus.Upload_New_File_Success : UploadStatus.Upload_New_File_Failed;
		}

	}

	/**
	 * Synchronized so that concurrent callers get one shared instance.
	 */
	private synchronized static FTPClient getFtpClient() {
		if (ftpClient == null) {
			ftpClient = new FTPClient();
		}
		return ftpClient;
	}

	/**
	 * Disconnects only a client that exists and is connected; disconnect errors are printed and
	 * dropped.
	 */
	private static void disconnectFtp() {
		if (ftpClient != null) {

			if (ftpClient.isConnected()) {
				try {
					ftpClient.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Passive mode has the device open the data connections; an error while setting these is
	 * printed and the upload goes on.
	 */
	private static void configureFtp() {
		try {
			ftpClient.enterLocalPassiveMode();
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			ftpClient.setControlEncoding("GBK");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
