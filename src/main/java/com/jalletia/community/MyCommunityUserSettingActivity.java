package com.jalletia.community;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

/**
 * Hosts the profile settings page named by the "type_class" extra and gives it the avatar image
 * the user picked.
 */
public class MyCommunityUserSettingActivity extends MyPageActivity {

	Fragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout frame = new FrameLayout(this);
		// The frame takes R.id.content so that findFragmentById can find the fragment again after
		// re-creation.
		frame.setId(R.id.content);
		setContentView(frame);
		// After re-creation the fragment has already been restored. Adding a new one here would
		// stack a second page.
		if (savedInstanceState != null) {
			fragment = getFragmentManager().findFragmentById(R.id.content);
		} else {
			// The fragment gets all intent extras as its arguments.
			fragment = Fragment.instantiate(this, getIntent().getStringExtra("type_class"), getIntent().getExtras());
			getFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty picker results are ignored. A failure to decode the image is logged,
		// and the avatar is left unchanged.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				Bitmap avatar = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
				new AvatarSettingListener(this).a(avatar);
			} catch (Exception e) {
				AppUtil.logException("community avatar", e);
			}
		}
	}

	/**
	 * The user center shows the logged-in user again on RESULT_LOGIN, so the edited profile shows
	 * there at once.
	 */
	@Override
	public void finish() {
		// Set on every finish, back included.
		setResult(MyCommunityUserCenterActivity.RESULT_LOGIN);
		super.finish();
	}
}
