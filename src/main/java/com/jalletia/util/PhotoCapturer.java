/*
 * Launches a camera app that writes its picture to a new file in the public Pictures directory,
 * and later registers that file with the media scanner. capture creates the file and remembers its
 * path in currentPhotoPath. addToGallery reads that path, so it must be called on the same
 * instance after the capture result arrives.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.umeng.comm.core.utils.ToastMsg;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 使用方法：
 * 	@Override
 *public void onActivityResult(int requestCode, int resultCode, Intent data) {	
 *	if (requestCode==PhotoCapturer.REQUEST_IMAGE_CAPTURE) {
 *		if(resultCode==RESULT_OK) {
 *			//使照片显示在相册里
 *			addToGallery();
 *			//用户选择了照片
 *		}
 *	}
 *}
 *
 * 调用这段代码启动拍照程序：
 * new PhotoCapturer(this).capture();
 */
public class PhotoCapturer {
	/**
	 * The request code passed to startActivityForResult, for onActivityResult to compare against.
	 */
	public static final int REQUEST_IMAGE_CAPTURE = 123;
	private Activity activity;
	
	public PhotoCapturer(Activity activity){
		this.activity = activity;
	}
	
	public void capture(){
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Nothing happens when no app can handle the capture intent.
		if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
			try{
		    	File file = createImageFile();
		        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		        activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
		    } catch (IOException ex) {
		    	ex.printStackTrace();
		    	ToastMsg.showShortMsg(activity, "There was a problem saving the photo...");
		    }
		}
	}
	
	private String currentPhotoPath;
	@SuppressLint("NewApi")
	private File createImageFile() throws IOException {
	    // Create an image file name
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
	    // Gives a year-month-day_hour-minute-second stamp, precise to the second.
	    sdf.applyPattern("yyyyMMdd_HHmmss");
	    String timeStamp = sdf.format(new Date());
	    
	    String imageFileName = "JPEG_" + timeStamp + "_";
	    //TODO 使用兼容类
	    File storageDir = Environment.getExternalStoragePublicDirectory(
	    		Environment.DIRECTORY_PICTURES);
	    if(!storageDir.exists()){
	    	storageDir.mkdirs();
	    }
	    // createTempFile inserts random digits between the prefix and ".jpg", so two photos taken
	    // in the same second still get distinct files.
	    File image = File.createTempFile(
	        imageFileName,  /* prefix */
	        ".jpg",         /* suffix */
	        storageDir      /* directory */
	    );
	    
	    currentPhotoPath = image.getAbsolutePath();
	    return image;
	}
	
	public String addToGallery(){
		String result = "";
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	    File f = new File(currentPhotoPath);
	    
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image size is read, without loading pixels; a file that cannot be decoded
		// reports -1 for both sides.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(currentPhotoPath, options);
		// A file under 10 pixels on both sides, including the -1 of an unreadable one, is deleted
		// and "" is returned. Otherwise the scan broadcast is sent and the file URI string is
		// returned.
		if(options.outWidth<10 && options.outHeight<10){
	    	f.delete();
	    }else{
	    	Uri contentUri = Uri.fromFile(f);
	    	mediaScanIntent.setData(contentUri);
	    	activity.sendBroadcast(mediaScanIntent);
	    	result = contentUri.toString();
	    }
		return result;
	}
}
