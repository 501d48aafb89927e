/*
 * Lets a user write a feed for one topic with a title, content and up to nine images, then uploads
 * the images and posts it. The activity reads the topic id and name from extras, hosts a
 * PublishFeedEditView and passes picker results to it. FeedEditView keeps a placeholder entry in
 * the image list while there are fewer than nine entries. It removes the placeholder before
 * collecting a draft and restores it when validation fails. ImageUploadTask uploads in the
 * background and posts the feed only if the upload returned as many images as the feed had.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalletia.activity.MyDoubleKeyBackActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.PhotoCapturer;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.UMEmojiBorad;
import com.jalletia.util.UMEmojiEditText;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.image.ImageUploader;
import com.umeng.comm.core.imagepicker.ImagePicker;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.ImagePickerManager;
import com.umeng.comm.core.sdkmanager.ImageUploaderManager;
import com.umeng.comm.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityFeedEditActivity extends MyDoubleKeyBackActivity {
	
	/**
	 * MyCommunityActivity checks for this result code to decide whether to reload its list.
	 */
	public static final int RESULT_EDITED = 1;

	

	public static class FeedEditView extends MyLinearLayout {
		/**
		 * Snapshot made by collectDraft: trimmed title and content, the time it was taken, and
		 * image paths without the placeholder.
		 */
		public static class FeedDraft {
			public String title;

			public String content;

			public long timestamp;

			public ArrayList<String> imagePaths = new ArrayList<String>();
		}
		
		public static interface FeedDraftValidator {
			boolean validate(FeedDraft draft);
		}
		PhotoCapturer imagePicker;
		
		GridView imageGrid;
			
		ImageButton emojiButton;
			
		ImageButton takePhotoButton;
			
		ImageButton pickPhotoButton;
			
		UMEmojiEditText titleInput;
			
		UMEmojiEditText contentInput;
			
		UMEmojiBorad emojiBoard;
			
		com.umeng.comm.ui.adapters.u_2 imageAdapter;
			
		Activity activity;

		View progressBar;

		/**
		 * While true, publish does nothing.
		 */
		boolean uploading = false;
		
		/**
		 * Only request code 123 adds the captured photo. The placeholder is removed, the photo is
		 * added if fewer than 9 entries remain, and the placeholder comes back if the list is
		 * still under 9. With 8 photos the new one makes 9 and no placeholder follows; with 9
		 * already, only a toast shows.
		 */
		protected void onImagePicked(int requestCode) {
			if (requestCode == 123) {
				String path = imagePicker.addToGallery();
				
				List<String> images = imageAdapter.d();	
				// turn placeholder off
				images.remove("add_image_path_sample");
				if (images.size() < 9) {
					images.add(path);
					addPlaceholder(images);
				} else {
					ToastUtil.show(getContext(), AppUtil.getString2(R.string.umeng_comm_image_overflow));
				}
				imageAdapter.notifyDataSetChanged();
			}

		}

		/**
		 * dispatchKeyEvent uses this to decide whether back needs a second press; an image count
		 * of 1 alone does not count as input.
		 */
		public boolean hasInput() {
			if (!TextUtil.isBlank(titleInput.getText().toString())
					|| !TextUtil.isBlank(contentInput.getText().toString())
					|| imageAdapter.getCount() > 1) {
				return true;
			}
			return false;
		}

		/**
		 * The progress bar is shown only while uploading is true.
		 */
		void setUploading(boolean uploading) {
			AppUtil.toggleGone(progressBar, !uploading);
			this.uploading = uploading;
		}
		
		public FeedEditView(Activity activity) {
			super(activity);
			this.activity = activity;
			imagePicker = new PhotoCapturer(activity); 
			inflateLayout(R.layout.my_community_feed_edit);
			emojiBoard = (UMEmojiBorad) findViewById(R.id.emoji_board);
			progressBar = findViewById(R.id.post_feed_progress_bar);

			// initialized edit fields
			ContentWatcher watcher = new ContentWatcher(this);
			titleInput = (UMEmojiEditText) findViewById(R.id.title);
			titleInput.addTextChangedListener(watcher);
			titleInput.setOnFocusChangeListener(new TitleFocusListener(this));

			contentInput = (UMEmojiEditText) findViewById(R.id.content);
			contentInput.addTextChangedListener(watcher);
			contentInput.setOnFocusChangeListener(new ContentFocusListener(this));

			// initialize buttons
			emojiButton = (ImageButton) findViewById(R.id.emoji);
			emojiButton.setOnClickListener(new EmojiClickListener(this));

			takePhotoButton = (ImageButton) findViewById(R.id.take_photo);
			takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));

			pickPhotoButton = (ImageButton) findViewById(R.id.pick_photo);
			pickPhotoButton.setOnClickListener(new PickPhotoClickListener(this));

			imageAdapter = new com.umeng.comm.ui.adapters.u_2(getContext());
			// The list starts with only the placeholder entry.
			imageAdapter.d().add("add_image_path_sample");
			imageGrid = (GridView) findViewById(R.id.image_grid_view);
			imageGrid.setSelector(AppUtil.getDrawable2(R.drawable.transparent));
			imageGrid.setAdapter(imageAdapter);
			imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
		}

		void openImagePicker() {
		    ArrayList<String> selectedPhotos = (ArrayList<String>) imageAdapter.d();
		    ((ImagePicker) ImagePickerManager.getInstance().getCurrentSDK()).jumpToPickImagesPage(activity, selectedPhotos);
		
		}
		
		/**
		 * Adds the placeholder to the given list itself when it holds fewer than 9 entries, e.g. 3
		 * picked paths become 4 entries, before passing it to b().
		 */
		public void setImages(List<String> images) {
			imageAdapter.d().clear();
			addPlaceholder(images);
			
			imageAdapter.b(images);
		}

		public void onPickerResult(int requestCode, int resultCode, Intent data) {
			
			// Only RESULT_OK is handled. A gallery pick with extras replaces the list, and
			// onImagePicked then runs for every request code but acts only on 123.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == Constants.PICK_IMAGE_REQ_CODE
						&& data != null && data.getExtras() != null) {
					setImages(((ImagePicker) ImagePickerManager.getInstance().getCurrentSDK()).parsePickedImageList(data));
				}
				onImagePicked(requestCode);
				AppUtil.toggleSoftInput2(getContext());
			}			
			
		}
		
		private void addPlaceholder(List<String> images) {
			if (images.size() < 9) {
				images.add("add_image_path_sample");
			}
		}
		/**
		 * Checks the adapter count rather than a list; publish uses it to restore the placeholder
		 * that collectDraft removed.
		 */
		private void appendPlaceholder() {
			if (imageAdapter.getCount() < 9) {
				imageAdapter.c("add_image_path_sample");
			}
		}
		/**
		 * Removes the placeholder from the list as a side effect, so a draft that is not posted
		 * needs the placeholder restored.
		 */
		protected FeedDraft collectDraft() {
			FeedDraft draft = new FeedDraft();
			draft.timestamp = System.currentTimeMillis();
			draft.title = titleInput.getText().toString().trim();
			draft.content = contentInput.getText().toString().trim();
			// Remove placeholder for upload images.
			imageAdapter.d().remove("add_image_path_sample");
			draft.imagePaths.addAll(imageAdapter.d());
			return draft;
		}

		/**
		 * A null validator or an upload in progress skips everything, including collectDraft. A
		 * valid draft hides the keyboard; a rejected one restores the placeholder.
		 */
		public void publish(FeedDraftValidator onValidate) {
			if (!uploading && onValidate != null) {
				if (onValidate.validate(collectDraft())) {
					AppUtil.hideSoftInput(titleInput);
					AppUtil.hideSoftInput(contentInput);
				} else {
					appendPlaceholder();
				}
			}
		}
 
	}

	class PublishFeedEditView extends FeedEditView {
		public PublishFeedEditView(Activity activity) {
			super(activity);
		}

		public void publishFeed() {
			publish(new PublishDraftValidator(this));
		}

		/**
		 * Returns null after a toast when the title is empty or the trimmed content is under 5
		 * characters, e.g. "abcd" fails and "abcde" passes. Otherwise the feed has the content as
		 * text, the title in customField, this activity's topic and the logged-in user as creator.
		 * Its type is 1 for an admin creator and 0 otherwise.
		 */
		protected FeedItem buildFeedItem(FeedDraft draft) {
			String title = draft.title;
			if (title.length() == 0) {
				ToastUtil.show(getContext(), "标题不能为空...");
				return null;
			}
			String content = draft.content;
			if (content.length() < 5) {
				ToastUtil.show(getContext(), "内容不能太短...");
				return null;
			}
			FeedItem item = new FeedItem();
			item.text = content;
			item.customField = title;

			Topic topic = new Topic();
			topic.id = topicId;
			topic.name = topicName;
			item.topics.add(topic);
			item.creator = CommConfig.getConfig().loginedUser;
			item.type = item.creator.permisson == CommUser.Permisson.ADMIN ? 1 : 0;

			for (String path : draft.imagePaths) {
				item.imageUrls.add(new ImageItem("", "", path));
			}
			return item;
		}
	}

	/**
	 * Subclasses supply onPrepare, which runs before the upload, and onUploadDone, which receives
	 * false on failure; on success the task posts the feed itself.
	 */
	abstract class ImageUploadTask extends AsyncTask<Void, Void, Boolean> {
		FeedItem feed;

		List<ImageItem> uploadedImages = new ArrayList<ImageItem>();

		ImageUploader uploader;

		public abstract void onPrepare();

		public abstract void onUploadDone(boolean success);

		public ImageUploadTask(FeedItem feed) {
			this.uploader = ImageUploaderManager.getInstance().getCurrentSDK();
			this.feed = feed;
		}

		@Override
		protected void onPreExecute() {
			onPrepare();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return uploadInBackground(params);
		}

		protected void onPostExecute(Boolean result) {
			onUploadFinished(result);
		}

		/**
		 * Keeps only the path part of each image's originImageUrl parsed as a URI.
		 */
		private List<String> toLocalPaths(List<ImageItem> imageItems) {
			List<String> paths = new ArrayList<String>(imageItems.size());
			for (ImageItem image : imageItems) {
				paths.add(Uri.parse(image.originImageUrl).getPath());
			}
			return paths;
		}

		/**
		 * Uploads the images; succeeds only if every image was uploaded.
		 */
		private boolean uploadImages(List<ImageItem> images) {
			// Without a network it fails and uploads nothing. Success compares counts only, e.g. 3
			// sent and 2 returned fails.
			boolean success = false;
			if (DeviceUtils.isNetworkAvailable(MyCommunityFeedEditActivity.this)) {
				List<String> localPaths = toLocalPaths(images);
				uploadedImages = uploader.upload(localPaths);
				if (images.size() == uploadedImages.size()) {
					success = true;
				}
			}
			return success;
		}

		protected Boolean uploadInBackground(Void... params) {
			return uploadImages(feed.imageUrls);
		}

		/**
		 * The local entries are replaced with the uploaded ones before posting, so the posted feed
		 * holds only uploaded images.
		 */
		protected void onUploadFinished(Boolean isFinished) {
			if (isFinished) {
				// save img url into feed.imgUrls
				feed.imageUrls.clear();
				feed.imageUrls.addAll(uploadedImages);
				sdk.postFeed(feed, new FileListCollector(this));
			} else {
				onUploadDone(false);
			}
		}
	}

	CommunitySDK sdk;

	PublishFeedEditView editView;

	String topicId;

	String topicName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.setExitPrompt("再按一次退出编辑页");
		sdk = CommunityFactory.getCommSDK(this);

		Bundle extras = getIntent().getExtras();
		// The topic id is read from the id key and the topic name from the type key; buildFeedItem
		// puts both on every new feed.
		topicId = extras.getString(AppUtil.getString2(R.string.id));
		topicName = extras.getString(AppUtil.getString2(R.string.type));

		editView = new PublishFeedEditView(this);
		setContentView(editView);
		
		addActionIcon(R.drawable.finish, new FinishClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The edit view handles picker results before the base class does.
		editView.onPickerResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// With a draft, back asks for a second press; without one it leaves at once.
		setKeyBackEnabled(editView.hasInput());
		return super.dispatchKeyEvent(event);
	}

}
