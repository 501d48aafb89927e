/*
 * Shows a user's avatar, name and gender icon in a white, horizontally centred layout inflated
 * from um_user_basic_info. bindUser fills the three child views from a UserInfo, or shows a
 * placeholder when given null. UserInfo accepts either gender enum, and the socialize one is
 * mapped to the community one.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.socialize.bean.Gender;

public class UMUserBasicInfoView extends MyLinearLayout {

	int defaultAvatar = R.drawable.umeng_socialize_default_avatar;
	ImageView iconView;
	ImageView genderView;
	TextView nameView;
	
	/**
	 * Relies on field order: defaultAvatar is declared above, so it is already set when this
	 * initializer runs; moving this line up would pass 0.
	 */
	ImageLoader avatarLoader = new ImageLoader(defaultAvatar);
	
	public static class UserInfo {
		public String name;
		public String avatarUrl;
		public CommUser.Gender gender;
		
		public UserInfo(String _name, String _avatar, CommUser.Gender _gender) {
			name = _name;
			avatarUrl = _avatar;
			gender = _gender;
		}
		
		public UserInfo(String _name, String _avatar, Gender _gender) {
			this(_name, _avatar, toCommGender(_gender));
		}
		
		// anything other than female is treated as male
		public static CommUser.Gender toCommGender(Gender gender) {
			// A null gender throws a NullPointerException here.
			switch(gender){
			case FEMALE:
				return CommUser.Gender.FEMALE;
			default:
				return CommUser.Gender.MALE;
			}
		}
	}
	
	public UMUserBasicInfoView(Context context) {
		super(context);
		initViews();
	}
	
	public UMUserBasicInfoView(Context context, AttributeSet attr) {
		super(context, attr);
		initViews();
	}

	private void initViews() {
		// Inflated first, because the findViewById lookups below only find children of this
		// layout.
		inflateLayout(R.layout.um_user_basic_info);
		setBackgroundColor(AppUtil.getColor2(R.color.white));
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp40);
		this.setPadding(0, padding, 0, padding);
		iconView = (ImageView) findViewById(R.id.icon);
		genderView = (ImageView) findViewById(R.id.gender);
		nameView = (TextView) findViewById(R.id.name);
	}
	
	public void bindUser(UserInfo uinfo){
		// Null means no user: placeholder name, the default avatar set directly rather than
		// through avatarLoader, and the unknown gender icon.
		if(uinfo == null){
			nameView.setText("未登录");
			iconView.setBackgroundResource(defaultAvatar);
			genderView.setBackgroundResource(R.drawable.gender_unknown);
			return;
		}
		avatarLoader.display(iconView, uinfo.avatarUrl);
		nameView.setText(uinfo.name);
		// A null gender in UserInfo throws here, and values other than MALE and FEMALE get the
		// unknown icon.
		switch(uinfo.gender){
		case MALE:
			genderView.setBackgroundResource(R.drawable.gender_male);
			break;
		case FEMALE:
			genderView.setBackgroundResource(R.drawable.gender_female);
			break;
		default:
			genderView.setBackgroundResource(R.drawable.gender_unknown);
			break;
		}
	}
}
